/*
 * Bundles a song with preload and autoPlay flags.
 */
package app.playback;

import com.lzx.starrysky.SongInfo;

public class PlayRequest {
    public SongInfo songInfo;
    public boolean preload;
    public boolean autoPlay;

    /**
     * The argument order differs from the fields: autoPlay first, then preload, then the song.
     */
    public PlayRequest(boolean autoPlay, boolean preload, SongInfo songInfo){
        this.autoPlay = autoPlay;
        this.songInfo = songInfo;
        this.preload = preload;
    }
}
