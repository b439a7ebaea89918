// Stand-in for the ad library com.myads.app_advertise, which cannot be had here.
package com.myads.app_advertise.AddUtils_1;

import com.myads.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.myads.app_advertise.AddUtils_1.Parcebles_ads.adver_p;

import java.util.ArrayList;
import java.util.List;

/**
 * The parsed ad config, its adver_p groups by type, and the counters that the screens raise
 * before each ad call.
 */
public class All_Banner_Data {

    public static int ads_count_BANNER = 0;
    public static int ads_count_native_banner = 0;
    public static int ads_count_Inter = 0;

    public static List<Exit_ads> exit_add_list = new ArrayList<>();
    public static List<adver_p> list_Banner_ads = new ArrayList<>();
    public static List<adver_p> list_intertial_ads = new ArrayList<>();
    public static List<adver_p> list_native_ads = new ArrayList<>();
    public static List<adver_p> list_native_banner_ads = new ArrayList<>();
    public static List<adver_p> list_medium_rectangle_ads = new ArrayList<>();
    public static List<adver_p> list_reward_video_ads = new ArrayList<>();
}
