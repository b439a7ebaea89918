// Stand-in for the ad library com.myads.app_advertise, which cannot be had here: it shows no banner.
package com.myads.app_advertise.AddUtils_1;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class Native_banner_1 {

    public Native_banner_1(int position, Activity activity, ImageView banner, RelativeLayout container, int count) {
    }
}
