// Stand-in for the ad library com.myads.app_advertise, which cannot be had here.
package com.myads.app_advertise.AddUtils_1;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad config in SharedPreferences "ad_data": each value under its own key, the config's key
 * where it has one.
 */
public class PrefManager_data {

    public static final String PREF_NAME = "ad_data";
    private final SharedPreferences preferences;

    public PrefManager_data(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void setJsonData(String value) {
        put("json_data", value);
    }

    public void setApp_id(String value) {
        put("app_id", value);
    }

    public void setInter_size(int value) {
        preferences.edit().putInt("inter_size", value).apply();
    }

    public void setApp_web_banner(String value) {
        put("app_web_banner", value);
    }

    public void setApp_web_inter(String value) {
        put("app_web_inter", value);
    }

    public void setApp_web_native(String value) {
        put("app_web_native", value);
    }

    public void setApp_fb_banner_ads(String value) {
        put("app_Fb_Banner_ads", value);
    }

    public void setApp_Fb_Inter_ads(String value) {
        put("app_Fb_Inter_ads", value);
    }

    public void setApp_Fb_Full_Native_ads(String value) {
        put("app_Fb_Full_Native_ads", value);
    }

    public void setApp_Fb_Native_Banner_ads(String value) {
        put("app_Fb_Native_Banner_ads", value);
    }

    public void setApp_Fb_Reward_Video_ads(String value) {
        put("app_Fb_Reward_Video_ads", value);
    }

    public void setApp_Fb_Medium_Rectangle_ads(String value) {
        put("app_Fb_Medium_Rectangle_ads", value);
    }

    public void setApp_Admb_Banner_ads(String value) {
        put("app_Admb_Banner_ads", value);
    }

    public void setApp_Admb_Inter_ads(String value) {
        put("app_Admb_Inter_ads", value);
    }

    public void setApp_Admb_Native_ads(String value) {
        put("app_Admb_Native_ads", value);
    }

    public void setApp_Admb_Native_Banner_ads(String value) {
        put("app_Admb_Native_Banner_ads", value);
    }

    public void setApp_Admb_Medium_Rectangle_ads(String value) {
        put("app_Admb_Medium_Rectangle_ads", value);
    }

    public void setApp_Admb_Reward_Video_ads(String value) {
        put("app_Admb_Reward_Video_ads", value);
    }

    public void setApp_Startup_Banner_ads(String value) {
        put("app_Startup_Banner_ads", value);
    }

    public void setApp_Startup_Native_ads(String value) {
        put("app_Startup_Native_ads", value);
    }

    public void setApp_Startup_Inter_ads(String value) {
        put("app_Startup_Inter_ads", value);
    }

    public void setApp_Cust_Banner_ads(String value) {
        put("app_Cust_Banner_ads", value);
    }

    public void setApp_Cust_Inter_ads(String value) {
        put("app_Cust_Inter_ads", value);
    }

    public void setApp_Cust_Native_ads(String value) {
        put("app_Cust_Native_ads", value);
    }

    public void setApp_Cust_Native_Banner_ads(String value) {
        put("app_Cust_Native_Banner_ads", value);
    }

    public void setApp_Cust_Medium_rectangle_ads(String value) {
        put("app_Cust_Medium_Rectangle_ads", value);
    }

    public String getApp_Fb_Inter_ads() {
        return preferences.getString("app_Fb_Inter_ads", null);
    }

    public String getApp_Admb_Inter_ads() {
        return preferences.getString("app_Admb_Inter_ads", null);
    }

    public String getApp_Startup_Inter_ads() {
        return preferences.getString("app_Startup_Inter_ads", null);
    }

    public String getApp_Cust_Inter_ads() {
        return preferences.getString("app_Cust_Inter_ads", null);
    }
}
