/*
 * Plays a fixed list of bundled audio tracks with the JcPlayer view and shows a lyric image for
 * the current track in a WebView. onCreate builds the track list from assets and hands it to the
 * player with this activity as listener. It then gives the player's own playlist to a RecyclerView
 * adapter. Player callbacks drive the screen: playing or resuming loads the lyric image at the
 * track's position, while preparing or completing a track returns to the playlist. A button
 * toggles between lyric and playlist, and the options menu offers about, disclaimer and
 * store-rating actions.
 */
package com.torrono.kisah_nabi_dan_rasul;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.belicode.btssongslyrics.AdHelper;
import com.example.jean.jcplayer.JcPlayerManagerListener;
import com.example.jean.jcplayer.general.JcStatus;
import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;
import com.gauravk.audiovisualizer.visualizer.BarVisualizer;

import java.util.ArrayList;

/**
 * Implementing JcPlayerManagerListener lets the player report status changes back here once
 * initPlaylist registers this activity.
 */
public class Song extends AppCompatActivity
    implements JcPlayerManagerListener {

  public static final String TAG = Song.class.getSimpleName();

  public JcPlayerView jcPlayerView;
  public RecyclerView playlistView;
  public PlaylistAdapter playlistAdapter;
  public BarVisualizer visualizer;
  public RelativeLayout layoutMain;
  public LinearLayout adContainer;
  public WebView lyricWebView;
  public Button lyricButton;
  /**
   * Indexed by the JcAudio position, so entry i belongs to the i-th track added in onCreate:
   * position 0 ("Nabi Adam") loads the first URL, and the eight "Lagu" tracks at the end use the
   * last eight entries. Adding, removing or reordering tracks without changing this array in step
   * shows the wrong image or throws ArrayIndexOutOfBoundsException.
   */
  public String[] lyricUrls = {
      "file:///android_asset/lirik/1nabiadam.png", "file:///android_asset/lirik/2nabiadam.png",
      "file:///android_asset/lirik/3nabiidris.png", "file:///android_asset/lirik/5nabinuh.png",
      "file:///android_asset/lirik/6nabinuh.png", "file:///android_asset/lirik/7nabihud.png",
      "file:///android_asset/lirik/8nabihud.png", "file:///android_asset/lirik/9nabisholeh.png",
      "file:///android_asset/lirik/10nabiibrahim.png", "file:///android_asset/lirik/11nabilud.png",
      "file:///android_asset/lirik/12nabilud.png", "file:///android_asset/lirik/13nabiismail.png",
      "file:///android_asset/lirik/14nabiismail.png", "file:///android_asset/lirik/15nabiishaq.png",
      "file:///android_asset/lirik/16nabiyaqub.png", "file:///android_asset/lirik/17nabiyusuf.png",
      "file:///android_asset/lirik/19nabiayub.png",
      "file:///android_asset/lirik/2020nabisuaib.png",
      "file:///android_asset/lirik/20nabisuaib.png", "file:///android_asset/lirik/21nabimusa.png",
      "file:///android_asset/lirik/22nabimusa.png", "file:///android_asset/lirik/23nabiharun.png",
      "file:///android_asset/lirik/2424nabizulkifli.png",
      "file:///android_asset/lirik/24nabizulkifli.png",
      "file:///android_asset/lirik/25nabidaud.png",
      "file:///android_asset/lirik/26nabidaud.png",
      "file:///android_asset/lirik/27nabisulaiman.png",
      "file:///android_asset/lirik/28nabisulaiman.png",
      "file:///android_asset/lirik/29nabiilyas.png", "file:///android_asset/lirik/30nabiilyasa.png",
      "file:///android_asset/lirik/31nabiyunus.png", "file:///android_asset/lirik/32nabiyunus.png",
      "file:///android_asset/lirik/33nabizakaria.png",
      "file:///android_asset/lirik/34nabiyahya.png",
      "file:///android_asset/lirik/35nabiisa.png", "file:///android_asset/lirik/36nabiisa.png",
      "file:///android_asset/lirik/37nabimuhammad.png",
      "file:///android_asset/lirik/38nabimuhammad.png",
      "file:///android_asset/lirik/lagunabiayub.png",
      "file:///android_asset/lirik/lagunabidaud.png",
      "file:///android_asset/lirik/lagunabiibrahim.png",
      "file:///android_asset/lirik/lagunabimusa.png",
      "file:///android_asset/lirik/lagunabinuh.png",
      "file:///android_asset/lirik/lagunabisulaiman.png",
      "file:///android_asset/lirik/lagunabiyunus.png",
      "file:///android_asset/lirik/lagunabiyusuf.png"
  };

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.play_song);

    adContainer = findViewById(R.id.ladView);
    layoutMain = findViewById(R.id.activity_main);
    visualizer = findViewById(R.id.bar);
    lyricWebView = findViewById(R.id.weblirik);
    // The transparent background lets the layout behind show around the lyric image.
    lyricWebView.getSettings().setJavaScriptEnabled(true);
    lyricWebView.setBackgroundColor(Color.TRANSPARENT);
    lyricButton = findViewById(R.id.btnlirik);
    AdHelper.loadBannerAd(this, adContainer);
    AdHelper.showInterstitial(this);

    playlistView = findViewById(R.id.recyclerView);
    /* Toggle between lyric and playlist */
    lyricButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        // This branch hides the lyric and shows the playlist; the two views
        // are always toggled together so only one is shown.
        if (lyricWebView.getVisibility() == View.VISIBLE) {
          lyricButton.setText("   Show Lyric   ");
          lyricWebView.setVisibility(View.GONE);
          playlistView.setVisibility(View.VISIBLE);
        } else {
          lyricButton.setText("   Hidden Lyric   ");
          lyricWebView.setVisibility(View.VISIBLE);
          playlistView.setVisibility(View.GONE);
        }
      }
    });
    /* View Jc Player */
    jcPlayerView = findViewById(R.id.jcplayer);
    // The order of the adds below sets each track's position, and that position is the index into
    // lyricUrls.
    ArrayList<JcAudio> jcAudios = new ArrayList<>();

    jcAudios.add(JcAudio.createFromAssets("Nabi Adam", "1nabiadam.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Adam 2", "11nabiadam.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Idris", "2nabiidris.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Nuh", "3nabinuh.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Nuh 2 ", "33nabinuh.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Hud", "4nabihud.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Hud 2", "44nabihud.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Sholeh", "5nabishaleh.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Ibrahim", "6nabiibrahim.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Lud", "7nabilud.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Lud 2", "77nabilud.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Ismail", "8nabiismail.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Ismail 2", "88nabiismail.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Ishaq", "9nabiishaq.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Yaqub", "10nabiyakub.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Yusuf ", "11nabiyusuf.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Ayub", "12nabiayub.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Suaib", "13nabisuaib.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Suaib 2 ", "1313nabisuaib.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Musa", "14nabimusa.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Musa 2", "1414nabimusa.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Harun", "15nabiharun.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Zulkifli", "16nabizulkifli.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Zulkifli 2", "1616nabizulkifli.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Daud", "17nabidaud.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Daud 2", "1717nabidaud.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Sulaiman", "18nabisulaiman.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Sulaiman 2", "1818nabisulaiman.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Ilyas", "19nabiilyas.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Ilyasa", "20nabiilyasa.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Yunus", "21nabiyunus.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Yunus 2", "2121nabiyunus.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Zakaria", "22nabizakaria.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Yahya", "23nabiyahya.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Isa", "24nabiisa.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Isa 2", "2424nabiisa.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Muhammad ", "25nabimuhammad.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Nabi Muhammad 2", "2525nabimuhammad.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Lagu Nabi Ayub", "s_l_ayub.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Lagu Nabi Daud", "s_l_daud.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Lagu Nabi Ibrahim", "s_l_ibrahim.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Lagu Nabi Musa", "s_l_musa.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Lagu Nabi Nuh", "s_l_nuh.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Lagu Nabi Sulaiman", "s_l_sulaiman.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Lagu Nabi Yunus ", "s_l_yunus.mp3"));
    jcAudios.add(JcAudio.createFromAssets("Lagu Nabi Yusuf", "s_l_yusuf.mp3"));

    // Registers this activity as the player listener, so the callbacks below fire; it must run
    // before getMyPlaylist is read for the adapter.
    jcPlayerView.initPlaylist(jcAudios, this);

    // The adapter gets the player's own playlist rather than jcAudios, so the rows follow whatever
    // the player holds.
    playlistAdapter = new PlaylistAdapter(this, jcPlayerView.getMyPlaylist(), layoutMain);
    // The listener lives in a static field, so it is cleared in onDestroy; an inner-class instance
    // keeps a reference to this activity and would otherwise outlive it.
    PlaylistAdapter.playlistListener = new PlaylistClickListener();
    playlistView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    playlistView.setAdapter(playlistAdapter);
    ((SimpleItemAnimator) playlistView.getItemAnimator()).setSupportsChangeAnimations(false);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Shuts the player down together with the activity.
    jcPlayerView.kill();
    PlaylistAdapter.playlistListener = null;
  }

  @Override public void onPaused(final JcStatus jcStatus) {

  }

  @Override
  public void onJcpError(Throwable t) {

  }

  /**
   * The position comes from the JcAudio inside the player status, so a wrong order in lyricUrls
   * shows here first.
   */
  @Override
  public void onContinueAudio(JcStatus jcStatus) {
    // show the lyric image of the current track
    lyricWebView.loadUrl(lyricUrls[jcStatus.getJcAudio().getPosition()]);
  }

  @Override
  public void onPlaying(JcStatus jcStatus) {
    // Same lookup as onContinueAudio, so a fresh start and a resume show the same lyric image.
    lyricWebView.loadUrl(lyricUrls[jcStatus.getJcAudio().getPosition()]);
  }

  @Override
  public void onCompletedAudio() {
    // On completion the screen goes back to the playlist, matching the state set in
    // onPreparedAudio.
    playlistView.setVisibility(View.VISIBLE);
    lyricWebView.setVisibility(View.GONE);
    lyricButton.setText("   Show Lyric   ");
    // The visualizer comes from findViewById, so the check guards against a layout without that
    // view.
    if (visualizer != null) {
      visualizer.hide();
    }
  }

  @Override
  public void onTimeChanged(final JcStatus jcStatus) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
      }
    });
  }

  @Override public void onStopped(JcStatus jcStatus) {

  }

  /**
   * Each newly prepared track starts with the playlist shown and the lyric hidden. onPlaying then
   * loads the image into the hidden WebView, so pressing the button shows it without a further
   * load.
   */
  @Override public void onPreparedAudio(JcStatus jcStatus) {
    playlistView.setVisibility(View.VISIBLE);
    lyricWebView.setVisibility(View.GONE);
    lyricButton.setText("   Show Lyric   ");
  }

  public class PlaylistClickListener implements PlaylistAdapter.PlaylistListener {

  }
  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_main, menu);
    // Returning true makes the inflated menu visible.
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    // builder and listener are assigned only in the two dialog cases; every other path returns
    // before they are used below.
    AlertDialog.Builder builder;
    DialogInterface.OnClickListener listener;
    int id = item.getItemId();

    // The about and disclaimer cases break out to the shared dialog code after the switch; the
    // rate case and the default return directly.
    switch (id) {
      case R.id.menu_about:
        builder = new AlertDialog.Builder(this);
        builder.setMessage("Aplikasi Edukasi ini di kembangkan oleh Developer Sunny Learning")
            .setTitle("About");
        // Used as the "Ok" button after the switch; it only closes the dialog.
        listener = new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        };
        break;
      case R.id.menu_disclamer:
        builder = new AlertDialog.Builder(this);
        // Besides "Ok", the disclaimer gets a positive button that opens an e-mail composer;
        // ACTION_SENDTO with a mailto URI limits the choice to mail apps.
        builder.setMessage("Aplikasi ini hanya dikembangkan untuk tujuan mempermudah anak dalam belajar sambil bermain, hak cipta dari lagu yang ada di aplikasi ini resmi milik label rekaman dan bukan dari aplikasi ini. jika ada masukan atau laporan silahkan menghubungi developer melalui email. Terimakasih").setTitle("Disclaimer")
            .setPositiveButton("Email To",new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO)
                    .setData(Uri.parse("mailto:developer@mail.example"));
                // Catching the exception means the tap does nothing instead of crashing when no
                // app accepts the intent.
                try {
                  startActivity(emailIntent);
                } catch (ActivityNotFoundException ex) {
                  // no e-mail app available
                }
              }
            });
        listener = new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        };

        break;

      case R.id.menu_rate:
        // The market scheme opens this package's page in an installed store app.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store out of this app's back stack once the user leaves it, and
        // NEW_DOCUMENT with MULTIPLE_TASK open it as a separate task.
        myAppLinkToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {

          startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException activityNotFoundException) {
          // Runs when no app handles the market scheme, opening the store's web page for the same
          // package instead.
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
              "http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
    // Both dialog cases end here, sharing one "Ok" button built from the listener set in their
    // branch.
    builder.setNegativeButton("Ok", listener);
    builder.show();
    return true;
  }

  /**
   * The player notification is created on both pause and stop, so playback stays controllable
   * while the activity is not in front.
   */
  @Override public void onPause() {
    super.onPause();
    jcPlayerView.createNotification();
  }

  @Override public void onStop() {
    jcPlayerView.createNotification();
    super.onStop();
  }
}
