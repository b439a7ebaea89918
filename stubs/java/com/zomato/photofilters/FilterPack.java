// Stand-in for the photo filter library com.zomato.photofilters, which is not served: written here
// from its callers.
package com.zomato.photofilters;

import android.content.Context;
import android.graphics.ColorMatrix;

import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;
import java.util.List;

public class FilterPack {

    /**
     * Brighter, more contrast, grey, sepia and a cool blue tint.
     */
    public static List<Filter> getFilterPack(Context context) {
        // This stub builds five fixed ColorMatrix filters and ignores context, while the library's
        // own pack builds its named filters from tone curve, saturation and other sub-filters.
        List<Filter> filters = new ArrayList<>();
        filters.add(new Filter(new ColorMatrix(new float[]{
                1, 0, 0, 0, 40,
                0, 1, 0, 0, 40,
                0, 0, 1, 0, 40,
                0, 0, 0, 1, 0})));
        filters.add(new Filter(new ColorMatrix(new float[]{
                1.5f, 0, 0, 0, -64,
                0, 1.5f, 0, 0, -64,
                0, 0, 1.5f, 0, -64,
                0, 0, 0, 1, 0})));
        ColorMatrix grey = new ColorMatrix();
        grey.setSaturation(0);
        filters.add(new Filter(grey));
        ColorMatrix sepia = new ColorMatrix();
        sepia.setSaturation(0);
        sepia.postConcat(new ColorMatrix(new float[]{
                1.07f, 0, 0, 0, 0,
                0, 0.74f, 0, 0, 0,
                0, 0, 0.43f, 0, 0,
                0, 0, 0, 1, 0}));
        filters.add(new Filter(sepia));
        ColorMatrix cool = new ColorMatrix();
        cool.setScale(0.8f, 0.9f, 1.2f, 1);
        filters.add(new Filter(cool));
        return filters;
    }
}
