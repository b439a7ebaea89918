/*
 * Activity that first gets a picture file from imageFile(), which subclasses may override, and
 * then shows that file decoded in img_share. On Share, it wraps the same file in a FileProvider
 * content URI and offers it through a chooser. The base imageFile() writes Constant.Share_Bitmap
 * as a PNG into the image_name folder of external storage, so that bitmap must be set before this
 * screen starts.
 */
package com.example.blendphotoeditorartfulldouble.screens;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.example.blendphotoeditorartfulldouble.Constants.Constant;
import com.example.blendphotoeditorartfulldouble.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves Constant.Share_Bitmap as a new file in the creations folder that Screen_CreationMy lists,
 * shows it, and shares it with ACTION_SEND.
 */
public class Screen_ShareImage extends AppCompatActivity {

    /**
     * Set once in onCreate and read again by the share click, so the file that is shown is also
     * the file that is shared.
     */
    File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        // Called before the decode because the base version creates the very file that is then
        // shown.
        file = imageFile();
        ImageView img_share = findViewById(R.id.img_share);
        img_share.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));

        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The authority is the package name plus .fileprovider, which must match a
                // provider declared for the app. The read-grant flag lets the receiving app open
                // the content URI.
                Uri uri = FileProvider.getUriForFile(Screen_ShareImage.this, getPackageName() + ".fileprovider", file);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, getString(R.string.share)));
            }
        });
    }

    /**
     * The picture this screen shows and shares: here Share_Bitmap, saved first.
     */
    protected File imageFile() {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.image_name));
        // mkdirs does nothing when the folder already exists. Its result is not checked, so a
        // folder that cannot be made only shows up as the write below failing.
        dir.mkdirs();
        // The millisecond timestamp in the name gives each share a new file rather than
        // overwriting an earlier one.
        File saved = new File(dir, "Blend_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            // The quality argument of 100 has no effect for PNG, which is lossless.
            Constant.Share_Bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, "Cannot save the picture", Toast.LENGTH_SHORT).show();
        }
        return saved;
    }
}
