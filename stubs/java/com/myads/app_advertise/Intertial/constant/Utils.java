// Stand-in for the ad library com.myads.app_advertise, which cannot be had here.
package com.myads.app_advertise.Intertial.constant;

/**
 * Where the ad config server is. Both are settings that point at this machine: the system
 * properties ad_host and ad_config_url replace the defaults.
 */
public class Utils {

    public static String host = System.getProperty("ad_host", "localhost");

    public static String main_api_adver = System.getProperty("ad_config_url", "http://localhost:8080/ad_config.json");
}
