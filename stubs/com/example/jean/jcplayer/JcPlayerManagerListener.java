// Stand-in for the jcplayer audio library's JcPlayerManagerListener (not served here).
package com.example.jean.jcplayer;

import com.example.jean.jcplayer.general.JcStatus;

public interface JcPlayerManagerListener {
    void onPreparedAudio(JcStatus status);

    void onPlaying(JcStatus status);

    void onPaused(JcStatus status);

    void onContinueAudio(JcStatus status);

    void onStopped(JcStatus status);

    void onCompletedAudio();

    void onTimeChanged(JcStatus status);

    void onJcpError(Throwable throwable);
}
