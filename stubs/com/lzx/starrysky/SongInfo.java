// Replacement for StarrySky's SongInfo: one song, with the letter getters/setters the app calls; Parcelable, and
// Serializable for the song lists the app caches.
package com.lzx.starrysky;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.Objects;

public class SongInfo implements Parcelable, Serializable {
    private String albumId = "", album = "", artist = "", artistId = "", downloadUrl = "", lyric = "",
            cover = "", id = "", title = "", songUrl = "", type = "", yMusicUrl = "";
    private int trackNumber;
    private boolean mv;

    public SongInfo() {
    }

    public String a() { return albumId; }
    public String c() { return album; }
    public String e() { return artist; }
    public String j() { return artistId; }
    public String l() { return downloadUrl; }
    public String n() { return lyric; }
    public String o() { return cover; }
    public String p() { return id; }
    public String q() { return title; }
    public String r() { return songUrl; }
    public int t() { return trackNumber; }
    public String u() { return type; }
    public String v() { return yMusicUrl; }
    public boolean x() { return mv; }

    // a song whose url is a file on the device
    public boolean w() { return !TextUtils.isEmpty(songUrl) && !songUrl.startsWith("http"); }

    public void y(String v) { albumId = v; }
    public void z(String v) { album = v; }
    public void A(String v) { artist = v; }
    public void B(String v) { artistId = v; }
    public void D(String v) { downloadUrl = v; }
    public void E(String v) { lyric = v; }
    public void F(boolean v) { mv = v; }
    public void G(String v) { cover = v; }
    public void H(String v) { id = v; }
    public void I(String v) { title = v; }
    public void J(String v) { songUrl = v; }
    public void L(int v) { trackNumber = v; }
    public void M(String v) { type = v; }
    public void N(String v) { yMusicUrl = v; }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof SongInfo && !TextUtils.isEmpty(id) && id.equals(((SongInfo) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStringArray(new String[]{albumId, album, artist, artistId, downloadUrl, lyric, cover, id, title, songUrl, type, yMusicUrl});
        out.writeInt(trackNumber);
        out.writeInt(mv ? 1 : 0);
    }

    public static final Creator<SongInfo> CREATOR = new Creator<SongInfo>() {
        @Override
        public SongInfo createFromParcel(Parcel in) {
            String[] s = in.createStringArray();
            SongInfo song = new SongInfo();
            song.albumId = s[0];
            song.album = s[1];
            song.artist = s[2];
            song.artistId = s[3];
            song.downloadUrl = s[4];
            song.lyric = s[5];
            song.cover = s[6];
            song.id = s[7];
            song.title = s[8];
            song.songUrl = s[9];
            song.type = s[10];
            song.yMusicUrl = s[11];
            song.trackNumber = in.readInt();
            song.mv = in.readInt() == 1;
            return song;
        }

        @Override
        public SongInfo[] newArray(int size) {
            return new SongInfo[size];
        }
    };
}
