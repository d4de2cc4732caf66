/*
 * Robolectric tests for the wallpaper screen. The images are told apart by the blue channel of
 * their centre pixel. The tests cover switching images, setting the wallpaper at display size, and
 * saving the shown image. Saving writes the file when write access is granted and otherwise asks
 * Dexter for the permission. A snackbar reports each outcome and is read after idling the looper.
 */
package com.torrono.kisah_nabi_dan_rasul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Native graphics gives decoded bitmaps real pixels, so the colour checks below read actual image
 * data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperActivityTest {

    private WallpaperActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(WallpaperActivity.class);
    }

    /** The placeholders are told apart by colour: b1.jpg has a blue centre, b10.jpg an orange one. */
    private static int centre(Bitmap bitmap) {
        // The tests read values above 150 as b1.jpg and below 100 as b10.jpg.
        return Color.blue(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }

    private String snackbarText() {
        // Idling first lets the snackbar that was just requested appear in the window.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text.getText().toString();
    }

    @Test
    public void showsB1AndNextAndBackSwitchImages() {
        Bitmap shown = ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
        // b1.jpg is the image shown on opening.
        assertEquals(true, centre(shown) > 150);
        // Per the assertions, the image after b1.jpg is b10.jpg.
        activity.nextImage.performClick();
        assertEquals("b10.jpg", activity.imageName);
        assertEquals(true, centre(((BitmapDrawable) activity.imageView.getDrawable()).getBitmap()) < 100);
        // currentBitmap must follow the shown image, because setting and saving use it.
        assertEquals(true, centre(activity.currentBitmap) < 100);
        activity.backImage.performClick();
        assertEquals("b1.jpg", activity.imageName);
        assertEquals(true, centre(activity.currentBitmap) > 150);
    }

    @Test
    public void setWallpaperSetsTheShownImageAtDisplaySize() {
        // The wallpaper must be scaled to the display's pixel size, not left at the image's size.
        activity.setWallpaperButton.performClick();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(metrics.widthPixels, wallpaper.getWidth());
        assertEquals(metrics.heightPixels, wallpaper.getHeight());
        assertEquals("SET WALLPAPER SUCCESS", snackbarText());
    }

    @Test
    public void downloadWithWriteAccessSavesTheShownImageAsJpeg() {
        // With write access already granted, the download saves directly without asking.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.nextImage.performClick();
        activity.downloadButton.performClick();
        // The saved copy goes under the external storage root in doaanak, under the image's own
        // name.
        File saved = new File(Environment.getExternalStorageDirectory(), "doaanak/b10.jpg");
        Bitmap read = BitmapFactory.decodeFile(saved.getPath());
        assertNotNull(read);
        // The saved file must decode as the image shown after next, b10.jpg.
        assertEquals(true, centre(read) < 100);
        assertEquals("Save To " + Environment.getExternalStorageDirectory() + "/doaanak/", snackbarText());
    }

    @Test
    public void downloadWithoutWriteAccessAsksDexterForStoragePermissions() {
        // Without the grant, the screen must start Dexter's permission activity and show a
        // snackbar instead of saving.
        activity.downloadButton.performClick();
        assertEquals(DexterActivity.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Allow READ STORAGE ACCESS", snackbarText());
    }
}
