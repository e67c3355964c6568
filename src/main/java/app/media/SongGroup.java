package app.media;

import com.lzx.starrysky.SongInfo;

import java.util.ArrayList;

public class SongGroup {
    public String artist;
    public String title;
    public ArrayList<SongInfo> songs;
}
