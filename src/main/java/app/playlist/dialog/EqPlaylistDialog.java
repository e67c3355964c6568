/*
 * Builds a bottom sheet that lists MusicEQActivity.playlist, one queue_item row per song, and
 * scrolls it to the song passed in as nowPlaying. Each row marks the current song in the accent
 * colour and opens a popup menu through MenuClickListener. It offers a download button through
 * DownloadClickListener when allowed, and hands a row tap to SongSelectListener along with this
 * dialog and the activity.
 */
package app.playlist.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;
import com.welvimex.musicmp3.ui.MusicEQActivity;
import com.welvimex.musicmp3.utils.WrapContentLinearLayoutManager;

import app.lyric.LyricsSettings;
import app.media.MusicHelper;

public class EqPlaylistDialog extends BottomSheetDialog {
    public RecyclerView recyclerView;

    public EqPlaylistDialog(Context context, SongInfo nowPlaying, MusicEQActivity activity) {
        super(context, R.style.MusicButtomAnimationStyle);
        setContentView(R.layout.playlist_dialog);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(App.instance));
        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(new app.adapter.BaseRecyclerAdapter(context, R.layout.queue_item, MusicEQActivity.playlist) {
            @Override
            public void convert(adapter.base.ViewHolder holder, final Object o, int position) {
                SongInfo songInfo = (SongInfo) o;
                MusicHelper.loadImage(songInfo.o(),
                        (ImageView) holder.getView(R.id.music_cover),
                        R.drawable.default_cover);

                // Songs are matched by their p() value rather than by object identity. Every other
                // row is set back to white, since the title colour is assigned on each bind.
                if (nowPlaying.p().equals(songInfo.p())) {
                    ((TextView) holder.getView(R.id.title)).setTextColor(ContextCompat.getColor(App.instance, R.color.colorAccent));
                } else {
                    ((TextView) holder.getView(R.id.title)).setTextColor(ContextCompat.getColor(App.instance, R.color.white));
                }
                holder.getView(R.id.menu_btn).setOnClickListener(new MenuClickListener(EqPlaylistDialog.this, context, songInfo));
                ((TextView) holder.getView(R.id.title)).setText(songInfo.q());
                ((TextView) holder.getView(R.id.artist)).setText(songInfo.e());

                // The download button appears only when LyricsSettings.isLocalOrOnlineLyric() is
                // true and songInfo.w() is false. In every other case it is set to GONE, so a
                // rebound row never keeps a button from an earlier song.
                if (LyricsSettings.isLocalOrOnlineLyric() && !songInfo.w()) {
                    holder.getView(R.id.download_btn).setVisibility(View.VISIBLE);
                    holder.getView(R.id.download_btn).setOnClickListener(new DownloadClickListener(this, songInfo));
                } else {
                    holder.getView(R.id.download_btn).setVisibility(View.GONE);
                }
                holder.itemView.setOnClickListener(new SongSelectListener(EqPlaylistDialog.this, activity, songInfo));
            }
        });
        // indexOf returns -1 when nowPlaying is not in the list. Any throwable from the lookup or
        // the scroll is printed, and the dialog still opens.
        try {
            int selectedPosition = MusicEQActivity.playlist.indexOf(nowPlaying);
            recyclerView.scrollToPosition(selectedPosition);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
