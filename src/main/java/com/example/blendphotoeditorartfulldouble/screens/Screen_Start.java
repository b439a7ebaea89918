/*
 * Home screen with two entries. Start launches a system chooser for any openable image and waits
 * for its result; My Creation opens Screen_CreationMy directly. When the picker returns a URI, the
 * image is decoded through the content resolver, stored in the static Constant.MainImage_Bitmap,
 * and Screen_ImageEdit is started. A failed decode shows a toast and stays on this screen.
 */
package com.example.blendphotoeditorartfulldouble.screens;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.example.blendphotoeditorartfulldouble.Constants.Constant;
import com.example.blendphotoeditorartfulldouble.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Home: a photo picked from the gallery becomes Constant.MainImage_Bitmap and opens the editor;
 * My Creation lists the saved pictures.
 */
public class Screen_Start extends AppCompatActivity {

    /**
     * Request code that ties the picker's result back to the check in onActivityResult.
     */
    private static final int FROM_GALLERY = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // CATEGORY_OPENABLE limits the choices to content that openInputStream can read as
                // a stream.
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), FROM_GALLERY);
            }
        });

        findViewById(R.id.btn_creation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Screen_Start.this, Screen_CreationMy.class));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a cancelled picker delivers no intent
        if (requestCode == FROM_GALLERY && data != null && data.getData() != null) {
            Bitmap bitmap = null;
            // try-with-resources closes the stream even when decoding throws.
            try (InputStream inputStream = getContentResolver().openInputStream(data.getData())) {
                // decodeStream returns null, rather than throwing, when the data is not an image.
                bitmap = BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // bitmap stays null both after an IOException and after an undecodable stream, so one
            // message covers both cases.
            if (bitmap == null) {
                Toast.makeText(this, "Cannot Retrieve Selected Image", Toast.LENGTH_SHORT).show();
            } else {
                // The intent carries no extras; the photo travels only through this static field,
                // so it is set before the editor starts.
                Constant.MainImage_Bitmap = bitmap;
                startActivity(new Intent(Screen_Start.this, Screen_ImageEdit.class));
            }
        }
    }
}
