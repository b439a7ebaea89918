// Stand-in for the photo filter library com.zomato.photofilters, which is not served: written here
// from its callers.
package com.zomato.photofilters.utils;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * One entry of the filter strip: its picture and the filter that made it.
 */
public class ThumbnailItem {

    public Bitmap image;
    public Filter filter;
}
