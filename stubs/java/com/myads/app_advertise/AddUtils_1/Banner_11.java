// Stand-in for the ad library com.myads.app_advertise, which cannot be had here: it shows no banner.
package com.myads.app_advertise.AddUtils_1;

import android.app.Activity;
import android.widget.RelativeLayout;

public class Banner_11 {

    public Banner_11(int position, Activity activity, RelativeLayout container, int count) {
    }
}
