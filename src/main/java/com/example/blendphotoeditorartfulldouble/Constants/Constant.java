package com.example.blendphotoeditorartfulldouble.Constants;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.util.List;

/**
 * Bitmaps handed from screen to screen, and the editor's asset categories.
 */
public class Constant {

    public static Bitmap MainImage_Bitmap;
    public static Bitmap Filterable_Bitmap;
    public static Bitmap Share_Bitmap;

    /**
     * Entry n is both the label of thumb n in Packages/Thumbs and the asset folder it opens.
     */
    public static String[] background_category = {"Artistic", "Floral", "Geometric"};
    public static List<String> background_category_list;
    public static List<String> background_subcategory_list;

    /**
     * Draws view into a new bitmap of the given size.
     */
    public static Bitmap viewToBitmap(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
