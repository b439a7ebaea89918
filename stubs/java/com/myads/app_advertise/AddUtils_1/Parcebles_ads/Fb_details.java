// Stand-in for the ad library com.myads.app_advertise, which cannot be had here.
package com.myads.app_advertise.AddUtils_1.Parcebles_ads;

/**
 * One part of the ad config, with its values in the order that Screen_Splash passes them.
 */
public class Fb_details {

    private final String fb_id;
    private final String fb_key;
    private final String is_banner;
    private final String is_intertial;
    private final String is_native;

    public Fb_details(String fb_id, String fb_key, String is_banner, String is_intertial, String is_native) {
        this.fb_id = fb_id;
        this.fb_key = fb_key;
        this.is_banner = is_banner;
        this.is_intertial = is_intertial;
        this.is_native = is_native;
    }
}
