/*
 * Robolectric tests for the creations list and for the screen that shows one creation. Before each
 * test, external storage points at the single shared root from Flow.useOneStorageRoot, and its
 * image_name folder is emptied so that earlier pictures do not change the counts. The list is
 * reached the way a user reaches it, through Screen_Start's My Creation button. The tests check
 * the empty state, tapping a row both with and without a network, and sharing an existing file
 * without writing a new one.
 */
package com.example.blendphotoeditorartfulldouble.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.blendphotoeditorartfulldouble.Flow;
import com.example.blendphotoeditorartfulldouble.R;
import com.example.blendphotoeditorartfulldouble.Utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Native graphics mode makes saved PNGs decode to real pixels, so sameAs compares actual contents.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test sees an empty creations folder under the same root
        // that FileProvider first met.
        Flow.useOneStorageRoot();
    }

    private static Screen_CreationMy openCreations() throws Exception {
        Screen_Start start = Robolectric.buildActivity(Screen_Start.class).setup().get();
        start.findViewById(R.id.btn_creation).performClick();
        // The next screen is built from the intent that the button click started, as the system
        // would build it.
        Screen_CreationMy creations = (Screen_CreationMy) Flow.open(Flow.nextScreen(start));
        // Idling runs the main thread's posted work, so rows are bound before the caller looks for
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return creations;
    }

    /** Saves two pictures, 30 and 50 pixels wide, into the creations folder. */
    private static File[] saveTwo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File folder = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.image_name));
        folder.mkdirs();
        // Widths 30 and 50 give the two files different names and sizes.
        for (int width : new int[]{30, 50}) {
            Bitmap picture = Bitmap.createBitmap(width, 20, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.GREEN);
            try (FileOutputStream out = new FileOutputStream(new File(folder, "creation_" + width + ".png"))) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Returned in listFiles order, which the tests below pair with grid positions.
        return folder.listFiles();
    }

    @Test
    public void emptyFolderShowsTheNoDataText() throws Exception {
        Screen_CreationMy creations = openCreations();

        assertEquals(View.VISIBLE, creations.findViewById(R.id.txt_no_data).getVisibility());
        // An empty folder leaves the grid with no adapter at all, not an adapter with zero rows.
        assertNull(((RecyclerView) creations.findViewById(R.id.rec_all_data)).getAdapter());
    }

    @Test
    public void tappingACreationOpensIt() throws Exception {
        File[] files = saveTwo();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The same checks run online and then offline. Clearing the active network stays in effect
        // for the second round.
        for (boolean online : new boolean[]{true, false}) {
            if (!online) {
                shadowOf(connectivity).setActiveNetworkInfo(null);
            }
            Screen_CreationMy creations = openCreations();
            RecyclerView grid = creations.findViewById(R.id.rec_all_data);
            assertEquals(View.GONE, creations.findViewById(R.id.txt_no_data).getVisibility());
            assertEquals(2, grid.getAdapter().getItemCount());

            // Cleared first, so the assertion proves that the tap itself set the path.
            Utils.filepath = null;
            // Position 1 is the second picture. Its view holder exists because openCreations idled
            // the looper.
            grid.findViewHolderForAdapterPosition(1).itemView.performClick();
            assertEquals(files[1].getAbsolutePath(), Utils.filepath);
            // The tap must start Screen_ShareCreation, which opens the file at Utils.filepath.
            assertEquals(Screen_ShareCreation.class.getName(), Flow.nextScreen(creations).getComponent().getClassName());
        }
    }

    @Test
    public void oneCreationIsShownAndShared() throws Exception {
        File[] files = saveTwo();
        // Screen_ShareCreation reads this static path in onCreate, so the path is set before the
        // activity is built.
        Utils.filepath = files[1].getAbsolutePath();
        Screen_ShareCreation creation = Robolectric.buildActivity(Screen_ShareCreation.class).setup().get();

        Bitmap shown = ((BitmapDrawable) ((ImageView) creation.findViewById(R.id.img_share)).getDrawable()).getBitmap();
        // sameAs compares dimensions and every pixel, proving the file itself is what is shown.
        assertTrue(shown.sameAs(BitmapFactory.decodeFile(files[1].getAbsolutePath())));
        creation.findViewById(R.id.btn_share).performClick();
        // The started activity is the chooser; the ACTION_SEND intent sits inside it as
        // EXTRA_INTENT.
        Intent send = shadowOf(creation).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The content URI's last segment is the file name, so the shared file is the existing
        // creation.
        assertEquals(files[1].getName(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        // Still two files: showing an existing creation writes no new PNG, unlike the base
        // Screen_ShareImage.
        assertEquals(2, files[1].getParentFile().listFiles().length);
    }
}
