// Stand-in for the ad library com.myads.app_advertise, which cannot be had here.
package com.myads.app_advertise.AddUtils_1;

/**
 * The network names that an interstitial entry's adv_name is matched against.
 */
public class advertise_constants {

    public static final String Fb_Inter = "Facebook";
    public static final String Admb_Inter = "Admob";
    public static final String Startup_Inter = "Startapp";
}
