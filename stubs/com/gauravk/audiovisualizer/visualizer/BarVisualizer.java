// Stand-in for the audio visualizer library's BarVisualizer (not served here): a renderer, so a
// plain view that draws no bars; hide() only turns its visualization flag off, which Song does
// when a track completes.
package com.gauravk.audiovisualizer.visualizer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class BarVisualizer extends View {
    public boolean isVisualizationEnabled = true;

    public BarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public void hide() {
        isVisualizationEnabled = false;
    }
}
