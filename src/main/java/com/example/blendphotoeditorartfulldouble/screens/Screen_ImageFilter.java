/*
 * Shows Constant.Filterable_Bitmap, set by Screen_ImageEdit, with a horizontal strip of filter
 * previews from the photofilters library. Tapping a preview applies that filter to the bitmap
 * again from Constant.Filterable_Bitmap and shows the result. Done renders framelayout_Main into
 * Constant.Share_Bitmap and opens Screen_ShareImage. When online, that goes through the
 * interstitial ad queue; when offline, it is a plain startActivity. The native library loads when
 * the class is initialised, before any filter runs.
 */
package com.example.blendphotoeditorartfulldouble.screens;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.blendphotoeditorartfulldouble.Adaption.Adaption_Thumbnails;
import com.example.blendphotoeditorartfulldouble.Constants.Constant;
import com.example.blendphotoeditorartfulldouble.R;
import com.myads.app_advertise.AddUtils_1.All_Banner_Data;
import com.myads.app_advertise.AddUtils_1.Banner_11;
import com.myads.app_advertise.AddUtils_1.ConnectionDetector;
import com.myads.app_advertise.AddUtils_1.Intertial_44;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailCallback;
import com.zomato.photofilters.utils.ThumbnailItem;
import com.zomato.photofilters.utils.ThumbnailsManager;

import java.util.List;

public class Screen_ImageFilter extends AppCompatActivity implements ThumbnailCallback {

    private ImageView imageview_background;
    public FrameLayout framelayout_Main;

    static {
        // Runs once, when the class is first initialised. The com.zomato.photofilters filters need
        // this native library.
        System.loadLibrary("NativeImageProcessor");
    }

    public RecyclerView recyclerview_filter;
    Filter filters;
    Activity activity;

    RelativeLayout rl_ad;

    ConnectionDetector cd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_filter);

        cd = new ConnectionDetector(this);

        Intertial_44.newContext = Screen_ImageFilter.this;

        RelativeLayout relativeLayout = findViewById(R.id.rl_b_ad);
        All_Banner_Data.ads_count_BANNER++;
        new Banner_11(0, Screen_ImageFilter.this, relativeLayout,All_Banner_Data.ads_count_BANNER);

        initiateview();

        // Must be set before initHorizontalList, because the runnable posted there casts it to
        // ThumbnailCallback.
        activity = Screen_ImageFilter.this;
        initHorizontalList();

    }

    private void initiateview() {

        framelayout_Main = findViewById(R.id.framelayout_Main);

        imageview_background = findViewById(R.id.imageview_background);
        imageview_background.setImageBitmap(Constant.Filterable_Bitmap);
        recyclerview_filter = findViewById(R.id.recyclerview_filter);

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        findViewById(R.id.img_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                framelayout_Main.setDrawingCacheEnabled(true);
                framelayout_Main.buildDrawingCache();

                All_Banner_Data.ads_count_Inter++;
                // The capture includes the currently applied filter, since the frame shows the
                // filtered image.
                Constant.Share_Bitmap = Constant.viewToBitmap(framelayout_Main, framelayout_Main.getWidth(), framelayout_Main.getHeight());

                if (cd.isConnectingToInternet()) {
                    Intertial_44.AdShowQue(0, Screen_ImageFilter.this, Screen_ImageFilter.this, Screen_ShareImage.class, "", All_Banner_Data.ads_count_Inter);
                } else {
                    // Unlike the edit screen, this screen is not finished, so back from the share
                    // screen returns here.
                    startActivity(new Intent(Screen_ImageFilter.this, Screen_ShareImage.class));
                }

            }
        });

    }

    private void initHorizontalList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.scrollToPosition(0);
        recyclerview_filter.setLayoutManager(layoutManager);
        recyclerview_filter.setHasFixedSize(true);
        bindDataToAdapter();
    }

    private void bindDataToAdapter() {
        final Application application = getApplication();
        // Created on the main thread, so the posted runnable runs on the main thread after
        // onCreate returns, not in the background.
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                // One bitmap, at Constant.Filterable_Bitmap's own width and height, serves as the
                // image for every preview item.
                Bitmap thumbImage = Bitmap.createScaledBitmap(Constant.Filterable_Bitmap, Constant.Filterable_Bitmap.getWidth(), Constant.Filterable_Bitmap.getHeight(), false);
                // Cleared before adding, so previews from an earlier visit to this screen do not
                // pile up in the library's shared list.
                ThumbnailsManager.clearThumbs();
                List<Filter> filters = FilterPack.getFilterPack(getApplicationContext());

                // Adds one thumbnail item per filter in the pack, in the pack's order.
                for (Filter filter : filters) {
                    ThumbnailItem thumbnailItem = new ThumbnailItem();
                    thumbnailItem.image = thumbImage;
                    thumbnailItem.filter = filter;
                    ThumbnailsManager.addThumb(thumbnailItem);
                }

                List<ThumbnailItem> thumbs = ThumbnailsManager.processThumbs(application);

                // This class implements ThumbnailCallback, so preview taps reach onThumbnailClick.
                Adaption_Thumbnails adapter = new Adaption_Thumbnails(thumbs, (ThumbnailCallback) activity);
                recyclerview_filter.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        };
        handler.post(r);
    }

    @Override
    public void onThumbnailClick(Filter filter) {
        // Each click starts again from Constant.Filterable_Bitmap at its own width and height, not
        // from the image currently shown.
        Bitmap Image_Bitmap = Bitmap.createScaledBitmap(Constant.Filterable_Bitmap, Constant.Filterable_Bitmap.getWidth(), Constant.Filterable_Bitmap.getHeight(), false);
        imageview_background.setImageBitmap(filter.processFilter(Image_Bitmap));
    }
}
