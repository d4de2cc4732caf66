/*
 * Robolectric tests for the song screen, using the MediaPlayer shadow with a fixed 5000 ms length
 * for every track. Tests tap rows through row(), which lays the list out so the tapped holder
 * exists. They then idle the main looper, so preparation and the one-second ticks run. The shadows
 * collected in players show the player's state after each step.
 */
package com.torrono.kisah_nabi_dan_rasul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jean.jcplayer.model.JcAudio;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SongActivityTest {

    /**
     * Filled in creation order, so index 0 is the first MediaPlayer built during the test.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private ActivityController<SongActivity> controller;
    private SongActivity activity;

    @Before
    public void setUp() {
        // Every data source reports a 5000 ms duration and a 0 ms preparation delay, so
        // preparation completes on the next looper idle.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // setup drives create, start and resume, so the list and player are ready before any test
        // runs.
        controller = Robolectric.buildActivity(SongActivity.class).setup();
        activity = controller.get();
    }

    /** Lays the list out around row n and returns that row. */
    static View row(RecyclerView list, int n) {
        // Scrolling alone does not create views. The measure and layout at 480 by 800 make
        // RecyclerView bind the rows around n; without them the lookup below returns null.
        list.scrollToPosition(n);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    private void play(int n) {
        row(activity.playlistRecycler, n).performClick();
        // Running the looper lets the prepared callback fire, which starts playback.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheTracksWithTheirTitles() {
        // 46 tracks; the first and last titles check both ends of the list.
        assertEquals(46, activity.playlistRecycler.getAdapter().getItemCount());
        assertEquals("Nabi Adam", ((TextView) row(activity.playlistRecycler, 0).findViewById(R.id.txtTitle)).getText());
        assertEquals("Lagu Nabi Yusuf", ((TextView) row(activity.playlistRecycler, 45).findViewById(R.id.txtTitle)).getText());
    }

    @Test
    public void tappingARowPlaysThatTrackAndLoadsItsLyric() {
        play(45);
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // The loaded lyric must be the entry with the same index as the tapped row.
        assertEquals(activity.lyricImages[45], shadowOf(activity.lyricWebView).getLastLoadedUrl());
    }

    @Test
    public void lyricButtonSwapsAndPauseOrCompletionBringsTheListBack() {
        activity.lyricButton.performClick();
        assertEquals(View.VISIBLE, activity.lyricWebView.getVisibility());
        assertEquals(View.GONE, activity.playlistRecycler.getVisibility());
        // The button texts carry three spaces on each side, and the assertions compare them
        // exactly.
        assertEquals("   Hidden Lyric   ", activity.lyricButton.getText().toString());
        activity.lyricButton.performClick();
        assertEquals(View.GONE, activity.lyricWebView.getVisibility());
        assertEquals("   Show Lyric   ", activity.lyricButton.getText().toString());

        play(1);
        // The first child of the JcPlayerView used here is its play/pause button.
        View playPause = activity.jcPlayerView.getChildAt(0);
        activity.lyricButton.performClick();
        // Pausing while the lyric is shown must bring the list back and hide the lyric.
        playPause.performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, players.get(0).getState());
        assertEquals(View.VISIBLE, activity.playlistRecycler.getVisibility());
        assertEquals(View.GONE, activity.lyricWebView.getVisibility());

        // Resuming and showing the lyric again sets up the completion case.
        playPause.performClick();
        activity.lyricButton.performClick();
        // 5100 ms passes the 5000 ms length, so completion fires and must again restore the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, players.get(0).getState());
        assertEquals(View.VISIBLE, activity.playlistRecycler.getVisibility());
        assertEquals(View.GONE, activity.lyricWebView.getVisibility());
    }

    @Test
    public void timeUpdatesShowProgressOnThePlayingRow() {
        play(1);
        // The ticker posts every 1000 ms, so after 2000 ms at least one update carries a position
        // of 1000 or more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        ProgressBar progress = activity.playlistRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.progress);
        assertEquals(5000, progress.getMax());
        assertTrue(progress.getProgress() >= 1000);
        // Row 0 is not playing, so its bar must stay at 0.
        assertEquals(0, ((ProgressBar) activity.playlistRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.progress)).getProgress());
    }

    @Test
    public void anAssetThatCannotBePlayedGivesAToast() {
        // The asset does not exist, so opening it fails and the player reports an error instead of
        // preparing.
        activity.jcPlayerView.playAudio(JcAudio.createFromAssets("Missing", "missing.mp3"));
        assertEquals("missing.mp3 with problems", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingPostsTheNotificationAndDestroyingReleasesThePlayer() {
        play(0);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Pausing the activity must post exactly one notification, titled with the playing track.
        controller.pause();
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Nabi Adam", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Destroying must release the player (state END) and cancel the notification.
        controller.stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void aboutMenuItemOpensItsDialog() {
        shadowOf(activity).clickMenuItem(R.id.menu_about);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Studio Ceria adalah salah satu pengembang aplikasi edukasi anak.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
