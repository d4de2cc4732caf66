// Stand-in for the audio visualizer library's BarVisualizer (not served here): a renderer, so a
// plain view that draws no bars; j is the field Song sets when a track completes.
package com.gauravk.audiovisualizer.visualizer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class BarVisualizer extends View {
    public boolean j;

    public BarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }
}
