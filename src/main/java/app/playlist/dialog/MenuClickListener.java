/*
 * Opens a popup menu anchored to a row's menu button, inflated from video_item_menu. Its item taps
 * go to a SongMenuClickListener bound to the row's song and the host activity.
 */
package app.playlist.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;

import app.media.SongMenuClickListener;

//使用popupmenu
public class MenuClickListener implements View.OnClickListener {
    public final EqPlaylistDialog dialog;
    public final Context context;
    public final SongInfo songInfo;

    public MenuClickListener(EqPlaylistDialog dialog, Context context, SongInfo songInfo) {
        this.dialog = dialog;
        this.context = context;
        this.songInfo = songInfo;
    }

    @Override
    public void onClick(View v) {
        try {
            // The context must be an Activity. A failed cast, or any other throwable while
            // building or showing the menu, is caught and printed, so the tap does nothing.
            Activity activity = (Activity) context;
            RecyclerView.Adapter adapter = dialog.recyclerView.getAdapter();
            PopupMenu popupMenu = new PopupMenu(activity, v);
            popupMenu.inflate(R.menu.video_item_menu);
            popupMenu.setOnMenuItemClickListener(new SongMenuClickListener(songInfo, activity));
            popupMenu.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
