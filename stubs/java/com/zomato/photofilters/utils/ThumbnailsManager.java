// Stand-in for the photo filter library com.zomato.photofilters, which is not served: written here
// from its callers.
package com.zomato.photofilters.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the thumbnails of the filter strip.
 */
public class ThumbnailsManager {

    private static final int THUMB_WIDTH = 120;
    private static final List<ThumbnailItem> thumbs = new ArrayList<>();

    public static void addThumb(ThumbnailItem thumbnailItem) {
        thumbs.add(thumbnailItem);
    }

    public static void clearThumbs() {
        thumbs.clear();
    }

    /**
     * Scales each thumb's picture down to THUMB_WIDTH and applies its filter to it.
     */
    public static List<ThumbnailItem> processThumbs(Context context) {
        for (ThumbnailItem thumb : thumbs) {
            int height = Math.max(1, thumb.image.getHeight() * THUMB_WIDTH / thumb.image.getWidth());
            thumb.image = thumb.filter.processFilter(Bitmap.createScaledBitmap(thumb.image, THUMB_WIDTH, height, false));
        }
        return new ArrayList<>(thumbs);
    }
}
