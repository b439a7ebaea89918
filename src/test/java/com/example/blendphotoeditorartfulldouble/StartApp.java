/*
 * Robolectric run that walks the app from its launcher activity to Screen_Start and prints each
 * screen's class name. It builds the launch intent that the package manager reports and answers
 * any pending permission request as granted. It then repeatedly waits for the next started
 * activity with Flow.nextScreen and builds it with Flow.open, pressing Skip whenever Screen_Skip
 * appears. On Screen_Skip it also prints how much ad configuration was stored and how many
 * interstitial and banner groups were loaded.
 */
package com.example.blendphotoeditorartfulldouble;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.example.blendphotoeditorartfulldouble.screens.Screen_Skip;
import com.example.blendphotoeditorartfulldouble.screens.Screen_Start;
import com.myads.app_advertise.AddUtils_1.All_Banner_Data;
import com.myads.app_advertise.AddUtils_1.PrefManager_data;
import com.myads.app_advertise.Intertial.constant.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/**
 * Not a test: the README's start command. Starts the manifest's launcher under Robolectric,
 * grants the permissions it asks for, presses Skip where it shows, and prints each screen up to
 * the home screen. The ad config server must run at Utils.main_api_adver.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Printing the configured address shows which server this run depends on.
        System.out.println("config: " + Utils.main_api_adver);
        Activity screen = Flow.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        System.out.println("screen: " + screen.getClass().getSimpleName());

        // Robolectric records a permission request instead of showing a dialog, so the request has
        // to be answered by hand.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        if (request != null) {
            System.out.println("granted: " + Arrays.toString(request.requestedPermissions));
            // Granting at the application shadow makes later permission checks pass. Calling the
            // callback alone would not change what those checks report.
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            // One result per requested permission, all granted, so the arrays match the ones the
            // activity sent.
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        // The loop ends only on Screen_Start. A screen that starts nothing makes nextScreen return
        // null after its 400 rounds, and the assertion then stops the run.
        while (!(screen instanceof Screen_Start)) {
            if (screen instanceof Screen_Skip) {
                // The empty default makes the printed length 0 when no config has been stored.
                System.out.println("ad config stored: " + app.getSharedPreferences(PrefManager_data.PREF_NAME, Context.MODE_PRIVATE).getString("json_data", "").length() + " bytes, "
                        + All_Banner_Data.list_intertial_ads.size() + " interstitial and " + All_Banner_Data.list_Banner_ads.size() + " banner groups; pressing Skip");
                screen.findViewById(R.id.btn_skip).performClick();
            }
            Intent next = Flow.nextScreen(screen);
            assertNotNull("no next screen", next);
            screen = Flow.open(next);
            System.out.println("screen: " + screen.getClass().getSimpleName());
        }
    }
}
