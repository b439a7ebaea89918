// Stand-in for the ad library com.myads.app_advertise, which cannot be had here: it loads and
// shows no interstitial, and opens the next screen at once.
package com.myads.app_advertise.AddUtils_1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Intertial_44 {

    public static Context newContext;

    public static void loadFbInterstitialAd(Context context, String adKey) {
    }

    public static void displayAdmobInter(Context context, String adKey) {
    }

    public static void StartAppLoadAds(Context context, String adKey) {
    }

    /**
     * Opens next from activity. "FAIL" finishes activity first, so Back does not return to it.
     */
    public static void AdShowQue(int position, Context context, Activity activity, Class<?> next, String finish, int count) {
        if (finish.equals("FAIL")) {
            activity.finish();
        }
        activity.startActivity(new Intent(context, next));
    }
}
