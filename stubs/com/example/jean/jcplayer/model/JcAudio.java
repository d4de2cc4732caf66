// Stand-in for the jcplayer audio library's JcAudio (not served here): one track, its title, its
// asset path and its position in the player's playlist.
package com.example.jean.jcplayer.model;

public class JcAudio {
    private final String title;
    private final String path;
    private int position;

    public JcAudio(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public static JcAudio createFromAssets(String title, String assetPath) {
        return new JcAudio(title, assetPath);
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
