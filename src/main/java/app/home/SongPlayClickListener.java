package app.home;

import android.view.View;

import com.lzx.starrysky.SongInfo;

import java.util.List;

import player.PlayerManager;
import player.control.PlayerControl;

public final class SongPlayClickListener implements View.OnClickListener {

    public final SongAdapter adapterHolder;
    public final SongInfo song;

    public SongPlayClickListener(SongAdapter adapterHolder, SongInfo song) {
        this.adapterHolder = adapterHolder;
        this.song = song;
    }

    @Override
    public final void onClick(View view) {
        SongAdapter adapter = this.adapterHolder;
        SongInfo song = this.song;
        PlayerControl control = PlayerManager.control();
        List items = adapter.items;
        control.playMusic(items, items.indexOf(song));
    }
}
