/*
 * Plays a fixed list of bundled audio tracks with JcPlayerView and shows a lyric image from the
 * app assets for each track in a WebView. initPlaylist builds the track list and hands it to the
 * player with this activity as listener. It then fills the RecyclerView through PlaylistAdapter,
 * whose static listener is set there and cleared in onDestroy. The lyric button swaps between the
 * playlist and the lyric view. Player callbacks load the current track's image, return to the
 * playlist on pause or completion, and forward time updates to the UI thread.
 */
package com.torrono.kisah_nabi_dan_rasul;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.belicode.btssongslyrics.AdHelper;
import com.belicode.btssongslyrics.TimeChangedRunnable;
import com.example.jean.jcplayer.JcPlayerManagerListener;
import com.example.jean.jcplayer.general.JcStatus;
import com.example.jean.jcplayer.general.errors.OnInvalidPathListener;
import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;

import java.util.ArrayList;

public class SongActivity extends AppCompatActivity implements OnInvalidPathListener, JcPlayerManagerListener {

    public LinearLayout adLayout;
    public RecyclerView playlistRecycler;
    public JcPlayerView jcPlayerView;
    public PlaylistAdapter playlistAdapter;
    public RelativeLayout rootLayout;
    public WebView lyricWebView;
    public Button lyricButton;
    /**
     * onPlaying and onPreparedAudio index this array with the track position the player reports,
     * so it pairs with the list built in initPlaylist by order. Both hold 46 entries: 38 story
     * tracks followed by 8 songs, with the Yusuf image and the Nabi Yusuf track at the same place
     * in each. Adding, removing or reordering a track needs the same change here, or another
     * track's image is loaded.
     */
    public final String[] lyricImages = {"file:///android_asset/lirik/1nabiadam.png",
            "file:///android_asset/lirik/2nabiadam.png",
            "file:///android_asset/lirik/3nabiidris.png",
            "file:///android_asset/lirik/5nabinuh.png",
            "file:///android_asset/lirik/6nabinuh.png",
            "file:///android_asset/lirik/7nabihud.png",
            "file:///android_asset/lirik/8nabihud.png",
            "file:///android_asset/lirik/9nabisholeh.png",
            "file:///android_asset/lirik/10nabiibrahim.png",
            "file:///android_asset/lirik/11nabilud.png",
            "file:///android_asset/lirik/12nabilud.png",
            "file:///android_asset/lirik/13nabiismail.png",
            "file:///android_asset/lirik/14nabiismail.png",
            "file:///android_asset/lirik/15nabiishaq.png",
            "file:///android_asset/lirik/16nabiyaqub.png",
            "file:///android_asset/lirik/17nabiyusuf.png",
            "file:///android_asset/lirik/19nabiayub.png",
            "file:///android_asset/lirik/2020nabisuaib.png",
            "file:///android_asset/lirik/20nabisuaib.png",
            "file:///android_asset/lirik/21nabimusa.png",
            "file:///android_asset/lirik/22nabimusa.png",
            "file:///android_asset/lirik/23nabiharun.png",
            "file:///android_asset/lirik/2424nabizulkifli.png",
            "file:///android_asset/lirik/24nabizulkifli.png",
            "file:///android_asset/lirik/25nabidaud.png",
            "file:///android_asset/lirik/26nabidaud.png",
            "file:///android_asset/lirik/27nabisulaiman.png",
            "file:///android_asset/lirik/28nabisulaiman.png",
            "file:///android_asset/lirik/29nabiilyas.png",
            "file:///android_asset/lirik/30nabiilyasa.png",
            "file:///android_asset/lirik/31nabiyunus.png",
            "file:///android_asset/lirik/32nabiyunus.png",
            "file:///android_asset/lirik/33nabizakaria.png",
            "file:///android_asset/lirik/34nabiyahya.png",
            "file:///android_asset/lirik/35nabiisa.png",
            "file:///android_asset/lirik/36nabiisa.png",
            "file:///android_asset/lirik/37nabimuhammad.png",
            "file:///android_asset/lirik/38nabimuhammad.png",

            "file:///android_asset/lirik/lagunabiayub.png",
            "file:///android_asset/lirik/lagunabidaud.png",
            "file:///android_asset/lirik/lagunabiibrahim.png",
            "file:///android_asset/lirik/lagunabimusa.png",
            "file:///android_asset/lirik/lagunabinuh.png",
            "file:///android_asset/lirik/lagunabisulaiman.png",
            "file:///android_asset/lirik/lagunabiyunus.png",
            "file:///android_asset/lirik/lagunabiyusuf.png",
    };

    /**
     * An instance becomes PlaylistAdapter's static listener in initPlaylist. As a non-static inner
     * class it keeps a reference to this activity, so onDestroy sets that static field back to
     * null.
     */
    public final class SongPlaylistListener implements PlaylistAdapter.PlaylistListener{

    }
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_song);
        adLayout = findViewById(R.id.ladView);

        // rootLayout is passed to PlaylistAdapter in initPlaylist.
        rootLayout = findViewById(R.id.activity_main);

        lyricWebView = findViewById(R.id.weblirik);
        lyricWebView.getSettings().setJavaScriptEnabled(true);
        // A transparent background lets the layout behind show through around the
        // lyric image.
        lyricWebView.setBackgroundColor(Color.TRANSPARENT);
        lyricButton = findViewById(R.id.btnlirik);

        AdHelper.loadBannerAd(this,adLayout);
        // This has to run before initPlaylist and before the lyric button can be pressed, because
        // both use playlistRecycler and jcPlayerView, which it looks up.
        initComponents();
        lyricButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lyric view and the playlist are shown one at a time. The button label names
                // what the next press will do.
                if (lyricWebView.getVisibility() == View.VISIBLE) {
                    lyricButton.setText("   Show Lyric   ");
                    lyricWebView.setVisibility(View.GONE);
                    playlistRecycler.setVisibility(View.VISIBLE);

                } else {
                    lyricButton.setText("   Hidden Lyric   ");
                    lyricWebView.setVisibility(View.VISIBLE);
                    playlistRecycler.setVisibility(View.GONE);
                }
            }

        });

        // Runs last, after every view is found. It registers this activity with the player, whose
        // callbacks touch lyricWebView, lyricButton and playlistRecycler.
        initPlaylist();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The notification is created on pause and again on stop, so it is in place whenever the
        // screen leaves the foreground.
        jcPlayerView.createNotification();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the player when the activity ends. Clearing the static listener drops the
        // adapter's last path back to this activity.
        jcPlayerView.kill();
        PlaylistAdapter.playlistListener = null;

    }

    @Override
    public final void onStop() {
        // Unlike onPause, the notification is created here before the superclass call.
        jcPlayerView.createNotification();
        super.onStop();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the about entry is handled here, and it returns true to mark the item consumed.
        // Every other item goes to the superclass.
        if (id == R.id.menu_about) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Studio Ceria adalah salah satu pengembang aplikasi edukasi anak.")
                    .setTitle("About")
                    .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                           dialog.dismiss();
                        }
                    });
            builder.show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void initComponents() {
        playlistRecycler = findViewById(R.id.recyclerView);
        jcPlayerView = findViewById(R.id.jcplayer);
    }

    private void initPlaylist() {
        // The order of additions sets each track's position and therefore its lyric image in
        // lyricImages. The first argument is the shown title, and the second names an audio file
        // in the app assets.
        ArrayList<JcAudio> jcAudios = new ArrayList<>();
        jcAudios.add(JcAudio.createFromAssets("Nabi Adam", "1nabiadam.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Adam 2", "11nabiadam.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Idris","2nabiidris.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Nuh","3nabinuh.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Nuh 2 ","33nabinuh.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Hud","4nabihud.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Hud 2","44nabihud.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Sholeh","5nabishaleh.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Ibrahim","6nabiibrahim.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Lud","7nabilud.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Lud 2","77nabilud.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Ismail","8nabiismail.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Ismail 2","88nabiismail.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Ishaq","9nabiishaq.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Yaqub","10nabiyakub.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Yusuf ","11nabiyusuf.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Ayub","12nabiayub.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Suaib","13nabisuaib.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Suaib 2 ","1313nabisuaib.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Musa","14nabimusa.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Musa 2","1414nabimusa.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Harun","15nabiharun.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Zulkifli","16nabizulkifli.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Zulkifli 2","1616nabizulkifli.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Daud","17nabidaud.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Daud 2","1717nabidaud.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Sulaiman","18nabisulaiman.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Sulaiman 2","1818nabisulaiman.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Ilyas","19nabiilyas.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Ilyasa","20nabiilyasa.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Yunus","21nabiyunus.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Yunus 2","2121nabiyunus.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Zakaria","22nabizakaria.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Yahya","23nabiyahya.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Isa","24nabiisa.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Isa 2","2424nabiisa.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Muhammad ","25nabimuhammad.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nabi Muhammad 2","2525nabimuhammad.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Lagu Nabi Ayub","s_l_ayub.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Lagu Nabi Daud","s_l_daud.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Lagu Nabi Ibrahim","s_l_ibrahim.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Lagu Nabi Musa","s_l_musa.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Lagu Nabi Nuh","s_l_nuh.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Lagu Nabi Sulaiman","s_l_sulaiman.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Lagu Nabi Yunus ","s_l_yunus.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Lagu Nabi Yusuf","s_l_yusuf.mp3"));

        // This activity implements both player listener interfaces and is handed to the player
        // here. The adapter is then built from the player's own list, from getMyPlaylist, rather
        // than from jcAudios.
        jcPlayerView.initPlaylist(jcAudios, this);
        playlistAdapter = new PlaylistAdapter(this, jcPlayerView.getMyPlaylist(), rootLayout);
        PlaylistAdapter.playlistListener = new SongPlaylistListener();

        playlistRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The next line turns off change animations, so item updates redraw in place without a
        // cross-fade. Its cast relies on the recycler's item animator being a SimpleItemAnimator.
        playlistRecycler.setAdapter(playlistAdapter);
        ((SimpleItemAnimator) playlistRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public final void onCompletedAudio() {
        // When a track completes, the playlist comes back and the label is reset to match the
        // hidden lyric view.
        playlistRecycler.setVisibility(View.VISIBLE);
        lyricWebView.setVisibility(View.GONE);
        lyricButton.setText("   Show Lyric   ");
    }

    @Override
    public final void onPaused(JcStatus jcStatus) {
        // Pausing also hides the lyric view and brings the playlist back.
        playlistRecycler.setVisibility(View.VISIBLE);
        lyricWebView.setVisibility(View.GONE);
    }

    @Override
    public final void onContinueAudio(JcStatus jcStatus) {
    }

    @Override
    public final void onJcpError(Throwable throwable) {
    }

    @Override
    public final void onPlaying(JcStatus jcStatus) {
        // The image is loaded on both prepare and play, so the lyric view already holds the
        // current track's image when the user next opens it.
        lyricWebView.loadUrl(lyricImages[jcStatus.getJcAudio().getPosition()]);
    }

    @Override
    public final void onPreparedAudio(JcStatus jcStatus) {
        lyricWebView.loadUrl(lyricImages[jcStatus.getJcAudio().getPosition()]);
    }

    @Override
    public final void onStopped(JcStatus jcStatus) {

    }

    @Override
    public final void onTimeChanged(JcStatus jcStatus) {
        // runOnUiThread runs the TimeChangedRunnable at once on the UI thread, or posts it there
        // from any other thread, because views may only be changed from that thread.
        runOnUiThread(new TimeChangedRunnable(this,jcStatus));

    }

    @Override
    public final void onPathError(JcAudio jcAudio) {
        // The failing audio path is shown in a long toast.
        Toast.makeText(this, jcAudio.getPath() + " with problems", Toast.LENGTH_LONG).show();

    }
}
