// Stand-in for the ad library com.myads.app_advertise, which cannot be had here.
package com.myads.app_advertise.AddUtils_1.Parcebles_ads;

import java.util.List;

/**
 * One part of the ad config, with its values in the order that Screen_Splash passes them.
 */
public class ads_data_parcels {

    private final String priority_id;
    private final String app_id;
    private final String adver_priority;
    private final List<adver_p> adver_pList;
    private final List<Exit_ads> exit_adsList;
    private final app_info app_infos;

    public ads_data_parcels(String priority_id, String app_id, String adver_priority, List<adver_p> adver_pList, List<Exit_ads> exit_adsList, app_info app_infos) {
        this.priority_id = priority_id;
        this.app_id = app_id;
        this.adver_priority = adver_priority;
        this.adver_pList = adver_pList;
        this.exit_adsList = exit_adsList;
        this.app_infos = app_infos;
    }

    public List<adver_p> getAdver_pList() {
        return adver_pList;
    }
}
