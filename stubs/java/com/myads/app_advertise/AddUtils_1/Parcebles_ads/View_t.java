// Stand-in for the ad library com.myads.app_advertise, which cannot be had here.
package com.myads.app_advertise.AddUtils_1.Parcebles_ads;

/**
 * One part of the ad config, with its values in the order that Screen_Splash passes them.
 */
public class View_t {

    private final String view_id;
    private final String view;
    private final String app_id;
    private final String is_banner;
    private final String is_intertial;
    private final String is_native_banner;
    private final String is_native_intertial;
    private final String is_medium_rectangle;
    private final String shown_app_id;

    public View_t(String view_id, String view, String app_id, String is_banner, String is_intertial, String is_native_banner, String is_native_intertial, String is_medium_rectangle, String shown_app_id) {
        this.view_id = view_id;
        this.view = view;
        this.app_id = app_id;
        this.is_banner = is_banner;
        this.is_intertial = is_intertial;
        this.is_native_banner = is_native_banner;
        this.is_native_intertial = is_native_intertial;
        this.is_medium_rectangle = is_medium_rectangle;
        this.shown_app_id = shown_app_id;
    }
}
