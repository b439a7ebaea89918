/*
 * Lays a second image over a base photo. The base (Constant.MainImage_Bitmap) fills
 * imageview_background, and the overlay in imageview_exposure takes touch through
 * Multi_TouchListener. The overlay can be flipped and faded, and it can be filled from asset
 * images or the gallery. Asset folders under Packages/ drive two horizontal strips: the category
 * strip shows the Thumbs images, and tapping a category rebuilds the lower strip from the folder
 * named by Constant.background_category at that position. Done renders framelayout_Main into
 * Constant.Filterable_Bitmap, which Screen_ImageFilter reads next. initiateview must run before
 * anything else touches the views, since it assigns them all.
 */
package com.example.blendphotoeditorartfulldouble.screens;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.blendphotoeditorartfulldouble.Constants.Constant;
import com.example.blendphotoeditorartfulldouble.R;
import com.example.blendphotoeditorartfulldouble.TouchMultiListner.Multi_TouchListener;
import com.myads.app_advertise.AddUtils_1.All_Banner_Data;
import com.myads.app_advertise.AddUtils_1.Banner_11;
import com.myads.app_advertise.AddUtils_1.ConnectionDetector;
import com.myads.app_advertise.AddUtils_1.Intertial_44;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Screen_ImageEdit extends AppCompatActivity {

    /**
     * Static, so each new instance of this screen reassigns them in initiateview and they point at
     * the latest screen's views.
     */
    public static ImageView imageview_background, imageview_exposure;
    public static ImageView img_done;
    public RecyclerView recyclerview_subcategory;
    public FrameLayout framelayout_Main;
    RelativeLayout rl_ad;
    private RecyclerView recyclerview_category;
    private SeekBar seekbar_opacity;
    private RelativeLayout relative_camera;
    private String TAG = "Editing_Activity";
    private Uri imageUri;

    ConnectionDetector cd;
    Backgrounds_CategorySub_Adapter sub_adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_editing);

        cd = new ConnectionDetector(this);


        RelativeLayout relativeLayout = findViewById(R.id.rl_b_ad);
        All_Banner_Data.ads_count_BANNER++;
        new Banner_11(0, Screen_ImageEdit.this, relativeLayout,All_Banner_Data.ads_count_BANNER);

        initiateview();

        // Constant.MainImage_Bitmap must be set before this screen opens. If it is null,
        // setImageBitmap(null) leaves the base view empty.
        imageview_background.setImageBitmap(Constant.MainImage_Bitmap);

        try {
            // Both calls list file names only. If either throws, the Constant lists keep whatever
            // they held before, and the adapters below are built from those.
            Constant.background_category_list = get_category_image(Screen_ImageEdit.this, "Thumbs");
            Constant.background_subcategory_list = get_category_image(Screen_ImageEdit.this, "Artistic");
            Log.e(TAG, "onCreate: " + Constant.background_subcategory_list.size());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Names come from the background_category array and thumbnails from the Thumbs listing,
        // paired by position. The item count follows the listing, so the array needs at least as
        // many entries as Thumbs has files.
        Backgrounds_CategoryMain_Adapter categoryAdapter = new Backgrounds_CategoryMain_Adapter(Constant.background_category, Constant.background_category_list);
        recyclerview_category.setLayoutManager(new LinearLayoutManager(Screen_ImageEdit.this, LinearLayoutManager.HORIZONTAL, false));
        recyclerview_category.setAdapter(categoryAdapter);

        // Before any category is tapped, the lower strip shows the Artistic folder.
        sub_adapter = new Backgrounds_CategorySub_Adapter(Constant.background_subcategory_list, "Artistic");
        recyclerview_subcategory.setLayoutManager(new LinearLayoutManager(Screen_ImageEdit.this, LinearLayoutManager.HORIZONTAL, false));
        recyclerview_subcategory.setAdapter(sub_adapter);


    }

    /**
     * Returns the entry names in assets/Packages/<foldername>. For example, "Artistic" lists
     * Packages/Artistic. Arrays.asList wraps the returned array in a fixed-size list.
     */
    public List<String> get_category_image(Context context, String foldername) throws IOException {
        return Arrays.asList(context.getAssets().list("Packages/" + foldername));


    }

    /**
     * The code comes back as requestCode in onActivityResult. CATEGORY_OPENABLE limits the chooser
     * to content that can be opened as a stream.
     */
    public void pickFromGallery(int code) {

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), code);
    }

    private void initiateview() {

        imageview_background = findViewById(R.id.imageview_background);
        imageview_exposure = findViewById(R.id.imageview_exposure);
        img_done = findViewById(R.id.img_done);
        relative_camera = findViewById(R.id.relative_camera);

        // Only the overlay takes touch gestures; the base image stays fixed.
        imageview_exposure.setOnTouchListener(new Multi_TouchListener());

        framelayout_Main = findViewById(R.id.framelayout_Main);
        recyclerview_category = findViewById(R.id.recyclerview_category);
        recyclerview_subcategory = findViewById(R.id.recyclerview_subcategory);
        seekbar_opacity = findViewById(R.id.seekbar_opacity);


        relative_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickFromGallery(FROM_GALLERY);
            }
        });

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.img_vertical).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adds 180 degrees about the X axis, which flips the overlay vertically. Two taps
                // give 0 → 180 → 360, which looks the same as 0.
                imageview_exposure.setRotationX(imageview_exposure.getRotationX() + 180);
            }
        });

        findViewById(R.id.img_horizontal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Subtracts 180 degrees about the Y axis, which mirrors the overlay horizontally:
                // 0 → -180 → -360.
                imageview_exposure.setRotationY(imageview_exposure.getRotationY() - 180);
            }
        });

        seekbar_opacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Alpha is built by string concatenation: progress 3 gives "0.3", which is 0.3f.
                // Progress 10 would give "0.10", which is 0.1, so 10 has its own branch that sets
                // full opacity. Values above 10 match neither branch and leave alpha unchanged.
                String tenth = "0." + progress;
                float alpha = Float.parseFloat(tenth);
                if (progress < 10) {
                    imageview_exposure.setAlpha(alpha);
                } else if (progress == 10) {
                    imageview_exposure.setAlpha(1.0f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        img_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The frame holds both images, so the capture includes the overlay at its current
                // position, rotation and alpha, at the frame's on-screen width and height.
                framelayout_Main.setDrawingCacheEnabled(true);
                framelayout_Main.buildDrawingCache();
                Constant.Filterable_Bitmap = Constant.viewToBitmap(framelayout_Main, framelayout_Main.getWidth(), framelayout_Main.getHeight());
                // The interstitial counter rises on every done tap, whichever branch follows.
                All_Banner_Data.ads_count_Inter++;
                if (cd.isConnectingToInternet()) {
                    Intertial_44.AdShowQue(0, Screen_ImageEdit.this, Screen_ImageEdit.this, Screen_ImageFilter.class, "FAIL", All_Banner_Data.ads_count_Inter);
                } else {
                    // Offline, this screen finishes before the filter screen starts, so back from
                    // the filter screen does not return here.
                    finish();
                    startActivity(new Intent(Screen_ImageEdit.this, Screen_ImageFilter.class));
                }

            }
        });


    }

    /**
     * Shared by the camera button's call and the requestCode check in onActivityResult.
     */
    private static final int FROM_GALLERY = 2000;


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a cancelled picker delivers no intent
        if (requestCode == FROM_GALLERY && data != null) {
            Uri selectedImage = data.getData();
            // A result whose intent has no Uri shows a toast. Otherwise Glide loads the picked
            // image into the overlay asynchronously, replacing any asset image.
            if (selectedImage != null) {
                Glide.with(this).load(selectedImage).into(imageview_exposure);
            } else {
                Toast.makeText(this, "Cannot Retrieve Selected Image", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Strip of category thumbnails. selectedPositions holds the selected position, starting at 0.
     */
    public class Backgrounds_CategoryMain_Adapter extends RecyclerView.Adapter<Backgrounds_CategoryMain_Adapter.ViewHolder> {

        List<String> background_category_list;
        String[] background_category;
        LayoutInflater layoutInflater;
        ArrayList<Integer> selectedPositions = new ArrayList<>();

        public Backgrounds_CategoryMain_Adapter(String[] background_category, List<String> background_category_list) {
            this.background_category = background_category;
            this.background_category_list = background_category_list;
            layoutInflater = LayoutInflater.from(Screen_ImageEdit.this);
            selectedPositions.add(0);
        }

        @Override
        public Backgrounds_CategoryMain_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = layoutInflater.inflate(R.layout.item_list, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(Backgrounds_CategoryMain_Adapter.ViewHolder holder, final int position) {

            if (selectedPositions.contains(position)) {
                holder.txt_name.setTextColor(getResources().getColor(R.color.black));
            } else {
                holder.txt_name.setTextColor(getResources().getColor(R.color.black));
            }
            // The label comes from background_category by position, while the thumbnail comes from
            // Packages/Thumbs/<listed name>.
            holder.txt_name.setText(background_category[position]);

            try {
                // If the asset cannot be opened, the exception is only printed, and a recycled
                // holder keeps the bitmap from its earlier binding.
                holder.img_backgrounds.setImageBitmap(getBitmapFromAssets("Packages/Thumbs/" + background_category_list.get(position)));
            } catch (IOException e) {
                e.printStackTrace();
            }

            holder.img_backgrounds.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Lists the folder named by the tapped category. If the listing throws,
                        // the selection and the lower strip stay as they were, because those steps
                        // come after this call.
                        Constant.background_subcategory_list = get_category_image(Screen_ImageEdit.this, background_category[position]);
                        selectedPositions.clear();
                        selectedPositions.add(position);
                        // Replaces sub_adapter and the lower strip's layout manager on each tap
                        // instead of updating the existing adapter, so the strip restarts at its
                        // first item.
                        sub_adapter = new Backgrounds_CategorySub_Adapter(Constant.background_subcategory_list, background_category[position]);
                        recyclerview_subcategory.setLayoutManager(new LinearLayoutManager(Screen_ImageEdit.this, LinearLayoutManager.HORIZONTAL, false));
                        recyclerview_subcategory.setAdapter(sub_adapter);

                        // Rebinds the whole category strip so every item rechecks
                        // selectedPositions.
                        notifyDataSetChanged();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the Thumbs listing, not the name array.
            return background_category_list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final ImageView img_backgrounds;
            public final TextView txt_name;

            public ViewHolder(View itemView) {
                super(itemView);
                img_backgrounds = itemView.findViewById(R.id.img_backgrounds);
                txt_name = itemView.findViewById(R.id.txt_name);

            }
        }
    }

    /**
     * Strip of images from one asset folder. category is the folder name, and each item's path is
     * Packages/<category>/<name>.
     */
    public class Backgrounds_CategorySub_Adapter extends RecyclerView.Adapter<Backgrounds_CategorySub_Adapter.ViewHolder> {

        List<String> background_category_list;
        LayoutInflater layoutInflater;
        String category;

        public Backgrounds_CategorySub_Adapter(List<String> background_category_list, String category) {
            this.background_category_list = background_category_list;
            this.category = category;
            layoutInflater = LayoutInflater.from(Screen_ImageEdit.this);
        }

        @Override
        public Backgrounds_CategorySub_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = layoutInflater.inflate(R.layout.item_sublist, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(Backgrounds_CategorySub_Adapter.ViewHolder holder, final int position) {

            try {
                // For example, category "Artistic" and name "a.png" give Packages/Artistic/a.png.
                holder.img_backgrounds.setImageBitmap(getBitmapFromAssets("Packages/" + category + "/" + background_category_list.get(position)));
            } catch (IOException e) {
                e.printStackTrace();
            }

            holder.img_backgrounds.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A tap decodes the same asset again at full size and puts it in the
                        // overlay, replacing a gallery image if one was there.
                        imageview_exposure.setImageBitmap(getBitmapFromAssets("Packages/" + category + "/" + background_category_list.get(position)));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return background_category_list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final ImageView img_backgrounds;
            private final TextView txt_name;

            public ViewHolder(View itemView) {
                super(itemView);
                img_backgrounds = itemView.findViewById(R.id.img_backgrounds);
                txt_name = itemView.findViewById(R.id.txt_name);
            }
        }
    }

    /**
     * Opens the asset, decodes it and closes the stream. A missing file makes open throw
     * IOException to the caller. Data that cannot be decoded gives a null bitmap rather than an
     * exception.
     */
    public Bitmap getBitmapFromAssets(String filename) throws IOException {
        AssetManager assetManager = getAssets();
        InputStream inputStream = assetManager.open(filename);
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        inputStream.close();
        return bitmap;
    }
}
