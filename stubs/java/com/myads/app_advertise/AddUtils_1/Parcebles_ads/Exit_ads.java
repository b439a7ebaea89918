// Stand-in for the ad library com.myads.app_advertise, which cannot be had here.
package com.myads.app_advertise.AddUtils_1.Parcebles_ads;

/**
 * One part of the ad config, with its values in the order that Screen_Splash passes them.
 */
public class Exit_ads {

    private final String exit_id;
    private final String view_id;
    private final String enabled;
    private final String app_id;

    public Exit_ads(String exit_id, String view_id, String enabled, String app_id) {
        this.exit_id = exit_id;
        this.view_id = view_id;
        this.enabled = enabled;
        this.app_id = app_id;
    }
}
