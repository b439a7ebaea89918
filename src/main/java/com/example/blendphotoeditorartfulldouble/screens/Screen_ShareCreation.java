package com.example.blendphotoeditorartfulldouble.screens;

import com.example.blendphotoeditorartfulldouble.Utils.Utils;

import java.io.File;

/**
 * Shows and shares the creation at Utils.filepath, as Screen_ShareImage does a new one.
 */
public class Screen_ShareCreation extends Screen_ShareImage {

    @Override
    protected File imageFile() {
        return new File(Utils.filepath);
    }
}
