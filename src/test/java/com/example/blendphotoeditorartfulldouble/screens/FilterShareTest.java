/*
 * Drives the editor onto the filter screen with a 60 by 60 solid blue photo, then reads the centre
 * pixel of the background ImageView after each tap on the filter strip. The first test checks that
 * a filter works on the unfiltered photo rather than on the last result. The second follows Done
 * through Constant.Share_Bitmap to the share screen. There it checks that the image folder holds
 * one file that decodes to the same pixels, and that Share starts a chooser whose ACTION_SEND
 * carries a content Uri ending in that file's name.
 */
package com.example.blendphotoeditorartfulldouble.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.blendphotoeditorartfulldouble.Constants.Constant;
import com.example.blendphotoeditorartfulldouble.Flow;
import com.example.blendphotoeditorartfulldouble.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterShareTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test starts from the storage layout that Flow sets up,
        // which the one-file count in the save test relies on.
        Flow.useOneStorageRoot();
    }

    /** The editor, with no overlay, opens the filter screen on a blue photo. */
    private static Screen_ImageFilter openFilters() throws Exception {
        Screen_ImageEdit editor = Flow.openEditor(60, 60, Color.BLUE);
        // img_done is a static field, so this clicks the button of the editor just built; the
        // click only records the next activity, which Flow.nextScreen then reads.
        Screen_ImageEdit.img_done.performClick();
        Screen_ImageFilter filters = (Screen_ImageFilter) Flow.open(Flow.nextScreen(editor));
        // Runs the tasks queued on the main thread so the filter strip is laid out; until then
        // findViewHolderForAdapterPosition can return null for every position.
        shadowOf(Looper.getMainLooper()).idle();
        return filters;
    }

    private static int shownCentre(Screen_ImageFilter filters) {
        // The drawable must be a BitmapDrawable or the cast throws; on the 60 by 60 photo the
        // centre read below is pixel (30, 30).
        Bitmap shown = ((BitmapDrawable) ((ImageView) filters.findViewById(R.id.imageview_background)).getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    private static void tap(RecyclerView strip, int position) {
        // A position that has no laid-out view holder gives null here and the tap throws
        // NullPointerException; the tests use only positions 0 and 2 of the five items.
        strip.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void eachFilterReplacesThePreviousOne() throws Exception {
        Screen_ImageFilter filters = openFilters();
        RecyclerView strip = filters.recyclerview_filter;
        assertEquals(5, strip.getAdapter().getItemCount());
        assertEquals(Color.BLUE, shownCentre(filters));

        // The first filter brightens each channel by 40.
        tap(strip, 0);
        // From (0, 0, 255) adding 40 gives red and green 40, while blue stays 255.
        assertEquals(Color.rgb(40, 40, 255), shownCentre(filters));
        // The third greys: from the blue photo 18, from the brightened one it would be 56.
        tap(strip, 2);
        assertEquals(Color.rgb(18, 18, 18), shownCentre(filters));
    }

    @Test
    public void doneSavesTheFilteredFrameAndSharesIt() throws Exception {
        Screen_ImageFilter filters = openFilters();
        tap(filters.recyclerview_filter, 0);
        filters.findViewById(R.id.img_done).performClick();
        // Done must store the frame with the last chosen filter, so the stored centre is the
        // brightened colour rather than plain blue.
        assertEquals(Color.rgb(40, 40, 255), Constant.Share_Bitmap.getPixel(Constant.Share_Bitmap.getWidth() / 2, Constant.Share_Bitmap.getHeight() / 2));

        Screen_ShareImage share = (Screen_ShareImage) Flow.open(Flow.nextScreen(filters));
        File folder = new File(Environment.getExternalStorageDirectory(), share.getString(R.string.image_name));
        // listFiles gives null if the folder was never made, so a missing save fails with
        // NullPointerException rather than a count of zero.
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        Bitmap decoded = BitmapFactory.decodeFile(saved[0].getAbsolutePath());
        // sameAs compares size, config and every pixel, so the saved file must decode back to
        // exactly the shared bitmap.
        assertTrue(decoded.sameAs(Constant.Share_Bitmap));

        share.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // The started intent is the chooser; the ACTION_SEND it wraps sits in its EXTRA_INTENT
        // extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The stream must be a content Uri, not a file Uri, and its last segment must match the
        // name of the one saved file.
        assertEquals(saved[0].getName(), stream.getLastPathSegment());
    }
}
