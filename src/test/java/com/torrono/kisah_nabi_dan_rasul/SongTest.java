/*
 * Robolectric tests for the Song screen, with every track 1000 ms long. They cover playback with
 * lyrics and what completion does to the list, lyric view and visualizer. They also cover the
 * about and disclaimer dialogs, the disclaimer's mail action, and the rate item choosing between a
 * store link and a web link.
 */
package com.torrono.kisah_nabi_dan_rasul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SongTest {

    private Song activity;

    @Before
    public void setUp() {
        // A 1000 ms length lets completion be reached with a short idle below.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity = Robolectric.buildActivity(Song.class).setup().get();
    }

    /**
     * Reads the message text of the most recently shown dialog.
     */
    private String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void playsATrackWithItsLyricAndCompletionBringsTheListBack() {
        assertEquals(46, activity.playlistView.getAdapter().getItemCount());
        // Reuses SongActivityTest's row helper so the tapped holder exists.
        SongActivityTest.row(activity.playlistView, 5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.lyricUrls[5], shadowOf(activity.lyricWebView).getLastLoadedUrl());

        activity.lyricButton.performClick();
        // 1100 ms passes the 1000 ms length, so completion must undo the lyric view just opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(View.VISIBLE, activity.playlistView.getVisibility());
        assertEquals(View.GONE, activity.lyricWebView.getVisibility());
        // Completion must also hide the visualizer; the visualizer view here records that in its
        // flag.
        assertFalse(activity.visualizer.isVisualizationEnabled);
    }

    @Test
    public void aboutAndDisclaimerShowTheirDialogsAndEmailToSendsMail() {
        shadowOf(activity).clickMenuItem(R.id.menu_about);
        assertTrue(dialogMessage().startsWith("Aplikasi Edukasi ini"));

        // The disclaimer's positive button must start an ACTION_SENDTO mail intent; the idle lets
        // the click's work finish first.
        shadowOf(activity).clickMenuItem(R.id.menu_disclamer);
        assertTrue(dialogMessage().startsWith("Aplikasi ini hanya dikembangkan"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:developer@mail.example", email.getDataString());
    }

    @Test
    public void rateOpensTheMarketOrElseTheWebPage() {
        String market = "market://details?id=" + activity.getPackageName();
        String web = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
        // With activity checking on, startActivity throws when no activity resolves the intent, so
        // only intents given a handler below can start.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), handler());

        shadowOf(activity).clickMenuItem(R.id.menu_rate);
        // Only the web link resolves, so the market start fails and the web link is the one
        // started.
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());

        // Once the market link also resolves, the same menu item must start it instead.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(market)), handler());
        shadowOf(activity).clickMenuItem(R.id.menu_rate);
        assertEquals(market, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /**
     * A minimal ResolveInfo that lets the package manager resolve the registered intent to some
     * activity.
     */
    private static ResolveInfo handler() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store.example";
        info.activityInfo.name = "store.example.Details";
        return info;
    }
}
