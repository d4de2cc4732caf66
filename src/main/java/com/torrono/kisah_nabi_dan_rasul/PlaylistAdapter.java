/*
 * Adapter for the song screen's track list. updateProgress stores which row is playing and the
 * latest times, then asks RecyclerView to rebind the affected rows. onBindViewHolder reads that
 * stored state for every row it binds. Rows carry no state of their own. Each click looks up the
 * player view again and passes it the row's JcAudio.
 */
package com.torrono.kisah_nabi_dan_rasul;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;

import java.util.List;

/**
 * One row per track, with its title and, on the playing track's row, its progress. Tapping a row
 * plays that track in the player view that the screen's root layout holds.
 */
public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.ViewHolder> {

    public interface PlaylistListener {
    }

    public static PlaylistListener playlistListener;

    public final Context context;
    public final List<JcAudio> playlist;
    public final RelativeLayout rootLayout;
    /**
     * -1 means no track has reported progress yet; while it is negative, updateProgress skips
     * notifying a previous row.
     */
    public int playingPosition = -1;
    /**
     * One pair for the whole list, so every bound row uses the same maximum; both stay 0 until the
     * first update.
     */
    public long currentPosition, duration;

    public PlaylistAdapter(Context context, List<JcAudio> playlist, RelativeLayout rootLayout) {
        this.context = context;
        this.playlist = playlist;
        this.rootLayout = rootLayout;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_playlist, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final JcAudio audio = playlist.get(position);
        holder.title.setText(audio.getTitle());
        // The duration is cast to int, so lengths past Integer.MAX_VALUE would wrap; before any
        // update the max is 0.
        holder.progress.setMax((int) duration);
        // Non-playing rows are reset to 0 explicitly because recycled holders keep the progress of
        // the row they showed before.
        holder.progress.setProgress(position == playingPosition ? (int) currentPosition : 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looked up in the root layout on every click instead of kept in a field. A layout
                // without R.id.jcplayer makes this null and the next line throws.
                JcPlayerView player = rootLayout.findViewById(R.id.jcplayer);
                player.playAudio(audio);
            }
        });
    }

    @Override
    public int getItemCount() {
        return playlist.size();
    }

    /**
     * Example: row 3 is at 1000 of 5000, then row 4 starts. previous=3 differs from 4, so row 3 is
     * rebound with progress 0 and row 4 with the new times. Ticks for the same track rebind only
     * that row.
     */
    public void updateProgress(int position, long currentPosition, long duration) {
        int previous = playingPosition;
        playingPosition = position;
        this.currentPosition = currentPosition;
        this.duration = duration;
        // Skips the first update, when previous is still -1 and there is no earlier row to clear.
        if (previous != position && previous >= 0) {
            notifyItemChanged(previous);
        }
        // position must be a valid adapter index, since it comes straight from the track's
        // playlist position.
        notifyItemChanged(position);
    }

    /**
     * Finds the title and progress views once per inflated row, so binding does no lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ProgressBar progress;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txtTitle);
            progress = itemView.findViewById(R.id.progress);
        }
    }
}
