/*
 * Shows the player's current queue, read from e_2.d().m(), in a bottom sheet whose rows snap into
 * place and can be swiped through a SwipeCallback. The dialog registers with EventBus when built
 * and unregisters when detached from the window. Between those points, each TrackKey event updates
 * the adapter's playingId so the highlighted row follows playback. The constructor also sets
 * selectedPosition and scrolls to the song passed in as nowPlaying.
 */
package app.playlist.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.utils.WrapContentLinearLayoutManager;

import app.adapter.PlaylistAdapter;
import androidx.recyclerview.widget.LinearSnapHelper;
import app.media.MusicHelper;
import app.media.SwipeCallback;
import app.playback.TrackKey;
import app.ui.widget.BaseSongAdapter;
import f.p.b.e_2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlaylistDialog extends BottomSheetDialog implements SwipeCallback.TypedMarker {
    public RecyclerView recyclerView;
    public PlaylistAdapter adapter;
    public ItemTouchHelper touchHelper;

    public PlaylistDialog(Context context, SongInfo nowPlaying) {
        super(context, R.style.MusicButtomAnimationStyle);
        setContentView(R.layout.playlist_dialog);
        EventBus.getDefault().register(this);
        FrameLayout frameLayout = findViewById(R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        // Height is half the screen plus three 24 dp steps. For example, a 2000 px screen where 24
        // dp is 72 px gives 1000 + 216 = 1216 px. The same value is used as the peek height, so
        // the collapsed sheet shows its whole height.
        layoutParams.height = (MusicHelper.getScreenHeight() / 2) + MusicHelper.dpToPx(24.0F) * 3;
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        behavior.setPeekHeight((MusicHelper.getScreenHeight() / 2) + MusicHelper.dpToPx(24.0F) * 3);
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        LinearSnapHelper centerSnapHelper = new LinearSnapHelper();
        centerSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setHasFixedSize(true);
        adapter = new PlaylistAdapter(context, this, (Activity) context);
        // A null queue leaves the adapter empty instead of failing.
        List<SongInfo> playlist = e_2.d().m();
        if (playlist != null) {
            adapter.items.addAll(playlist);
            adapter.notifyDataSetChanged();
        }
        recyclerView.setAdapter(adapter);
        adapter.itemClickListener = new BaseSongAdapter.OnItemClickListener() {
        };
        touchHelper = new ItemTouchHelper(new SwipeCallback(adapter, "0"));
        touchHelper.attachToRecyclerView(recyclerView);

        // A song missing from the queue gives -1, so neither the selection nor the scroll changes.
        int selectedPosition = adapter.getItems().indexOf(nowPlaying);
        if (selectedPosition >= 0) {
            adapter.selectedPosition = selectedPosition;
            recyclerView.scrollToPosition(selectedPosition);
        }
        // playingId is set only while playback is active. Otherwise no row is marked as playing
        // until a TrackKey event arrives.
        if (e_2.d().isPlaying()) {
            adapter.playingId = nowPlaying.p();
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(TrackKey trackKey) {
        // Events that arrive while the dialog is hidden are ignored, so the list is not redrawn
        // off screen.
        if (!isShowing()) {
            return;
        }
        if (adapter != null) {
            adapter.playingId = trackKey.value;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }
}
