/*
 * Shows a full-screen splash, asks for storage and network permissions, and, when a host lookup
 * succeeds, downloads a JSON ad configuration that decides whether the next screen is Screen_Start
 * or Screen_Skip. Control runs from onCreate through either the permission callback or
 * HostCheckTask into get_ad_data, then check_for_ad, and ends in delayedAdCheck or
 * startMainRunnable. Every failure path along the way falls back to startMainRunnable. The parsed
 * response is written into PrefManager_data, into the static lists of All_Banner_Data and into the
 * static ads_data and advertise_size fields, which delayedAdCheck reads later. The two Runnable
 * fields are built in onCreate before any branch that posts them, so that order must be kept.
 */
package com.example.blendphotoeditorartfulldouble.screens;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.blendphotoeditorartfulldouble.R;
import com.facebook.FacebookSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.myads.app_advertise.AddUtils_1.All_Banner_Data;
import com.myads.app_advertise.AddUtils_1.ConnectionDetector;
import com.myads.app_advertise.AddUtils_1.Intertial_44;
import com.myads.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.myads.app_advertise.AddUtils_1.Parcebles_ads.View_t;
import com.myads.app_advertise.AddUtils_1.Parcebles_ads.ads_data_parcels;
import com.myads.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.myads.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.myads.app_advertise.AddUtils_1.Parcebles_ads.app_info;
import com.myads.app_advertise.AddUtils_1.Parcebles_ads.type_p;
import com.myads.app_advertise.AddUtils_1.PrefManager_data;
import com.myads.app_advertise.AddUtils_1.advertise_constants;
import com.myads.app_advertise.Intertial.constant.Utils;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every exit from this screen ends in finish(), so the splash is removed from the back stack and
 * Back from the next screen does not return here.
 */
public class Screen_Splash extends AppCompatActivity {

    /**
     * Delay in milliseconds for every Handler wait here except the 1500 ms failure fallbacks.
     * Because delayedAdCheck waits this long again after being posted with it, the ad path takes
     * 3000 + 3000 = 6000 ms.
     */
    private final int SPLASH_DISPLAY_LENGTH = 3000;
    /**
     * All five are requested together under request code 200. hasPermissions checks all of them,
     * but onRequestPermissionsResult reads only the first result, the one for
     * READ_EXTERNAL_STORAGE.
     */
    String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE
    };
    /**
     * Queried before the download and again inside delayedAdCheck, so a connection lost during the
     * wait sends the user to Screen_Start.
     */
    ConnectionDetector connectionDetector;
    /**
     * Receives the raw response and the twenty-three app_info strings; check_for_ad reads four of
     * the interstitial flags back from it.
     */
    PrefManager_data pre_data;
    /**
     * Static, so it outlives this activity within the process. It is 0 until a status "1" response
     * holds at least one priority entry, and delayedAdCheck chooses the screen by zero versus
     * nonzero.
     */
    public static int advertise_size = 0;
    /**
     * Static, replaced on every parsed priority entry; it stays null when no entry was parsed in
     * this process.
     */
    public static ads_data_parcels ads_data;
    /**
     * Built in onCreate; opens Screen_Start and finishes this activity. Every failure path posts
     * it.
     */
    Runnable startMainRunnable;
    /**
     * Built in onCreate; after its own extra wait it opens Screen_Skip or Screen_Start.
     */
    Runnable delayedAdCheck;
    /**
     * Held only so onDestroy can stop it; it is null until get_ad_data runs.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call and the
        // full-screen flag come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // Both helpers are created before any branch below, including the permission callback,
        // which uses connectionDetector.
        connectionDetector = new ConnectionDetector(this);
        pre_data = new PrefManager_data(Screen_Splash.this);
        // The SDK is set up here with a fixed id and again in get_ad_data with the id from the
        // response, so the later call sets the id that stays in effect.
        FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
        FacebookSdk.sdkInitialize(this);
        AudienceNetworkAds.initialize(this);

        startMainRunnable = new Runnable() {
            @Override
            public void run() {
                // Handler() binds to the looper of the calling thread. Every caller here runs on
                // the main thread: Handler callbacks, Volley listeners and onPostExecute. The
                // activity switch therefore happens on the main thread, one message after this
                // runnable runs.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        Intent mainIntent = new Intent(Screen_Splash.this, Screen_Start.class);
                        Screen_Splash.this.startActivity(mainIntent);
                        // finish() drops the splash so it cannot be resumed after Screen_Start
                        // opens.
                        Screen_Splash.this.finish();
                    }
                });
            }
        };

        delayedAdCheck = new Runnable() {
            @Override
            public void run() {
                // When delayedAdCheck is itself posted with SPLASH_DISPLAY_LENGTH, this second
                // delay makes the total 6000 ms before the decision below.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The connection is checked at decision time, not at download time.
                        if (connectionDetector.isConnectingToInternet()) {
                            // advertise_size is the adver_p count of the last priority entry. An
                            // entry with 3 adver_p groups gives 3, so a connected device opens
                            // Screen_Skip. An empty adver_p array gives 0, which opens
                            // Screen_Start.
                            if (advertise_size == 0) {
                                new Handler().post(startMainRunnable);
                            } else {

                                // Replaces the splash the same way startMainRunnable does, but
                                // without the extra Handler hop.
                                Intent mainIntent = new Intent(Screen_Splash.this, Screen_Skip.class);
                                Screen_Splash.this.startActivity(mainIntent);
                                Screen_Splash.this.finish();
                            }


                        } else {
                            // Offline at decision time always opens Screen_Start, whatever
                            // advertise_size holds.
                            new Handler().post(startMainRunnable);
                        }

                    }
                }, SPLASH_DISPLAY_LENGTH);
            }
        };

        // On a first launch without grants, nothing else is scheduled here;
        // onRequestPermissionsResult carries the flow on.
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 200);
        } else {

            // Offline start: no download is tried. delayedAdCheck decides after 6000 ms with
            // advertise_size still at its earlier value, 0 in a fresh process.
            if (connectionDetector.isConnectingToInternet()) {
                // The host probe runs off the main thread. get_ad_data starts from onPostExecute
                // only when the lookup did not throw.
                new HostCheckTask().execute();
            } else {
                new Handler().postDelayed(delayedAdCheck, SPLASH_DISPLAY_LENGTH);
            }
        }
    }

    /**
     * Returns false at the first permission not granted. A null context, a null array or an empty
     * array all give true, because no check runs. Example: if only WRITE_EXTERNAL_STORAGE is
     * missing, the second check fails and the result is false.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 200, the one used in onCreate, is handled. Any other code does nothing
        // here.
        switch (requestCode) {
            case 200: {

                // Only the first grant result decides the branch; with the order of PERMISSIONS
                // that is READ_EXTERNAL_STORAGE, so the other four results are ignored. An empty
                // results array, which the platform delivers when the request is interrupted,
                // takes the denied branch.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                    // Unlike onCreate's offline branch, an offline device here opens Screen_Start
                    // at once, without the 3000 ms wait.
                    if (connectionDetector.isConnectingToInternet()) {
                        new HostCheckTask().execute();
                    } else {
                        new Handler().post(startMainRunnable);

                    }

                } else {
                    // Without the permission the app goes on to Screen_Start, with no ad config.
                    Toast.makeText(this, "PERMISSIONS Denied", Toast.LENGTH_LONG).show();
                    new Handler().post(startMainRunnable);
                }
                return;
            }
        }
    }

    public void get_ad_data() {

        // Utils.main_api_adver supplies the endpoint; the request is a plain GET with no body.
        String url = Utils.main_api_adver;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        // The raw text is stored before parsing, so it is kept even when the parse
                        // below throws.
                        pre_data.setJsonData(response);
                        try {
                            JSONObject jsonObject_get = new JSONObject(response);
                            // org.json's getString throws JSONException when a key is missing.
                            // That sends control to the catch block and its 1500 ms fallback, and
                            // the same holds for every getString, getJSONObject and getJSONArray
                            // call below.
                            String fb_id = jsonObject_get.getString("fb_app_id");

                            // An empty id is swapped for a fixed non-empty string before the SDK
                            // is set up again.
                            if (fb_id.equals("")) {
                                fb_id = "fb_app_id";
                            }
                            FacebookSdk.setApplicationId(fb_id);
                            FacebookSdk.sdkInitialize(Screen_Splash.this);
                            AudienceNetworkAds.initialize(Screen_Splash.this);

                            // Status is compared as text. "1" parses the configuration; any other
                            // value waits 1500 ms and opens Screen_Start.
                            String status = jsonObject_get.getString("status");


                            if (status.equals("1")) {

                                // A missing "priority" key throws and takes the catch path.
                                JSONArray array = jsonObject_get.getJSONArray("priority");

                                // Every entry overwrites the same preference values,
                                // advertise_size, exit_add_list, ads_data and the grouped lists.
                                // The last entry therefore decides the stored state. check_for_ad
                                // runs once after the loop, also for an empty array.
                                for (int i = 0; i < array.length(); i++) {

                                    JSONObject jsonObject = array.getJSONObject(i);

                                    // Stored per entry, so after the loop the preference holds the
                                    // app_id of the last entry.
                                    pre_data.setApp_id(jsonObject.getString("app_id"));


                                    JSONObject object = jsonObject.getJSONObject("app_info");

                                    // The three web values go only into preferences. app_info
                                    // below is built from the other twenty values.
                                    pre_data.setApp_web_banner(object.getString("app_web_banner"));
                                    pre_data.setApp_web_inter(object.getString("app_web_inter"));
                                    pre_data.setApp_web_native(object.getString("app_web_native"));

                                    pre_data.setApp_fb_banner_ads(object.getString("app_Fb_Banner_ads"));
                                    pre_data.setApp_Fb_Inter_ads(object.getString("app_Fb_Inter_ads"));
                                    pre_data.setApp_Fb_Full_Native_ads(object.getString("app_Fb_Full_Native_ads"));
                                    pre_data.setApp_Fb_Native_Banner_ads(object.getString("app_Fb_Native_Banner_ads"));
                                    pre_data.setApp_Fb_Reward_Video_ads(object.getString("app_Fb_Reward_Video_ads"));
                                    pre_data.setApp_Fb_Medium_Rectangle_ads(object.getString("app_Fb_Medium_Rectangle_ads"));


                                    pre_data.setApp_Admb_Banner_ads(object.getString("app_Admb_Banner_ads"));
                                    pre_data.setApp_Admb_Inter_ads(object.getString("app_Admb_Inter_ads"));
                                    pre_data.setApp_Admb_Native_ads(object.getString("app_Admb_Native_ads"));
                                    pre_data.setApp_Admb_Native_Banner_ads(object.getString("app_Admb_Native_Banner_ads"));
                                    pre_data.setApp_Admb_Medium_Rectangle_ads(object.getString("app_Admb_Medium_Rectangle_ads"));
                                    pre_data.setApp_Admb_Reward_Video_ads(object.getString("app_Admb_Reward_Video_ads"));

                                    pre_data.setApp_Startup_Banner_ads(object.getString("app_Startup_Banner_ads"));
                                    pre_data.setApp_Startup_Native_ads(object.getString("app_Startup_Native_ads"));
                                    pre_data.setApp_Startup_Inter_ads(object.getString("app_Startup_Inter_ads"));

                                    pre_data.setApp_Cust_Banner_ads(object.getString("app_Cust_Banner_ads"));
                                    pre_data.setApp_Cust_Inter_ads(object.getString("app_Cust_Inter_ads"));
                                    pre_data.setApp_Cust_Native_ads(object.getString("app_Cust_Native_ads"));
                                    pre_data.setApp_Cust_Native_Banner_ads(object.getString("app_Cust_Native_Banner_ads"));
                                    // The setter spelled Medium_rectangle reads the key
                                    // app_Cust_Medium_Rectangle_ads. JSON keys are case-sensitive,
                                    // so the response must use exactly this spelling.
                                    pre_data.setApp_Cust_Medium_rectangle_ads(object.getString("app_Cust_Medium_Rectangle_ads"));


                                    // The constructor takes twenty strings by position: six Fb,
                                    // six Admb, three Startup and five Cust values. The Fb and
                                    // Admb groups pass reward video before medium rectangle.
                                    // Swapping two arguments still compiles, because all are
                                    // strings, but it mislabels the values.
                                    app_info app_infos = new app_info(object.getString("app_Fb_Banner_ads"),
                                            object.getString("app_Fb_Inter_ads"),
                                            object.getString("app_Fb_Full_Native_ads"),
                                            object.getString("app_Fb_Native_Banner_ads"),
                                            object.getString("app_Fb_Reward_Video_ads"),
                                            object.getString("app_Fb_Medium_Rectangle_ads"),
                                            object.getString("app_Admb_Banner_ads"),
                                            object.getString("app_Admb_Inter_ads"),
                                            object.getString("app_Admb_Native_ads"),
                                            object.getString("app_Admb_Native_Banner_ads"),
                                            object.getString("app_Admb_Reward_Video_ads"),
                                            object.getString("app_Admb_Medium_Rectangle_ads"),
                                            object.getString("app_Startup_Banner_ads"),
                                            object.getString("app_Startup_Native_ads"),
                                            object.getString("app_Startup_Inter_ads"),
                                            object.getString("app_Cust_Banner_ads"),
                                            object.getString("app_Cust_Inter_ads"),
                                            object.getString("app_Cust_Native_ads"),
                                            object.getString("app_Cust_Native_Banner_ads"),
                                            object.getString("app_Cust_Medium_Rectangle_ads"));


                                    // A fresh list per priority entry, so groups from earlier
                                    // entries never mix in.
                                    List<adver_p> adver_p_list = new ArrayList<>();
                                    JSONArray adver_p = jsonObject.getJSONArray("adver_p");
                                    // advertise_size is set before the groups are parsed. If a
                                    // later group throws, it already holds the new count.
                                    advertise_size = adver_p.length();
                                    for (int j = 0; j < adver_p.length(); j++) {

                                        JSONObject adver_p_object = adver_p.getJSONObject(j);
                                        // These five fields are read before the Type branch, so a
                                        // group missing any of them throws whatever its type.
                                        String Ad_p_id = adver_p_object.getString("Ad_p_id");
                                        String adver_priority = adver_p_object.getString("adver_priority");
                                        String priority = adver_p_object.getString("priority");
                                        String Type = adver_p_object.getString("Type");
                                        String Type_priority = adver_p_object.getString("Type_priority");
                                        View_t view_t;
                                        String apps;
                                        List<type_p> type_pList = new ArrayList<>();

                                        // Type selects the key names for each entry: I_id and
                                        // I_priority here, then the B_, N_, NB_ and MR_ forms, and
                                        // RV_ for any other Type. equals is case-sensitive, so "i"
                                        // falls through to the RV_ branch.
                                        if (Type.equals("I")) {
                                            JSONArray type_p = adver_p_object.getJSONArray("type_p");
                                            for (int k = 0; k < type_p.length(); k++) {

                                                JSONObject intertial_p_object = type_p.getJSONObject(k);
                                                String id = intertial_p_object.getString("I_id");
                                                String type_priority = intertial_p_object.getString("Type_priority");
                                                String adver_id = intertial_p_object.getString("adver_id");
                                                String view_id = intertial_p_object.getString("view_id");
                                                // A view_id of "0", the text null or an empty string
                                                // means no view detail. apps and view_detail are
                                                // then not read, so they may be absent; otherwise
                                                // both are required.
                                                if (!(view_id.equals("0") || view_id.equals("null") || view_id.equals(""))) {
                                                    apps = intertial_p_object.getString("apps");
                                                    JSONObject view_detail = intertial_p_object.getJSONObject("view_detail");
                                                    String id_viewDetail = view_detail.getString("view_id");
                                                    String view = view_detail.getString("view");
                                                    String app_id_viewDetail = view_detail.getString("app_id");
                                                    String is_banner_viewDetail = view_detail.getString("is_banner");
                                                    String is_intertial_viewDetail = view_detail.getString("is_intertial");
                                                    String is_native_banner_viewDetail = view_detail.getString("is_native_banner");
                                                    String is_native_intertial_viewDetail = view_detail.getString("is_native_intertial");
                                                    String is_medium_rectangle_viewDetail = view_detail.getString("is_medium_rectangle");
                                                    String shown_app_id_viewDetail = view_detail.getString("shown_app_id");
                                                    // The argument order differs from the read order:
                                                    // shown_app_id, read last here, also goes last.
                                                    view_t = new View_t(id_viewDetail, view, app_id_viewDetail, is_banner_viewDetail, is_intertial_viewDetail, is_native_banner_viewDetail, is_native_intertial_viewDetail, is_medium_rectangle_viewDetail, shown_app_id_viewDetail);
                                                } else {
                                                    // Nine "0" strings plus apps "0" give every type_p a
                                                    // non-null View_t and apps value, even when no view
                                                    // detail exists.
                                                    view_t = new View_t("0", "0", "0", "0", "0", "0", "0", "0", "0");
                                                    apps = "0";
                                                }


                                                // I_priority fills the same type_p slot that the B_,
                                                // N_, NB_, MR_ and RV_ priorities fill in the other
                                                // branches.
                                                String I_priority = intertial_p_object.getString("I_priority");

                                                // Required for every entry. Its adv_name is what
                                                // check_for_ad later matches against
                                                // advertise_constants.
                                                JSONObject advertise = intertial_p_object.getJSONObject("advertise");
                                                String adv_name = advertise.getString("adv_name");
                                                String adv_type = advertise.getString("adv_type");
                                                String ad_key = advertise.getString("ad_key");
                                                String adv_id = advertise.getString("adv_id");
                                                // adv_data takes adv_id first, unlike the read
                                                // order.
                                                adv_data adv_dat = new adv_data(adv_id, adv_name, adv_type, ad_key);

                                                // Entries are appended in JSON order; nothing here
                                                // sorts them by any priority field.
                                                type_pList.add(new type_p(id, type_priority, adver_id, view_id, apps, I_priority, adv_dat, view_t));

                                            }


                                        } else if (Type.equals("B")) {
                                            JSONArray type_p = adver_p_object.getJSONArray("type_p");
                                            for (int k = 0; k < type_p.length(); k++) {


                                                JSONObject ban_p_object = type_p.getJSONObject(k);
                                                String id = ban_p_object.getString("B_id");
                                                String type_priority = ban_p_object.getString("Type_priority");
                                                String adver_id = ban_p_object.getString("adver_id");
                                                String view_id = ban_p_object.getString("view_id");
                                                // Same view_id rule: "0", the text null or an empty
                                                // string skips apps and view_detail.
                                                if (!(view_id.equals("0") || view_id.equals("null") || view_id.equals(""))) {
                                                    apps = ban_p_object.getString("apps");
                                                    JSONObject view_detail = ban_p_object.getJSONObject("view_detail");
                                                    String id_viewDetail = view_detail.getString("view_id");
                                                    String shown_app_id_viewDetail = view_detail.getString("shown_app_id");
                                                    String view = view_detail.getString("view");
                                                    String app_id_viewDetail = view_detail.getString("app_id");
                                                    String is_banner_viewDetail = view_detail.getString("is_banner");
                                                    String is_intertial_viewDetail = view_detail.getString("is_intertial");
                                                    String is_native_banner_viewDetail = view_detail.getString("is_native_banner");
                                                    String is_native_intertial_viewDetail = view_detail.getString("is_native_intertial");
                                                    String is_medium_rectangle_viewDetail = view_detail.getString("is_medium_rectangle");
                                                    view_t = new View_t(id_viewDetail, view, app_id_viewDetail, is_banner_viewDetail, is_intertial_viewDetail, is_native_banner_viewDetail, is_native_intertial_viewDetail, is_medium_rectangle_viewDetail, shown_app_id_viewDetail);

                                                } else {
                                                    // Same placeholder as the other branches, so banner
                                                    // entries without a view look like the others.
                                                    view_t = new View_t("0", "0", "0", "0", "0", "0", "0", "0", "0");
                                                    apps = "0";
                                                }
                                                String B_priority = ban_p_object.getString("B_priority");


                                                JSONObject advertise = ban_p_object.getJSONObject("advertise");
                                                String adv_name = advertise.getString("adv_name");
                                                String adv_type = advertise.getString("adv_type");
                                                String ad_key = advertise.getString("ad_key");
                                                String adv_id = advertise.getString("adv_id");

                                                adv_data adv_dat = new adv_data(adv_id, adv_name, adv_type, ad_key);


                                                type_pList.add(new type_p(id, type_priority, adver_id, view_id, apps, B_priority, adv_dat, view_t));

                                            }


                                        } else if (Type.equals("N")) {
                                            JSONArray type_p = adver_p_object.getJSONArray("type_p");
                                            for (int k = 0; k < type_p.length(); k++) {
                                                JSONObject nat_p_object = type_p.getJSONObject(k);
                                              
                                                String id = nat_p_object.getString("N_id");
                                                String type_priority = nat_p_object.getString("Type_priority");
                                                String adver_id = nat_p_object.getString("adver_id");
                                                String view_id = nat_p_object.getString("view_id");
                                                // Same view_id rule as the other branches.
                                                if (!(view_id.equals("0") || view_id.equals("null") || view_id.equals(""))) {
                                                    apps = nat_p_object.getString("apps");
                                                    JSONObject view_detail = nat_p_object.getJSONObject("view_detail");
                                                    String id_viewDetail = view_detail.getString("view_id");
                                                    String shown_app_id_viewDetail = view_detail.getString("shown_app_id");
                                                    String view = view_detail.getString("view");
                                                    String app_id_viewDetail = view_detail.getString("app_id");
                                                    String is_banner_viewDetail = view_detail.getString("is_banner");
                                                    String is_intertial_viewDetail = view_detail.getString("is_intertial");
                                                    String is_native_banner_viewDetail = view_detail.getString("is_native_banner");
                                                    String is_native_intertial_viewDetail = view_detail.getString("is_native_intertial");
                                                    String is_medium_rectangle_viewDetail = view_detail.getString("is_medium_rectangle");
                                                    view_t = new View_t(id_viewDetail, view, app_id_viewDetail, is_banner_viewDetail, is_intertial_viewDetail, is_native_banner_viewDetail, is_native_intertial_viewDetail, is_medium_rectangle_viewDetail, shown_app_id_viewDetail);
                                                } else {
                                                    view_t = new View_t("0", "0", "0", "0", "0", "0", "0", "0", "0");
                                                    apps = "0";
                                                }
                                                String N_priority = nat_p_object.getString("N_priority");

                                                JSONObject advertise = nat_p_object.getJSONObject("advertise");
                                                String adv_name = advertise.getString("adv_name");
                                                String adv_type = advertise.getString("adv_type");
                                                String ad_key = advertise.getString("ad_key");
                                                String adv_id = advertise.getString("adv_id");


                                                adv_data adv_dat = new adv_data(adv_id, adv_name, adv_type, ad_key);


                                                type_pList.add(new type_p(id, type_priority, adver_id, view_id, apps, N_priority, adv_dat, view_t));
                                            }

                                        } else if (Type.equals("NB")) {


                                            // Native banner groups use NB_id and NB_priority.
                                            JSONArray type_p = adver_p_object.getJSONArray("type_p");
                                            for (int k = 0; k < type_p.length(); k++) {
                                                JSONObject nb_p_object = type_p.getJSONObject(k);
                                             
                                                String id = nb_p_object.getString("NB_id");
                                                String type_priority = nb_p_object.getString("Type_priority");
                                                String adver_id = nb_p_object.getString("adver_id");
                                                String view_id = nb_p_object.getString("view_id");
                                                // Same view_id rule as the other branches.
                                                if (!(view_id.equals("0") || view_id.equals("null") || view_id.equals(""))) {
                                                    apps = nb_p_object.getString("apps");
                                                    JSONObject view_detail = nb_p_object.getJSONObject("view_detail");
                                                    String id_viewDetail = view_detail.getString("view_id");
                                                    String shown_app_id_viewDetail = view_detail.getString("shown_app_id");
                                                    String view = view_detail.getString("view");
                                                    String app_id_viewDetail = view_detail.getString("app_id");
                                                    String is_banner_viewDetail = view_detail.getString("is_banner");
                                                    String is_intertial_viewDetail = view_detail.getString("is_intertial");
                                                    String is_native_banner_viewDetail = view_detail.getString("is_native_banner");
                                                    String is_native_intertial_viewDetail = view_detail.getString("is_native_intertial");
                                                    String is_medium_rectangle_viewDetail = view_detail.getString("is_medium_rectangle");
                                                    view_t = new View_t(id_viewDetail, view, app_id_viewDetail, is_banner_viewDetail, is_intertial_viewDetail, is_native_banner_viewDetail, is_native_intertial_viewDetail, is_medium_rectangle_viewDetail, shown_app_id_viewDetail);
                                                } else {
                                                    view_t = new View_t("0", "0", "0", "0", "0", "0", "0", "0", "0");
                                                    apps = "0";
                                                }
                                                String NB_priority = nb_p_object.getString("NB_priority");


                                                JSONObject advertise = nb_p_object.getJSONObject("advertise");
                                                String adv_name = advertise.getString("adv_name");
                                                String adv_type = advertise.getString("adv_type");
                                                String ad_key = advertise.getString("ad_key");
                                                String adv_id = advertise.getString("adv_id");

                                                adv_data adv_dat = new adv_data(adv_id, adv_name, adv_type, ad_key);
                                                type_pList.add(new type_p(id, type_priority, adver_id, view_id, apps, NB_priority, adv_dat, view_t));


                                            }


                                        } else if (Type.equals("MR")) {

                                            // Medium rectangle groups use MR_id and MR_priority.
                                            JSONArray type_p = adver_p_object.getJSONArray("type_p");
                                            for (int k = 0; k < type_p.length(); k++) {

                                                JSONObject mr_p_object = type_p.getJSONObject(k);
                                            
                                                String id = mr_p_object.getString("MR_id");
                                                String type_priority = mr_p_object.getString("Type_priority");
                                                String adver_id = mr_p_object.getString("adver_id");
                                                String view_id = mr_p_object.getString("view_id");

                                                // Same view_id rule as the other branches.
                                                if (!(view_id.equals("0") || view_id.equals("null") || view_id.equals(""))) {
                                                    apps = mr_p_object.getString("apps");
                                                    JSONObject view_detail = mr_p_object.getJSONObject("view_detail");
                                                    String id_viewDetail = view_detail.getString("view_id");
                                                    String shown_app_id_viewDetail = view_detail.getString("shown_app_id");
                                                    String view = view_detail.getString("view");
                                                    String app_id_viewDetail = view_detail.getString("app_id");
                                                    String is_banner_viewDetail = view_detail.getString("is_banner");
                                                    String is_intertial_viewDetail = view_detail.getString("is_intertial");
                                                    String is_native_banner_viewDetail = view_detail.getString("is_native_banner");
                                                    String is_native_intertial_viewDetail = view_detail.getString("is_native_intertial");
                                                    String is_medium_rectangle_viewDetail = view_detail.getString("is_medium_rectangle");
                                                    view_t = new View_t(id_viewDetail, view, app_id_viewDetail, is_banner_viewDetail, is_intertial_viewDetail, is_native_banner_viewDetail, is_native_intertial_viewDetail, is_medium_rectangle_viewDetail, shown_app_id_viewDetail);
                                                } else {
                                                    view_t = new View_t("0", "0", "0", "0", "0", "0", "0", "0", "0");
                                                    apps = "0";
                                                }
                                                String MR_priority = mr_p_object.getString("MR_priority");

                                                JSONObject advertise = mr_p_object.getJSONObject("advertise");
                                                String adv_name = advertise.getString("adv_name");
                                                String adv_type = advertise.getString("adv_type");
                                                String ad_key = advertise.getString("ad_key");
                                                String adv_id = advertise.getString("adv_id");


                                                adv_data adv_dat = new adv_data(adv_id, adv_name, adv_type, ad_key);


                                                type_pList.add(new type_p(id, type_priority, adver_id, view_id, apps, MR_priority, adv_dat, view_t));

                                            }


                                        } else {
                                            // Catch-all: any Type other than I, B, N, NB or MR,
                                            // including an empty one, is parsed with RV_ keys. The
                                            // grouping loop below places it in
                                            // list_reward_video_ads.
                                            JSONArray type_p = adver_p_object.getJSONArray("type_p");
                                            for (int k = 0; k < type_p.length(); k++) {
                                                JSONObject rv_p_object = type_p.getJSONObject(k);
                                             
                                                String id = rv_p_object.getString("RV_id");
                                                String type_priority = rv_p_object.getString("Type_priority");
                                                String adver_id = rv_p_object.getString("adver_id");
                                                String view_id = rv_p_object.getString("view_id");
                                                // Same view_id rule as the other branches.
                                                if (!(view_id.equals("0") || view_id.equals("null") || view_id.equals(""))) {
                                                    apps = rv_p_object.getString("apps");
                                                    JSONObject view_detail = rv_p_object.getJSONObject("view_detail");
                                                    String id_viewDetail = view_detail.getString("view_id");
                                                    String shown_app_id_viewDetail = view_detail.getString("shown_app_id");
                                                    String view = view_detail.getString("view");
                                                    String app_id_viewDetail = view_detail.getString("app_id");
                                                    String is_banner_viewDetail = view_detail.getString("is_banner");
                                                    String is_intertial_viewDetail = view_detail.getString("is_intertial");
                                                    String is_native_banner_viewDetail = view_detail.getString("is_native_banner");
                                                    String is_native_intertial_viewDetail = view_detail.getString("is_native_intertial");
                                                    String is_medium_rectangle_viewDetail = view_detail.getString("is_medium_rectangle");
                                                    view_t = new View_t(id_viewDetail, view, app_id_viewDetail, is_banner_viewDetail, is_intertial_viewDetail, is_native_banner_viewDetail, is_native_intertial_viewDetail, is_medium_rectangle_viewDetail, shown_app_id_viewDetail);

                                                } else {
                                                    view_t = new View_t("0", "0", "0", "0", "0", "0", "0", "0", "0");
                                                    apps = "0";
                                                }
                                                String RV_priority = rv_p_object.getString("RV_priority");

                                                JSONObject advertise = rv_p_object.getJSONObject("advertise");
                                                String adv_name = advertise.getString("adv_name");
                                                String adv_type = advertise.getString("adv_type");
                                                String ad_key = advertise.getString("ad_key");
                                                String adv_id = advertise.getString("adv_id");

                                                adv_data adv_dat = new adv_data(adv_id, adv_name, adv_type, ad_key);

                                                type_pList.add(new type_p(id, type_priority, adver_id, view_id, apps, RV_priority, adv_dat, view_t));
                                            }


                                        }

                                        // The group keeps Type as received; the grouping loop
                                        // below tests it again.
                                        adver_p_list.add(new adver_p(Ad_p_id, adver_priority, priority, Type, Type_priority, type_pList));

                                    }


                                    // exit_ads comes from the top-level object, not from the
                                    // priority entry, so it is parsed the same way on every pass
                                    // of the outer loop. A missing key throws even when everything
                                    // else parsed.
                                    JSONArray exit = jsonObject_get.getJSONArray("exit_ads");
                                    List<Exit_ads> exits = new ArrayList<>();
                                    for (int k = 0; k < exit.length(); k++) {
                                        JSONObject exit_object = exit.getJSONObject(k);


                                        String exit_id = exit_object.getString("exit_id");
                                        String view_id = exit_object.getString("view_id");
                                        String enabled = exit_object.getString("enabled");
                                        String app_id = exit_object.getString("app_id");

                                        // Kept in JSON order, and enabled stays as text.
                                        exits.add(new Exit_ads(exit_id, view_id, enabled, app_id));

                                    }


                                    // A shared static list, replaced on each pass rather than
                                    // appended to.
                                    All_Banner_Data.exit_add_list = exits;


                                    // Combines three fields of the current priority entry with the
                                    // groups, exit entries and app_info built above.
                                    ads_data = new ads_data_parcels(jsonObject.getString("priority_id"), jsonObject.getString("app_id"), jsonObject.getString("adver_priority"), adver_p_list, exits, app_infos);

                                    // The six lists are replaced with empty ones on every pass
                                    // before refilling, so groups from an earlier entry never
                                    // remain.
                                    All_Banner_Data.list_Banner_ads = new ArrayList<>();
                                    All_Banner_Data.list_intertial_ads = new ArrayList<>();
                                    All_Banner_Data.list_native_ads = new ArrayList<>();
                                    All_Banner_Data.list_native_banner_ads = new ArrayList<>();
                                    All_Banner_Data.list_medium_rectangle_ads = new ArrayList<>();
                                    All_Banner_Data.list_reward_video_ads = new ArrayList<>();


                                    for (int j = 0; j < ads_data.getAdver_pList().size(); j++) {
                                        if (ads_data.getAdver_pList().get(j).getType().equals("I")) {
                                            All_Banner_Data.list_intertial_ads.add(ads_data.getAdver_pList().get(j));

                                        } else if (ads_data.getAdver_pList().get(j).getType().equals("B")) {
                                            All_Banner_Data.list_Banner_ads.add(ads_data.getAdver_pList().get(j));

                                        } else if (ads_data.getAdver_pList().get(j).getType().equals("N")) {
                                            All_Banner_Data.list_native_ads.add(ads_data.getAdver_pList().get(j));

                                        } else if (ads_data.getAdver_pList().get(j).getType().equals("NB")) {
                                            All_Banner_Data.list_native_banner_ads.add(ads_data.getAdver_pList().get(j));

                                        } else if (ads_data.getAdver_pList().get(j).getType().equals("MR")) {
                                            All_Banner_Data.list_medium_rectangle_ads.add(ads_data.getAdver_pList().get(j));

                                        } else {
                                            All_Banner_Data.list_reward_video_ads.add(ads_data.getAdver_pList().get(j));
                                        }

                                    }

                                    pre_data.setInter_size(All_Banner_Data.list_intertial_ads.size());
                                }
                                // check_for_ad runs inside the try, so an exception thrown there
                                // also reaches the catch block below.
                                check_for_ad();


                            } else {

                                // Any status other than "1" leaves the ad state untouched, though
                                // the raw response was already saved. Screen_Start opens after
                                // 1500 ms.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        new Handler().post(startMainRunnable);

                                    }
                                }, 1500);


                            }

                        } catch (Exception e) {
                            // e.getMessage() can be null; string concatenation turns it into text
                            // rather than throwing.
                            Log.e("VOLLEYERORRR", e.getMessage() + "111");

                            // A failure midway leaves the preferences and statics set before it in
                            // place. Navigation still goes to Screen_Start after 1500 ms.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    new Handler().post(startMainRunnable);

                                }
                            }, 1500);


                        }


                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley reports network errors, timeouts and non-success HTTP codes here. All of
                // them open Screen_Start after 1500 ms.
                Log.e("VOLLEYERORRR", error.getMessage() + "");

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().post(startMainRunnable);

                    }
                }, 1500);


            }
        });


        // A 60000 ms initial socket timeout. Volley's default retry count and backoff multiplier
        // apply on top, so a silent server can keep the splash up for well over a minute before
        // this error path runs.
        int socketTimeout = 60000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        // Each call creates its own request queue, which onDestroy stops.
        requestQueue = Volley.newRequestQueue(Screen_Splash.this);
        // Adding the request starts it. Volley delivers both listeners on the main thread, which
        // the Handler calls inside them rely on.
        requestQueue.add(stringRequest);

    }

    /**
     * An inner, non-static class, so it holds the activity and can call get_ad_data and read the
     * Runnable fields directly. It takes no input and returns whether the lookup and probe raised
     * no exception.
     */
    class HostCheckTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * Runs on a background thread, because the platform refuses network calls such as this
         * name lookup on the main thread.
         */
        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // Only a failed lookup or probe error counts as offline; the probe result itself is ignored
                InetAddress.getByName(Utils.host).isReachable(1500);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * Runs on the main thread. true starts the download; false waits SPLASH_DISPLAY_LENGTH and
         * opens Screen_Start without checking for Screen_Skip.
         */
        @Override
        protected void onPostExecute(Boolean result) {

            if (result) {
                get_ad_data();

            } else {


                new Handler().postDelayed(startMainRunnable, SPLASH_DISPLAY_LENGTH);


            }
        }


    }


    /**
     * Preloads interstitials for every interstitial entry whose network name matches a known
     * constant. Then it schedules the next screen from the stored interstitial flags. It runs once
     * per parsed response.
     */
    public void check_for_ad() {
        // Scans every interstitial group and every entry in its type_p list. The size check only
        // skips the loops when the list is empty.
        if (All_Banner_Data.list_intertial_ads.size() != 0) {
            for (int i = 0; i < All_Banner_Data.list_intertial_ads.size(); i++) {
                for (int j = 0; j < All_Banner_Data.list_intertial_ads.get(i).getType_pList().size(); j++) {

                    // Names are compared ignoring case. An entry that matches none of the three
                    // constants is skipped, and each matching entry makes its own call, so two Fb
                    // entries load twice.
                    if (All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob().getAdv_name().equalsIgnoreCase(advertise_constants.Fb_Inter)) {
                        adv_data ad = All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob();
                        Intertial_44.loadFbInterstitialAd(Screen_Splash.this, ad.getAd_key());

                    } else if (All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob().getAdv_name().equalsIgnoreCase(advertise_constants.Admb_Inter)) {
                        adv_data ad = All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob();
                        // For the Admb name, the method called is displayAdmobInter with the
                        // entry's ad_key.
                        Intertial_44.displayAdmobInter(Screen_Splash.this, ad.getAd_key());


                    } else if (All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob().getAdv_name().equalsIgnoreCase(advertise_constants.Startup_Inter)) {
                        adv_data ad = All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob();
                        // For the Startup name, StartAppLoadAds is called with the entry's ad_key.
                        Intertial_44.StartAppLoadAds(Screen_Splash.this, ad.getAd_key());
                    }
                }
            }
        }


        // This preference is null when no priority entry was ever stored; Screen_Start follows.
        if (pre_data.getApp_Startup_Inter_ads()!=null) {
            // The short path needs all four interstitial flags to read "false" in any case; then
            // Screen_Start opens after 3000 ms. Otherwise delayedAdCheck adds a further 3000 ms.
            // Example: Fb flag "true" and the rest "false" gives 6000 ms, then Screen_Skip if the
            // device is connected and advertise_size is above 0.
            if (pre_data.getApp_Startup_Inter_ads().equalsIgnoreCase("false") && pre_data.getApp_Admb_Inter_ads().equalsIgnoreCase("false") && pre_data.getApp_Cust_Inter_ads().equalsIgnoreCase("false") && pre_data.getApp_Fb_Inter_ads().equalsIgnoreCase("false")) {


                new Handler().postDelayed(startMainRunnable, SPLASH_DISPLAY_LENGTH);

            } else {

                new Handler().postDelayed(delayedAdCheck, SPLASH_DISPLAY_LENGTH);
            }
        } else {
            new Handler().postDelayed(startMainRunnable, SPLASH_DISPLAY_LENGTH);
        }


    }

    @Override
    protected void onDestroy() {
        // The super call comes first, as the activity lifecycle requires.
        super.onDestroy();
        // requestQueue is null when no download started: permission denied, offline, or a failed
        // host lookup. stop() halts the queue's dispatcher threads once this screen is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
