/*
 * Holds one download's details in fields that parallel the Downloading table columns.
 */
package app.model;

import com.lzx.starrysky.SongInfo;

public class DownloadTask {
    public String albumName;
    public String artistName;
    public int id;
    public String image;
    public String path;
    public String title;
    public String ymusicUrl;
    public int status = 0;
    public int speed;
    public long completed;
    public long total;
    public String musicType;
    public int isMv;
    public String downloadUrl;

    public DownloadTask(){

    }

    /**
     * Fills fields from the song info and the caller's values, storing isMv as 1 or 0 for the
     * integer column; status starts at 0 and speed, completed and total stay zero.
     */
    public DownloadTask(SongInfo info, String fullPath, boolean isMv, int id){
        this.title = info.q();
        this.path = fullPath;
        this.musicType = info.u();
        this.downloadUrl = info.l();
        this.ymusicUrl = info.v();
        this.isMv = isMv ? 1 : 0;
        this.albumName = info.c();
        this.artistName = info.e();
        this.id = id;
        this.image = info.o();
    }
}
