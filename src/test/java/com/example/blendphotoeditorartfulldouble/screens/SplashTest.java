/*
 * Runs the launcher Screen_Splash against an ad config served by a local HttpServer and reads
 * which screen it starts. Each test first serves a body, which points Utils.host and
 * Utils.main_api_adver at that server. It then grants the permissions and builds the activity. A
 * well-formed config with an interstitial flag on leads to Screen_Skip. An empty priority list,
 * status "0", a missing key, all interstitial flags off, an unreachable host, no network or a
 * denied permission each lead to Screen_Start. The tests share static state:
 * Screen_Splash.advertise_size, the Utils fields and the All_Banner_Data lists.
 */
package com.example.blendphotoeditorartfulldouble.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.example.blendphotoeditorartfulldouble.Flow;
import com.myads.app_advertise.AddUtils_1.All_Banner_Data;
import com.myads.app_advertise.AddUtils_1.PrefManager_data;
import com.myads.app_advertise.Intertial.constant.Utils;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Iterator;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private Application app;
    private HttpServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // advertise_size is static, so it is set to zero before each test instead of keeping
        // whatever an earlier test left.
        Screen_Splash.advertise_size = 0;
    }

    @After
    public void tearDown() {
        if (server != null) {
            // stop(0) closes the server without waiting for open exchanges.
            server.stop(0);
        }
    }

    private void serve(String body) throws Exception {
        // A test may serve several bodies in turn; the previous server is stopped first so the
        // field, and therefore tearDown, always holds the only one still running.
        if (server != null) {
            server.stop(0);
        }
        server = Flow.serve(body);
        Utils.host = server.getAddress().getHostString();
        Utils.main_api_adver = "http://" + Utils.host + ":" + server.getAddress().getPort() + "/ad_config.json";
    }

    /** Starts the launcher with the permissions held and returns the screen it routes to. */
    private String routeWithPermissions() throws Exception {
        // A plain instance is made only to read its PERMISSIONS field; it is never started as an
        // activity.
        shadowOf(app).grantPermissions(new Screen_Splash().PERMISSIONS);
        Screen_Splash splash = Robolectric.buildActivity(Screen_Splash.class).setup().get();
        return Flow.nextScreen(splash).getComponent().getClassName();
    }

    @Test
    public void servedConfigIsStoredAndLeadsToSkip() throws Exception {
        String config = Flow.config();
        serve(config);

        assertEquals(Screen_Skip.class.getName(), routeWithPermissions());

        SharedPreferences preferences = app.getSharedPreferences(PrefManager_data.PREF_NAME, Context.MODE_PRIVATE);
        // The served body is stored verbatim under json_data, so the stored string must equal the
        // config character for character.
        assertEquals(config, preferences.getString("json_data", null));
        JSONObject priority = new JSONObject(config).getJSONArray("priority").getJSONObject(0);
        assertEquals(priority.getString("app_id"), preferences.getString("app_id", null));
        JSONObject appInfo = priority.getJSONObject("app_info");
        // Each app_info value must be stored under its own key with the same text; the key is the
        // assertion message, so a failure names the key that differs.
        for (Iterator<String> keys = appInfo.keys(); keys.hasNext(); ) {
            String key = keys.next();
            assertEquals(key, appInfo.getString(key), preferences.getString(key, null));
        }
        // These counts follow from Flow.config: one interstitial group of type "I" with two
        // entries, one banner group of type "B", no native group and one exit ad.
        assertEquals(1, preferences.getInt("inter_size", -1));
        assertEquals(1, All_Banner_Data.list_intertial_ads.size());
        assertEquals("I", All_Banner_Data.list_intertial_ads.get(0).getType());
        assertEquals(2, All_Banner_Data.list_intertial_ads.get(0).getType_pList().size());
        assertEquals(1, All_Banner_Data.list_Banner_ads.size());
        assertEquals("B", All_Banner_Data.list_Banner_ads.get(0).getType());
        assertEquals(0, All_Banner_Data.list_native_ads.size());
        assertEquals(1, All_Banner_Data.exit_add_list.size());
    }

    @Test
    public void twoPriorityEntriesStartOneScreen() throws Exception {
        JSONObject twoEntries = new JSONObject(Flow.config());
        JSONArray priority = twoEntries.getJSONArray("priority");
        // Appends the same entry a second time, so the priority list has two entries.
        priority.put(priority.getJSONObject(0));
        serve(twoEntries.toString());
        shadowOf(app).grantPermissions(new Screen_Splash().PERMISSIONS);
        Screen_Splash splash = Robolectric.buildActivity(Screen_Splash.class).setup().get();

        assertEquals(Screen_Skip.class.getName(), Flow.nextScreen(splash).getComponent().getClassName());
        // Lets ten seconds of delayed main-thread work run; no second start may appear, so two
        // entries still start only one screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void everyOtherConfigPathLeadsToStart() throws Exception {
        JSONObject noEntries = new JSONObject(Flow.config()).put("priority", new JSONArray());
        JSONObject statusOff = new JSONObject(Flow.config()).put("status", "0");
        JSONObject missingKey = new JSONObject(Flow.config());
        missingKey.remove("exit_ads");
        JSONObject flagsOff = new JSONObject(Flow.config());
        JSONObject appInfo = flagsOff.getJSONArray("priority").getJSONObject(0).getJSONObject("app_info");
        // Turns off all four interstitial flags that the route checks, while the config stays
        // otherwise valid.
        for (String flag : new String[]{"app_Fb_Inter_ads", "app_Admb_Inter_ads", "app_Startup_Inter_ads", "app_Cust_Inter_ads"}) {
            appInfo.put(flag, "FALSE");
        }
        for (JSONObject body : new JSONObject[]{noEntries, statusOff, missingKey, flagsOff}) {
            serve(body.toString());
            // The body is the assertion message, so a failure shows which variant did not lead to
            // Start.
            assertEquals(body.toString(), Screen_Start.class.getName(), routeWithPermissions());
        }

        // A host name that cannot even be parsed fails the probe at once, without a lookup.
        serve(Flow.config());
        // The host is broken only after serve, so the config URL still points at the working
        // server and only the probe fails.
        Utils.host = "[unreachable";
        assertEquals(Screen_Start.class.getName(), routeWithPermissions());
    }

    @Test
    public void permissionIsAskedForThenOfflineGrantLeadsToStart() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the ConnectionDetector reports no connection, so no config is
        // fetched.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Screen_Splash splash = Robolectric.buildActivity(Screen_Splash.class).setup().get();
        // Without the permission held, the splash asks for it on start, with READ_EXTERNAL_STORAGE
        // first.
        assertEquals(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(splash.PERMISSIONS);
        // The grant is recorded before the callback, so any check the callback makes on the
        // permission also finds it held.
        splash.onRequestPermissionsResult(200, splash.PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent next = Flow.nextScreen(splash);
        assertEquals(Screen_Start.class.getName(), next.getComponent().getClassName());

        // Offline with the permission already held: the same screen, after the splash delay.
        assertEquals(Screen_Start.class.getName(), routeWithPermissions());
    }

    @Test
    public void deniedPermissionToastsAndLeadsToStart() throws Exception {
        Screen_Splash splash = Robolectric.buildActivity(Screen_Splash.class).setup().get();
        splash.onRequestPermissionsResult(200, splash.PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(Screen_Start.class.getName(), Flow.nextScreen(splash).getComponent().getClassName());
        // The denied path has to show this exact toast text as well as start Screen_Start.
        assertEquals("PERMISSIONS Denied", ShadowToast.getTextOfLatestToast());
    }
}
