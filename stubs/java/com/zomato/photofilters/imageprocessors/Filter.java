// Stand-in for the photo filter library com.zomato.photofilters, which is not served: written here
// from its callers.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * One colour filter: a ColorMatrix applied to every pixel, alpha kept.
 */
public class Filter {

    private final float[] matrix;

    public Filter(ColorMatrix colorMatrix) {
        matrix = colorMatrix.getArray();
    }

    /**
     * Returns a filtered copy; the given bitmap is left as it is.
     */
    public Bitmap processFilter(Bitmap inputImage) {
        Bitmap output = inputImage.copy(Bitmap.Config.ARGB_8888, true);
        int width = output.getWidth();
        int height = output.getHeight();
        int[] pixels = new int[width * height];
        output.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            int r = (pixel >> 16) & 0xff, g = (pixel >> 8) & 0xff, b = pixel & 0xff;
            pixels[i] = (pixel & 0xff000000) | (channel(0, r, g, b) << 16) | (channel(5, r, g, b) << 8) | channel(10, r, g, b);
        }
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        return output;
    }

    private int channel(int row, int r, int g, int b) {
        float value = matrix[row] * r + matrix[row + 1] * g + matrix[row + 2] * b + matrix[row + 3] * 255 + matrix[row + 4];
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
