/*
 * Carries one JcStatus snapshot so a single time update can be run later as a Runnable. It pushes
 * that update into the song screen's playlist adapter.
 */
package com.belicode.btssongslyrics;

import com.example.jean.jcplayer.general.JcStatus;
import com.torrono.kisah_nabi_dan_rasul.SongActivity;

/**
 * Shows a time update's progress on the row of its track in the song screen's playlist.
 */
public class TimeChangedRunnable implements Runnable {

    private final SongActivity activity;
    private final JcStatus jcStatus;

    public TimeChangedRunnable(SongActivity activity, JcStatus jcStatus) {
        this.activity = activity;
        this.jcStatus = jcStatus;
    }

    @Override
    public void run() {
        // The track's playlist position picks the row, the current position becomes the bar's
        // progress, and the duration becomes its maximum.
        activity.playlistAdapter.updateProgress(jcStatus.getJcAudio().getPosition(),
                jcStatus.getCurrentPosition(), jcStatus.getDuration());
    }
}
