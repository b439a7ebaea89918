/*
 * Robolectric tests that drive Screen_ImageEdit as a user would, each reaching it through
 * Flow.openEditor with a solid-colour photo picked in Screen_Start. They cover the category and
 * image strips filling from the Packages asset folders, and an asset image or a gallery picture
 * becoming the overlay in the static imageview_exposure. They also cover the opacity bar and flip
 * buttons, dragging, pinching and turning the overlay with synthetic touch events, and Done
 * capturing the frame into Constant.Filterable_Bitmap before Screen_ImageFilter opens.
 */
package com.example.blendphotoeditorartfulldouble.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.blendphotoeditorartfulldouble.Constants.Constant;
import com.example.blendphotoeditorartfulldouble.Flow;
import com.example.blendphotoeditorartfulldouble.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Native graphics mode gives bitmaps real pixels, so sameAs and getPixel compare actual contents.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    /**
     * Idles the main looper first so RecyclerView has laid out and bound its rows.
     * findViewHolderForAdapterPosition returns null for a row that is not bound, and the test
     * would then fail with a NullPointerException.
     */
    private static View row(Screen_ImageEdit editor, int strip, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recyclerView = editor.findViewById(strip);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void categoriesFillTheImageStripAndAnImageBecomesTheOverlay() throws Exception {
        Screen_ImageEdit editor = Flow.openEditor(60, 40, Color.BLUE);
        RecyclerView categories = editor.findViewById(R.id.recyclerview_category);
        RecyclerView images = editor.findViewById(R.id.recyclerview_subcategory);

        // One category row per entry of Constant.background_category, each labelled with that
        // entry and showing a thumbnail.
        assertEquals(Constant.background_category.length, categories.getAdapter().getItemCount());
        for (int i = 0; i < Constant.background_category.length; i++) {
            View row = row(editor, R.id.recyclerview_category, i);
            assertEquals(Constant.background_category[i], ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.img_backgrounds)).getDrawable());
        }
        // Before any tap, the image strip lists the first category's folder, Packages/Artistic.
        assertEquals(editor.getAssets().list("Packages/Artistic").length, images.getAdapter().getItemCount());

        // Tapping category 1 swaps the image strip to that category's asset folder, whose file
        // count must then match.
        row(editor, R.id.recyclerview_category, 1).findViewById(R.id.img_backgrounds).performClick();
        String[] floral = editor.getAssets().list("Packages/" + Constant.background_category[1]);
        assertEquals(floral.length, editor.recyclerview_subcategory.getAdapter().getItemCount());

        // The image at position 1 of that strip becomes the overlay. The expected bitmap is read
        // from the same asset path through the editor's own loader.
        row(editor, R.id.recyclerview_subcategory, 1).findViewById(R.id.img_backgrounds).performClick();
        BitmapDrawable overlay = (BitmapDrawable) Screen_ImageEdit.imageview_exposure.getDrawable();
        assertTrue(overlay.getBitmap().sameAs(editor.getBitmapFromAssets("Packages/" + Constant.background_category[1] + "/" + floral[1])));
    }

    @Test
    public void galleryPictureBecomesTheOverlay() throws Exception {
        Screen_ImageEdit editor = Flow.openEditor(60, 40, Color.BLUE);
        ImageView overlay = Screen_ImageEdit.imageview_exposure;
        // relative_camera starts a picker for a result, so the chooser intent is taken from the
        // for-result queue.
        editor.findViewById(R.id.relative_camera).performClick();
        Intent chooser = shadowOf(editor).getNextStartedActivityForResult().intent;

        // A cancelled pick with no data must leave the overlay empty.
        shadowOf(editor).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertNull(overlay.getDrawable());

        // Reuses the photo.png that openEditor wrote into the cache folder as the gallery result.
        shadowOf(editor).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(editor.getCacheDir(), "photo.png"))));
        // The overlay appears asynchronously, so the loop idles and waits for up to 200 rounds of
        // 50 ms.
        for (int round = 0; round < 200 && overlay.getDrawable() == null; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A blue top-left pixel shows that the picked photo, not an asset, became the overlay.
        assertEquals(Color.BLUE, ((BitmapDrawable) overlay.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void opacityAndFlips() throws Exception {
        Screen_ImageEdit editor = Flow.openEditor(60, 40, Color.BLUE);
        SeekBar opacity = editor.findViewById(R.id.seekbar_opacity);
        ImageView overlay = Screen_ImageEdit.imageview_exposure;

        // With a maximum of 10, each step is a tenth of opacity: progress p gives alpha p / 10, so
        // 5 gives 0.5, 10 gives fully opaque and 0 gives fully transparent.
        assertEquals(10, opacity.getMax());
        int[] progress = {5, 9, 10, 0};
        float[] alpha = {0.5f, 0.9f, 1.0f, 0.0f};
        for (int i = 0; i < progress.length; i++) {
            opacity.setProgress(progress[i]);
            assertEquals(alpha[i], overlay.getAlpha(), 0.001f);
        }

        // A vertical flip turns the overlay 180 degrees about the x axis, in either direction, so
        // the check uses the absolute value. A second tap returns it to a multiple of 360, which
        // the remainder check accepts.
        editor.findViewById(R.id.img_vertical).performClick();
        assertEquals(180f, Math.abs(overlay.getRotationX()), 0.001f);
        editor.findViewById(R.id.img_vertical).performClick();
        assertEquals(0f, overlay.getRotationX() % 360, 0.001f);
        // The horizontal flip does the same about the y axis.
        editor.findViewById(R.id.img_horizontal).performClick();
        assertEquals(180f, Math.abs(overlay.getRotationY()), 0.001f);
        editor.findViewById(R.id.img_horizontal).performClick();
        assertEquals(0f, overlay.getRotationY() % 360, 0.001f);
    }

    /**
     * Builds a MotionEvent from x, y pairs, giving pointer i the id i. The drag check relies on
     * the raw position following these same coordinates.
     */
    private static MotionEvent touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // After the coordinates come meta state 0, button state 0, x and y precision 1, device id
        // 0, edge flags 0, source 0 and flags 0.
        return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void overlayIsDraggedScaledAndRotated() throws Exception {
        Flow.openEditor(60, 40, Color.BLUE);
        ImageView overlay = Screen_ImageEdit.imageview_exposure;

        // A drag from (10, 10) to (40, 30) adds the raw difference to the translation: 40 - 10 =
        // 30 in x and 30 - 10 = 20 in y.
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 30));
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 40, 30));
        assertEquals(30f, overlay.getTranslationX(), 0.001f);
        assertEquals(20f, overlay.getTranslationY(), 0.001f);

        // The pointer index is packed into the action's upper bits, marking index 1 as the finger
        // that went down.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        // A fresh down resets the kept drag position. The second finger then lands 100 px to the
        // right, so at scale 1 and rotation 0 the start spacing is 100 and the start angle is 0.
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        overlay.dispatchTouchEvent(touch(secondDown, 100, 100, 200, 100));
        // Moving the second finger to (100, 300) makes the spacing 200 and the angle atan2(200, 0)
        // = 90 degrees. So the scale is 1 * 200 * 1 / 100 = 2 and the rotation is 0 + 90 + 0 - 0 =
        // 90. Because the move has two pointers, the translation stays at 30.
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 100, 300));
        assertEquals(2f, overlay.getScaleX(), 0.001f);
        assertEquals(2f, overlay.getScaleY(), 0.001f);
        assertEquals(90f, overlay.getRotation(), 0.001f);
        assertEquals(30f, overlay.getTranslationX(), 0.001f);
    }

    @Test
    public void doneCapturesTheFrameAndOpensFilters() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Runs online and then offline; the second openEditor sees no active network.
        for (boolean online : new boolean[]{true, false}) {
            if (!online) {
                shadowOf(connectivity).setActiveNetworkInfo(null);
            }
            Screen_ImageEdit editor = Flow.openEditor(60, 60, Color.BLUE);
            // Makes the first image of the default category the overlay, so the captured frame has
            // something drawn over the photo.
            row(editor, R.id.recyclerview_subcategory, 0).findViewById(R.id.img_backgrounds).performClick();
            View frame = editor.findViewById(R.id.framelayout_Main);
            Screen_ImageEdit.img_done.performClick();

            // The capture takes the size of framelayout_Main, not of the 60 x 60 photo.
            assertEquals(frame.getWidth(), Constant.Filterable_Bitmap.getWidth());
            assertEquals(frame.getHeight(), Constant.Filterable_Bitmap.getHeight());
            // The overlay's circle lies over the photo at the frame's centre; beside it the photo shows.
            int x = frame.getWidth() / 2, y = frame.getHeight() / 2, side = Math.min(x, y);
            // For a frame of, say, 300 x 200: x = 150, y = 100, side = 100, and the second point
            // is (150 + 66, 100 + 66) = (216, 166).
            assertEquals(Color.rgb(220, 40, 40), Constant.Filterable_Bitmap.getPixel(x, y));
            assertEquals(Color.BLUE, Constant.Filterable_Bitmap.getPixel(x + side * 2 / 3, y + side * 2 / 3));
            // Done starts the filter screen and finishes the editor, so Back does not return to
            // it.
            assertEquals(Screen_ImageFilter.class.getName(), Flow.nextScreen(editor).getComponent().getClassName());
            assertTrue(editor.isFinishing());
        }
    }
}
