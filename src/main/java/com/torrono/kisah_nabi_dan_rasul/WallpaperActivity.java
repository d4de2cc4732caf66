/*
 * Shows one of two bundled wallpaper images and lets the user switch between them, set the shown
 * image as the device wallpaper, or save it as a JPEG on external storage. loadAsset decodes an
 * asset into a Bitmap. The arrow buttons swap the image and refresh currentBitmap, which both the
 * wallpaper and download buttons read. Saving needs write permission; without it a click only
 * requests storage permissions, and the user has to press download again after granting.
 */
package com.torrono.kisah_nabi_dan_rasul;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belicode.btssongslyrics.AdHelper;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class WallpaperActivity extends AppCompatActivity {

  public LinearLayout adContainer;
  public RelativeLayout convertLayout;


  public ImageView imageView;
  public Button setWallpaperButton;
  public Button downloadButton;
  public WallpaperManager wallpaperManager;
  public DisplayMetrics metrics;
  public int screenWidth, screenHeight;
  /**
   * currentBitmap holds the bitmap on screen; scaledBitmap holds the last screen-sized copy made
   * for the wallpaper.
   */
  public Bitmap scaledBitmap, currentBitmap;
  /**
   * Shared by the arrows, the asset loader and saveImage: it picks the asset shown and is also the
   * saved file name.
   */
  public String imageName = "b1.jpg";
  public BitmapDrawable currentDrawable;
  public ImageView backImage,nextImage;

  /**
   * Opens the named asset and decodes it; an open failure is only printed and leaves the stream
   * null, and the stream is closed after decoding.
   */
  public final Bitmap loadAsset(String filename) {

    AssetManager assets = getAssets();
    InputStream istr = null;
    try {
      istr = assets.open(filename);
    }catch (IOException e) {
      e.printStackTrace();
    }

    // Create a Bitmap from the stream:
    Bitmap bitmap = BitmapFactory.decodeStream(istr);
    try {
      if (istr != null) {
        istr.close();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return bitmap;
  }


  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wallpaper);
    adContainer = findViewById(R.id.ladView);
    AdHelper.loadBannerAd(this, adContainer);
    AdHelper.showInterstitial(this);
    convertLayout = findViewById(R.id.layoutConvert);
    imageView = findViewById(R.id.img);
    backImage = findViewById(R.id.imgback);
    nextImage = findViewById(R.id.imgnext);
    // Must run before currentDrawable is read below, since that reads the drawable this call sets.
    imageView.setImageBitmap (loadAsset(imageName));
    setWallpaperButton = findViewById(R.id.button2);
    downloadButton = findViewById(R.id.btndownload);
    wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
    // The cast holds because setImageBitmap puts a BitmapDrawable on the ImageView.
    currentDrawable = (BitmapDrawable)imageView.getDrawable();
    currentBitmap = currentDrawable.getBitmap();
    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);


    setWallpaperButton.setOnClickListener(new View.OnClickListener() {


      @Override
      public void onClick(View view) {

        // The display size is read on each click, so the current orientation's width and height
        // are used.
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // Stretches to exactly the screen size without filtering: on a 1080x2340 display the image
        // becomes 1080x2340 whatever its own aspect ratio.
        scaledBitmap = Bitmap.createScaledBitmap(currentBitmap, screenWidth, screenHeight, false);
        wallpaperManager = WallpaperManager.getInstance(WallpaperActivity.this);

        try {

          // An IOException from setBitmap is only printed; no failure message is shown.
          wallpaperManager.setBitmap(scaledBitmap);
          wallpaperManager.suggestDesiredDimensions(screenWidth, screenHeight);
          Snackbar.make(convertLayout, "SET WALLPAPER SUCCESS", Snackbar.LENGTH_LONG).show();
          AdHelper.showInterstitial(WallpaperActivity.this);
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

    });

    downloadButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        boolean writeGranted =
            ContextCompat.checkSelfPermission(WallpaperActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
        // With permission granted, the shown bitmap is written at once under imageName.
        if (writeGranted) {

          saveImage(currentBitmap, imageName);

        } else{
          // Requests read and write storage; the snackbar appears right away without waiting, and
          // the listener does nothing, so no save follows the grant.
          Dexter.withContext(WallpaperActivity.this).withPermissions (  Manifest.permission.READ_EXTERNAL_STORAGE,
              Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
            @Override public void onPermissionsChecked(MultiplePermissionsReport report) {
            }

            @Override public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                PermissionToken token) {
            }
          }).check();
          Snackbar.make(convertLayout, "Allow READ STORAGE ACCESS", Snackbar.LENGTH_LONG).show();
        }
      }

    });
    nextImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Toggles between the two assets: "b1.jpg" becomes "b10.jpg" and "b10.jpg" becomes
        // "b1.jpg".
        if (imageName.equals("b1.jpg")) {
          imageName = "b10.jpg";
          imageView.setImageBitmap(loadAsset(imageName));
        }else if (imageName.equals("b10.jpg")){
          imageName = "b1.jpg";
          imageView.setImageBitmap(loadAsset(imageName));
        }else {
          // Any other name leaves the image and currentBitmap unchanged.
          return;
        }

        // Refreshes currentBitmap so the wallpaper and download buttons use the image now on
        // screen.
        currentDrawable = (BitmapDrawable)imageView.getDrawable();
        currentBitmap = currentDrawable.getBitmap();

      }
    });
    // Same toggle as the next button, because with two images going back and going forward land on
    // the same one.
    backImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        if (imageName.equals("b1.jpg")) {
          imageName = "b10.jpg";
          imageView.setImageBitmap(loadAsset(imageName));
        }else if (imageName.equals("b10.jpg")){
          imageName = "b1.jpg";
          imageView.setImageBitmap(loadAsset(imageName));
        }else {
          return;
        }

        currentDrawable = (BitmapDrawable)imageView.getDrawable();
        currentBitmap = currentDrawable.getBitmap();

      }
    });
  }


  /**
   * Writes to the "doaanak" folder under the external storage root, for example
   * root/doaanak/b1.jpg, and reports success or "SAVE FAILED" in a snackbar.
   */
  public void saveImage(Bitmap finalBitmap, String image_name) {
    String root = Environment.getExternalStorageDirectory().toString();
    File myDir = new File(root + "/doaanak");
    myDir.mkdirs();

    // A file with the same name is deleted first, so saving the same image again replaces it.
    File file = new File(myDir, image_name);
    if (file.exists()) {
      file.delete();
    }

    try {
      FileOutputStream out = new FileOutputStream(file);
      // The finally block closes the stream even when compress fails or flush throws; the outer
      // catch then shows the failure message.
      try {
        // JPEG at quality 90 (0..100). compress returns false when the stream cannot be written.
        if (!finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
          throw new IOException("JPEG not written");
        }
        out.flush();
      } finally {
        out.close();
      }
      // Only reached after the JPEG is written and the stream closed.
      Snackbar.make(convertLayout, "Save To "+root+"/doaanak/", Snackbar.LENGTH_LONG).show();
      AdHelper.showInterstitial(WallpaperActivity.this);
    } catch (Exception e) {
      e.printStackTrace();
      Snackbar.make(convertLayout, "SAVE FAILED", Snackbar.LENGTH_LONG).show();
    }

  }
}
