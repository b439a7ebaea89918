/*
 * Checks three navigation steps. Skip on the skip screen starts Screen_Start and finishes itself.
 * A photo opened through Flow becomes Constant.MainImage_Bitmap and is shown in the editor's
 * background view. The creation button on the start screen starts Screen_CreationMy.
 */
package com.example.blendphotoeditorartfulldouble.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.example.blendphotoeditorartfulldouble.Constants.Constant;
import com.example.blendphotoeditorartfulldouble.Flow;
import com.example.blendphotoeditorartfulldouble.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    @Test
    public void skipGoesOnToStart() throws Exception {
        Screen_Skip skip = Robolectric.buildActivity(Screen_Skip.class).setup().get();
        skip.findViewById(R.id.btn_skip).performClick();

        assertEquals(Screen_Start.class.getName(), Flow.nextScreen(skip).getComponent().getClassName());
        // The skip screen must finish itself, so Back from the start screen does not return to it.
        assertTrue(skip.isFinishing());
    }

    @Test
    public void pickedPhotoOpensTheEditor() throws Exception {
        Screen_ImageEdit editor = Flow.openEditor(60, 40, Color.BLUE);

        assertEquals(60, Constant.MainImage_Bitmap.getWidth());
        // (30, 20) is the centre of the 60 by 40 photo.
        assertEquals(Color.BLUE, Constant.MainImage_Bitmap.getPixel(30, 20));
        ImageView background = editor.findViewById(R.id.imageview_background);
        // assertSame requires the very bitmap object held in Constant, not an equal copy.
        assertSame(Constant.MainImage_Bitmap, ((BitmapDrawable) background.getDrawable()).getBitmap());
    }

    @Test
    public void myCreationOpensTheCreations() throws Exception {
        Screen_Start start = Robolectric.buildActivity(Screen_Start.class).setup().get();
        start.findViewById(R.id.btn_creation).performClick();

        assertEquals(Screen_CreationMy.class.getName(), Flow.nextScreen(start).getComponent().getClassName());
    }
}
