/*
 * Activity with a single Skip button that starts Screen_Start.
 */
package com.example.blendphotoeditorartfulldouble.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.blendphotoeditorartfulldouble.R;

/**
 * Shown after the splash when ads are set up. Skip goes on to Screen_Start.
 */
public class Screen_Skip extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);

        findViewById(R.id.btn_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Screen_Skip.this, Screen_Start.class));
                // Finishing removes this screen from the back stack, so Back from the home screen
                // does not come back here.
                finish();
            }
        });
    }
}
