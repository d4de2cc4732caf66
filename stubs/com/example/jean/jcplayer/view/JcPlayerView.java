// Stand-in for the jcplayer audio library's JcPlayerView (not served here): a small working player
// that plays asset tracks through android.media.MediaPlayer and calls the listener back.
package com.example.jean.jcplayer.view;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.example.jean.jcplayer.JcPlayerManagerListener;
import com.example.jean.jcplayer.general.JcStatus;
import com.example.jean.jcplayer.general.errors.OnInvalidPathListener;
import com.example.jean.jcplayer.model.JcAudio;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class JcPlayerView extends LinearLayout {
    private static final String CHANNEL = "jcplayer";
    private static final int NOTIFICATION_ID = 1;

    private final List<JcAudio> playlist = new ArrayList<>();
    private final Button playPauseButton;
    private JcPlayerManagerListener listener;
    private MediaPlayer player;
    private JcAudio currentAudio;
    private boolean paused;

    private final Runnable timeTicker = new Runnable() {
        @Override
        public void run() {
            listener.onTimeChanged(status());
            postDelayed(this, 1000);
        }
    };

    /**
     * Builds only a play/pause button; the library's view inflates a fuller layout, with previous
     * and next buttons, a seek bar and time labels.
     */
    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playPauseButton = new Button(context);
        playPauseButton.setText("Play");
        playPauseButton.setOnClickListener(v -> playPause());
        addView(playPauseButton);
    }

    public void initPlaylist(List<JcAudio> audios, JcPlayerManagerListener listener) {
        playlist.clear();
        playlist.addAll(audios);
        for (int i = 0; i < playlist.size(); i++) {
            playlist.get(i).setPosition(i);
        }
        this.listener = listener;
    }

    public List<JcAudio> getMyPlaylist() {
        return playlist;
    }

    public void playAudio(JcAudio audio) {
        releasePlayer();
        player = new MediaPlayer();
        try (AssetFileDescriptor afd = getContext().getAssets().openFd(audio.getPath())) {
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        } catch (IOException e) {
            releasePlayer();
            if (listener instanceof OnInvalidPathListener) {
                ((OnInvalidPathListener) listener).onPathError(audio);
            } else {
                listener.onJcpError(e);
            }
            return;
        }
        currentAudio = audio;
        player.setOnPreparedListener(mp -> {
            listener.onPreparedAudio(status());
            start();
            listener.onPlaying(status());
        });
        player.setOnCompletionListener(mp -> {
            stopTicker();
            listener.onCompletedAudio();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            stopTicker();
            listener.onJcpError(new IOException(audio.getPath() + ": MediaPlayer error " + what));
            return true;
        });
        player.prepareAsync();
    }

    private void playPause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            paused = true;
            stopTicker();
            listener.onPaused(status());
        } else if (player != null && paused) {
            start();
            listener.onContinueAudio(status());
        } else if (!playlist.isEmpty()) {
            playAudio(currentAudio != null ? currentAudio : playlist.get(0));
        }
    }

    private void start() {
        player.start();
        paused = false;
        playPauseButton.setText("Pause");
        post(timeTicker);
    }

    private void stopTicker() {
        removeCallbacks(timeTicker);
        playPauseButton.setText("Play");
    }

    private JcStatus status() {
        return new JcStatus(currentAudio, player.getDuration(), player.getCurrentPosition());
    }

    private void releasePlayer() {
        stopTicker();
        paused = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void createNotification() {
        if (currentAudio == null) {
            return;
        }
        NotificationManagerCompat manager = NotificationManagerCompat.from(getContext());
        manager.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL,
                NotificationManagerCompat.IMPORTANCE_LOW).setName("Player").build());
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(getContext(), CHANNEL)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(currentAudio.getTitle())
                .build());
    }

    public void kill() {
        releasePlayer();
        NotificationManagerCompat.from(getContext()).cancel(NOTIFICATION_ID);
    }
}
