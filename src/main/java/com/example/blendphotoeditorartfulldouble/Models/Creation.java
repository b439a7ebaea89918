package com.example.blendphotoeditorartfulldouble.Models;

import java.io.File;

/**
 * One saved picture in the creations folder.
 */
public class Creation {

    private File file;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
