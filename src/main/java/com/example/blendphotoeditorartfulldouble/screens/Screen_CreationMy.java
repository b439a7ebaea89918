/*
 * Lists the files in a folder on external storage, named by the image_name string resource, in a
 * two-column grid. If the folder is empty, a no-data text shows instead. Tapping a file stores its
 * path in Utils.filepath and opens Screen_ShareCreation. When online, that goes through the
 * interstitial ad queue in Intertial_44; when offline, it is a plain startActivity. onCreate must
 * find the grid and the empty-state text before LoadData runs, because LoadData writes to both.
 */
package com.example.blendphotoeditorartfulldouble.screens;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.blendphotoeditorartfulldouble.Adaption.Adaption_Myart;
import com.example.blendphotoeditorartfulldouble.Models.Creation;
import com.example.blendphotoeditorartfulldouble.R;
import com.example.blendphotoeditorartfulldouble.Utils.Utils;
import com.myads.app_advertise.AddUtils_1.All_Banner_Data;
import com.myads.app_advertise.AddUtils_1.ConnectionDetector;
import com.myads.app_advertise.AddUtils_1.Intertial_44;
import com.myads.app_advertise.AddUtils_1.Native_banner_1;

import java.io.File;
import java.util.ArrayList;

public class Screen_CreationMy extends AppCompatActivity {

    RecyclerView rec_all_data;
    Adaption_Myart creationAdapter;

    TextView txt_no_data;
    ArrayList<Creation> arrayCreation = new ArrayList<>();


    ConnectionDetector cd;

    RelativeLayout rl_ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);
        cd = new ConnectionDetector(this);


        // Points the ad library's static context at this screen before any AdShowQue call made
        // from it.
        Intertial_44.newContext = Screen_CreationMy.this;

        RelativeLayout relativeLayout = findViewById(R.id.rl_ad);
        ImageView img_banner = findViewById(R.id.img_banner);
        // The shared native-banner counter goes up once for each creation of this screen, and the
        // banner receives the new value.
        All_Banner_Data.ads_count_native_banner++;
        new Native_banner_1(0, Screen_CreationMy.this, img_banner, relativeLayout,All_Banner_Data.ads_count_native_banner);

        rec_all_data = findViewById(R.id.rec_all_data);
        txt_no_data = findViewById(R.id.txt_no_data);

        rec_all_data.setHasFixedSize(true);
        // Two columns per row, so six files fill three rows.
        rec_all_data.setLayoutManager(new GridLayoutManager(Screen_CreationMy.this, 2));
        LoadData();
    }

    public void LoadData() {
        try {
            // Cleared first so that calling LoadData again rebuilds the list instead of appending
            // the same files a second time.
            arrayCreation.clear();

            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.image_name));
            Log.e("dir", "" + dir);
            // Creating the folder on first run lets listing return an empty folder, so the
            // empty-state text shows instead of a grid. A folder that cannot be read lists as
            // null and shows the same text.
            dir.mkdirs();
            File[] dirFiles = dir.listFiles();

            for (int i = 0; dirFiles != null && i < dirFiles.length; i++) {
                Creation creation = new Creation();
                creation.setFile(dirFiles[i]);
                arrayCreation.add(creation);
            }
            // With no files, no adapter is attached, so only the empty-state text shows.
            if (arrayCreation.size() == 0) {
                txt_no_data.setVisibility(View.VISIBLE);
            } else {
                txt_no_data.setVisibility(View.GONE);
                creationAdapter = new Adaption_Myart(arrayCreation, this, new Adaption_Myart.ArtClickListener() {
                    @Override
                    public void onitemclick(int position) {

                        // The path travels through the static field rather than the intent, so it
                        // must be set before either launch branch below.
                        Utils.filepath = arrayCreation.get(position).getFile().getAbsolutePath();

                        // The interstitial counter rises on every tap, online or not.
                        All_Banner_Data.ads_count_Inter++;
                        if (cd.isConnectingToInternet()) {
                            Intertial_44.AdShowQue(0, Screen_CreationMy.this, Screen_CreationMy.this, Screen_ShareCreation.class, "", All_Banner_Data.ads_count_Inter);
                        } else {
                            Intent i = new Intent(Screen_CreationMy.this, Screen_ShareCreation.class);
                            // Starts the screen only if some activity resolves the intent, so a
                            // failed resolution does nothing instead of throwing.
                            if (i.resolveActivity(getPackageManager()) != null) {
                                startActivity(i);
                            }
                        }

                    }
                });
                rec_all_data.setAdapter(creationAdapter);
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // Back simply closes this screen.
        finish();
    }


}
