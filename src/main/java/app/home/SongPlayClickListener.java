/*
 * Plays the tapped song as part of its adapter's full data list. PlayerManager receives that list
 * plus the song's position from indexOf, which uses equals and returns the first match, or -1 when
 * the song is not present.
 */
package app.home;

import android.view.View;

import com.lzx.starrysky.SongInfo;

import java.util.List;

import app.adapter.BaseRecyclerAdapter;

import player.PlayerManager;

public final class SongPlayClickListener implements View.OnClickListener {

    public final BaseRecyclerAdapter adapterHolder;
    public final SongInfo song;

    public SongPlayClickListener(BaseRecyclerAdapter adapterHolder, SongInfo song) {
        this.adapterHolder = adapterHolder;
        this.song = song;
    }

    @Override
    public final void onClick(View view) {
        BaseRecyclerAdapter adapter = this.adapterHolder;
        SongInfo song = this.song;
        PlayerManager control = PlayerManager.getInstance();
        List items = adapter.data;
        control.playMusic(items, items.indexOf(song));
    }
}
