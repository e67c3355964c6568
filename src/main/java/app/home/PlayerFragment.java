/*
 * Runs the now-playing screen. It shows the current song's title, artist, cover art with a blurred
 * backdrop, progress, duration and play mode, and its transport buttons call into the object
 * returned by f.p.b.e_2.d(). onViewCreated binds the views and wires their listeners. It then
 * restores the saved play mode, hooks a TimerTaskManager to the activity lifecycle, registers
 * playerListener, picks a song and registers with EventBus. From then on, playerListener callbacks
 * and sticky PlayRequest events keep the controls in step, and updateSongInfo redraws text and
 * artwork from currentSong. onDestroyView, onPause and onResume release, disable and re-enable
 * what onViewCreated set up.
 */
package app.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.freedom.lauzy.playpauseviewlib.PlayPauseView;
import com.lzx.basecode.TimerTaskManager;
import com.lzx.starrysky.SongInfo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;
import com.welvimex.musicmp3.ui.MusicActivity;
import com.welvimex.musicmp3.ui.MusicEQActivity;
import com.welvimex.musicmp3.ui.widget.MusicLoadedProgress;
import com.welvimex.musicmp3.ui.widget.MyBarVisualizer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.StringDecoder;
import app.ads.AppUtils;
import app.lyric.LyricsLoader;
import app.lyric.LyricsSettings;
import app.media.AlbumArtTarget;
import app.media.BlurBitmapTask;
import app.media.ThumbnailCallback;
import app.media.MusicHelper;
import app.media.SongMenuClickListener;
import app.media.ThumbnailTarget;
import app.playback.PlayRequest;
import app.playlist.dialog.PlaylistDialog;

public class PlayerFragment extends base.ActivityHolder {

    public static final String TAG = PlayerFragment.class.getSimpleName();

    /**
     * Created anew in each onViewCreated and added as an observer of the activity's lifecycle, not
     * the fragment's. Its field c holds a PlayerProgressUpdater for this fragment, and the seek
     * bar and playerListener call its e() and f().
     */
    public TimerTaskManager timerTaskManager;

    public View mvPlayButton;
    public ImageView playlistButton;
    public TextView songTitle;
    public TextView songArtist;

    public ImageView blurArtwork;
    public RoundedImageView coverImage;

    public TextView progressText;
    public SeekBar progressSeekBar;
    public TextView durationText;
    public ImageView playModeButton;
    public ImageView prevButton;
    public PlayPauseView playPauseView;
    public MusicLoadedProgress loadingProgress;
    public ImageView nextButton;
    public MyBarVisualizer visualizer;

    /**
     * Stays null until onViewCreated finds a song or a PlayRequest supplies one, which is why
     * every click handler checks it before use.
     */
    public SongInfo currentSong;

    public  PlayerFragment(){}

    /**
     * Refreshes the screen from currentSong and does nothing while it is null. Duration and
     * position are written only when above zero, so a zero leaves the earlier text in place, such
     * as the placeholder onUpdateUI sets. Both artwork branches load a 300x300 bitmap with the
     * same default image and deliver it to coverLoadCallback.
     */
    public final void updateSongInfo() {

        if (currentSong == null){
            return;
        }

        if (f.p.b.e_2.d().getDuration()> 0L){
            durationText.setText(MusicHelper.formatDuration(f.p.b.e_2.d().getDuration()));
        }

        if (f.p.b.e_2.d().x()> 0L){
            progressText.setText(MusicHelper.formatDuration(f.p.b.e_2.d().x()));
        }

        // The MV button needs all three conditions: v() is non-empty, u() equals this literal, and
        // a lyric setting is on. Otherwise it is both hidden and disabled, so eqClickListener
        // cannot fire.
        if (!TextUtils.isEmpty(currentSong.v()) && "msv_ysmic_musdic".equals(currentSong.u())
                && LyricsSettings.isAnyLyricEnabled()) {
            mvPlayButton.setVisibility(View.VISIBLE);
            mvPlayButton.setEnabled(true);
        } else {
            mvPlayButton.setVisibility(View.GONE);
            mvPlayButton.setEnabled(false);
        }

        // load the cover at 300x300, scaled to fit, and hand the bitmap to coverLoadCallback
        if(TextUtils.isEmpty(currentSong.o())) {
            // With no o() value, the cover comes from the artwork URI for the album id parsed from
            // a(). Otherwise o() itself is loaded through ThumbnailTarget.
            long albumId = MusicHelper.parseLongSafe(currentSong.a());
            ((RequestBuilder) Glide.with(App.instance).asBitmap()
                    .load(MusicHelper.getArtworkUri(albumId))
                    .override(300, 300).placeholder(R.drawable.default_palyer_bg).fallback(R.drawable.default_palyer_bg)
                    .fitCenter()).into(new AlbumArtTarget(coverLoadCallback));
        }
        else {
            ((RequestBuilder) Glide.with(App.instance).asBitmap()
                    .load(currentSong.o()).override(300, 300)
                    .placeholder(R.drawable.default_palyer_bg).fallback(R.drawable.default_palyer_bg)
                    .fitCenter()).into(new ThumbnailTarget(coverLoadCallback));
        }

        songTitle.setText(currentSong.q());

        // An empty artist collapses the row with GONE, so it takes no layout space.
        if(!TextUtils.isEmpty(currentSong.e())){
            songArtist.setVisibility(View.VISIBLE);
            songArtist.setText(currentSong.e());
        } else {
            songArtist.setVisibility(View.GONE);
        }

        ((MusicActivity) activity).showLyric(currentSong);

    }

    /**
     * Attached to mvPlayButton in onViewCreated. It opens MusicEQActivity for the current song and
     * ignores clicks while no song is set.
     */
    public View.OnClickListener eqClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (currentSong != null) {
                MusicEQActivity.start(activity, currentSong);
            }
        }
    };


    /**
     * Success and failure take the same steps: set the cover, then blur the same bitmap into
     * blurArtwork, passing 25. The backdrop therefore matches the cover even when the default
     * bitmap is shown. A blur error is caught by the inner catch after the cover is already set.
     */
    public ThumbnailCallback coverLoadCallback = new ThumbnailCallback() {
        @Override
        public void onArtworkReady(Bitmap loadedBitmap) {
            try {
                coverImage.setImageBitmap(loadedBitmap);
                try {
                    new BlurBitmapTask(App.instance, 25, loadedBitmap, blurArtwork).execute();
                } catch (Throwable e) {
                    e.getMessage();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onArtworkFailed(Bitmap defaultBitmap) {
            try {
                coverImage.setImageBitmap(defaultBitmap);
                try {
                    new BlurBitmapTask(App.instance, 25, defaultBitmap, blurArtwork).execute();
                } catch (Throwable e) {
                    e.getMessage();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.player2_fragment, null);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mvPlayButton = view.findViewById(R.id.icon_mv_play);
        mvPlayButton.setOnClickListener(eqClickListener);

        playlistButton = view.findViewById(R.id.playlist_iv);
        playlistButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (currentSong != null) {
                        new PlaylistDialog(activity, currentSong).show();
                    }
                }catch (Throwable throwable){
                    throwable.printStackTrace();
                }
            }
        });

        // Empties Glide's in-memory bitmap cache before this screen starts its own artwork loads.
        Glide.get(App.instance).clearMemory();

        // The menu button and blurArtwork are looked up in the activity's layout, not this
        // fragment's view. The menu is rebuilt on each click: w() true shows ringtone and hides
        // download. w() false shows download only if isLocalOrOnlineLyric() is true.
        activity.findViewById(R.id.menu_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
               if(currentSong!= null){
                   PopupMenu popupMenu = new PopupMenu(activity, view1);
                   popupMenu.getMenuInflater().inflate(R.menu.player_menu, popupMenu.getMenu());
                   if (currentSong.w()){
                       popupMenu.getMenu().findItem(R.id.action_ringtone).setVisible(true);
                   } else {
                       popupMenu.getMenu().findItem(R.id.action_ringtone).setVisible(false);
                   }
                   if (currentSong.w() || !LyricsSettings.isLocalOrOnlineLyric()){
                       popupMenu.getMenu().findItem(R.id.action_download).setVisible(false);
                   } else {
                       popupMenu.getMenu().findItem(R.id.action_download).setVisible(true);
                   }
                   popupMenu.setOnMenuItemClickListener(new SongMenuClickListener(currentSong, activity));
                   popupMenu.show();
               }
            }
        });

        blurArtwork = activity.findViewById(R.id.blur_artwork);

        songTitle = view.findViewById(R.id.song_title);
        songArtist = view.findViewById(R.id.song_artist);

        progressText = view.findViewById(R.id.progressTv);

        progressSeekBar = view.findViewById(R.id.progressSb);
        // The call order on a drag is f() at touch-down, then a seekTo on every user-driven
        // change, then e() and one last seekTo at release.
        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // pause internal timer
                timerTaskManager.f();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // resume internal timer
                timerTaskManager.e();
                f.p.b.e_2.d().seekTo(seekBar.getProgress());
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The third argument tells user drags from programmatic setProgress calls, such as
                // the reset to 0 in onUpdateUI. Only user drags seek.
                if (b){
                    f.p.b.e_2.d().seekTo(seekBar.getProgress());
                }
            }
        });

        durationText = view.findViewById(R.id.durationTv);

        playModeButton = view.findViewById(R.id.playModeIv);
        // Cycles the stored mode through 0, 1 and 2 and calls h() with 100, 200 or 300. Only 200
        // passes true. For example, a stored 2 becomes (2 + 1) % 3 = 0, which gives h(100, false),
        // the play-in-order toast and the repeat icon.
        playModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cycle through the three play modes and remember the choice
                int mode = (App.musicPrefs.getInt(StringDecoder.decode("VA8iDwkLB0E="), 0) + 1) % 3;
                App.musicPrefs.edit().putInt(StringDecoder.decode("VA8iDwkLB0E="), mode).apply();

                switch (mode){
                    case 2:
                        f.p.b.e_2.d().h(300, false);
                        MusicHelper.showShortToastRes(R.string.shuffle_playback);
                        playModeButton.setImageResource(R.drawable.ic_shuffle_white_24dp);
                        break;
                    case 1:
                        f.p.b.e_2.d().h(200, true);
                        MusicHelper.showShortToastRes(R.string.single_cycle);
                        playModeButton.setImageResource(R.drawable.ic_repeat_one_white_24dp);
                        break;
                    case 0:
                        f.p.b.e_2.d().h(100, false);
                        MusicHelper.showShortToastRes(R.string.play_in_order);
                        playModeButton.setImageResource(R.drawable.ic_repeat_white_24dp);
                        break;
                }

            }
        });

        // Applies the saved mode without a toast. A stored value outside 0 to 2 matches no case,
        // so h() is not called and the layout's own icon stays.
        final int mode = App.musicPrefs.getInt(StringDecoder.decode("VA8iDwkLB0E="), 0);

        switch (mode){
            case 2:
                f.p.b.e_2.d().h(300, false);
                playModeButton.setImageResource(R.drawable.ic_shuffle_white_24dp);
                break;
            case 1:
                f.p.b.e_2.d().h(200, true);
                playModeButton.setImageResource(R.drawable.ic_repeat_one_white_24dp);
                break;
            case 0:
                f.p.b.e_2.d().h(100, false);
                playModeButton.setImageResource(R.drawable.ic_repeat_white_24dp);
                break;
        }

        prevButton = view.findViewById(R.id.prevPlayIv);
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The toast is shown when r() returns false. The same pattern with g() guards the
               // next button.
               if(f.p.b.e_2.d().r()){
                   f.p.b.e_2.d().u();
               } else {
                   MusicHelper.showShortToastRes(R.string.no_pre_song);
               }
            }
        });

        playPauseView = view.findViewById(R.id.playPauseIv);
        // Three branches in order: when s() is true, c() is called with currentSong, and only if a
        // song is set. Otherwise, when isPlaying() is true, p() is called and the view gets b().
        // Otherwise l() is called and the view gets c().
        playPauseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (f.p.b.e_2.d().s()){
                    try {
                        if (currentSong != null) {
                            f.p.b.e_2.d().c(currentSong);
                            playPauseView.c();
                        }
                    }catch (Throwable e){
                        e.printStackTrace();
                    }
                } else if (f.p.b.e_2.d().isPlaying()){
                    f.p.b.e_2.d().p();
                    playPauseView.b();
                } else {
                    f.p.b.e_2.d().l();
                    playPauseView.c();
                }
            }
        });

        loadingProgress = view.findViewById(R.id.loading_playing);
        nextButton = view.findViewById(R.id.nextPlayIv);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(f.p.b.e_2.d().g()){
                    f.p.b.e_2.d().j();
                } else {
                    MusicHelper.showShortToastRes(R.string.no_next_song);
                }
            }
        });


        coverImage = view.findViewById(R.id.civ_cover);
        // The square cover is the screen width less 50dp on each side. For example, with a 1080px
        // width and dpToPx(50) giving 150, the height is 1080 - 300 = 780. The visualizer copies
        // this height so it overlays the cover.
        coverImage.getLayoutParams().height = MusicHelper.getScreenWidth()- MusicHelper.dpToPx(50.0F)*2;

        visualizer = view.findViewById(R.id.visualizer);
        visualizer.getLayoutParams().height = coverImage.getLayoutParams().height;
        visualizer.setColor(ContextCompat.getColor(App.instance, R.color.bgcolor_30_white));
        visualizer.setDensity(40.0F);

        timerTaskManager = new TimerTaskManager();
        // rebind the timer to the activity's lifecycle
        Lifecycle lifecycle = activity.getLifecycle();
        if (lifecycle != null) {
            lifecycle.removeObserver(timerTaskManager);
        }
        if (lifecycle != null) {
            lifecycle.addObserver(timerTaskManager);
        }
        // Set up before the listener is registered and before any e() call below, so the timer has
        // its updater from the first callback.
        timerTaskManager.c = new PlayerProgressUpdater(this);

        f.p.b.e_2.d().k().e(activity, playerListener);

        // o() is used first. If it is null, the first entry of m() is used. If neither gives a
        // song, the method returns here, before updateSongInfo and the EventBus registration at
        // the end.
        currentSong = f.p.b.e_2.d().o();

        boolean hasSongInfo = false;
        if (currentSong == null) {
            List<SongInfo> songInfoList = f.p.b.e_2.d().m();
            if (songInfoList.size() > 0) {
                hasSongInfo = true;
                currentSong = songInfoList.get(0);
            }
        } else {
            hasSongInfo = true;
        }

        if (!hasSongInfo) {
            return;
        }

        updateSongInfo();

        // Brings the controls in line with the current state at creation. The flag i is checked
        // first so c() is not called again when it is already set.
        if (f.p.b.e_2.d().isPlaying()) {

            timerTaskManager.e();

            if (!playPauseView.i){
                playPauseView.c();
            }

        } else if (f.p.b.e_2.d().t()){

            playPauseView.setEnabled(true);
            playPauseView.b();

            loadingProgress.setVisibility(View.INVISIBLE);

        }


        // The subscription is sticky, so the most recent PlayRequest is delivered on the main
        // thread as soon as this runs.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try{
            if (AppUtils.hasSecondaryPermission(App.instance) && visualizer.getVisualizer() != null){
                visualizer.release();
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
        timerTaskManager.d();
        EventBus.getDefault().unregister(this);

        if (LyricsLoader.pendingTask != null) {
            tasks.BackgroundTask.cancel(LyricsLoader.pendingTask);
        }

        e.c0.s.n(LyricsLoader.class.getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (AppUtils.hasSecondaryPermission(App.instance)
                    && visualizer.getVisualizer() != null
                    && visualizer.getVisualizer().getEnabled()) {
                visualizer.getVisualizer().setEnabled(false);
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            if (AppUtils.hasSecondaryPermission(App.instance)
                    && visualizer.getVisualizer() != null
                    && !visualizer.getVisualizer().getEnabled()) {

                visualizer.getVisualizer().setEnabled(true);
            }
        }catch (Throwable e){
            e.printStackTrace();
        }

    }

    /**
     * Registered in onViewCreated with the activity as owner. Each callback changes the play/pause
     * view, the timer, the loading spinner or the visualizer, matching its own event.
     */
    public f.p.b.a_2 playerListener = new f.p.b.a_2() {

        /**
         * 开始播放
         */
        @Override
        public void e() {
            if(playPauseView.i == false){
                playPauseView.c();
            }

            timerTaskManager.e();

            long duration = f.p.b.e_2.d().getDuration();

            if (duration > 0L) {
                durationText.setText(MusicHelper.formatDuration(duration));
            }

            try {

                // Without the secondary permission the visualizer is left untouched, visibility
                // included.
                if (!AppUtils.hasSecondaryPermission(App.instance)){
                    return;
                }

                int sessionId = f.p.b.e_2.d().getAudioSessionId();
                // The visualizer is rebound only when the session id changes: the old one is
                // released first. A session id of 0 hides the view and stops there, otherwise
                // setPlayer attaches to the new session.
                if (visualizer.getAudioSessionId() != sessionId) {
                    if (visualizer.getVisualizer() != null) {
                        visualizer.release();
                    }
                    if (sessionId == 0) {
                        visualizer.setVisibility(View.INVISIBLE);
                        return;
                    }

                    visualizer.setPlayer(sessionId);
                }
                // make sure it is visible
                visualizer.setVisibility(View.VISIBLE);
            }catch (Throwable e){
                e.printStackTrace();
            }

        }

        /**
         * 暂停播放.
         */
        @Override
        public void f() {
            timerTaskManager.f();
        }

        /**
         * 因为异常导致播放失败.
         */
        @Override
        public void b(int errorCode, String errorMsg) {
            playPauseView.c();
            timerTaskManager.f();

        }

        /**
         * 播放完成.
         */
        @Override
        public void d() {
            // Clicking is enabled again and the loading spinner and visualizer are hidden, so the
            // screen is idle until the next start.
            playPauseView.b();

            timerTaskManager.f();
            loadingProgress.setVisibility(View.INVISIBLE);
            playPauseView.setClickable(true);
            visualizer.setVisibility(View.INVISIBLE);
        }

        /**
         * 当前播放的歌曲切换时被触发.
         */
        @Override
        public void c(SongInfo songInfo) {

            // Releases the visualizer on a song change so no visualizer stays attached to the
            // previous track.
            try {
                if (visualizer.getVisualizer() != null){
                    visualizer.release();
                }
            }catch (Throwable e){
                e.printStackTrace();
            }

            playPauseView.b();
            timerTaskManager.f();
        }

        /**
         * 停止播放时触发.
         */
        @Override
        public void a() {
            timerTaskManager.f();
            visualizer.setVisibility(View.INVISIBLE);

        }
    };

    /**
     * Receives PlayRequest events, sticky and on the main thread. It returns while progressSeekBar
     * is null, meaning the views are not yet bound.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateUI(PlayRequest playRequest) {

        if(playRequest == null){
            return;
        }

        try {
            if (progressSeekBar == null) {
                return;
            }

            // A preload swaps in the given song, resets both times to a placeholder string and the
            // seek bar to 0, then redraws. Because updateSongInfo writes times only when they are
            // positive, the placeholders stay until real values arrive.
            if (playRequest.preload) {

                if (playRequest.songInfo != null) {
                    currentSong = playRequest.songInfo;
                }

                if(playPauseView.i == false){
                    playPauseView.c();
                }

                durationText.setText(getString(R.string.play_time22));
                progressText.setText(getString(R.string.play_time22));
                progressSeekBar.setProgress(0);

                updateSongInfo();

                visualizer.setVisibility(View.INVISIBLE);
            }

            // autoPlay shows the spinner and disables play/pause, and the onStart callback does
            // not re-enable it. Without autoPlay the button is enabled and the spinner hidden.
            if (playRequest.autoPlay) {
                loadingProgress.setVisibility(View.VISIBLE);
                playPauseView.setEnabled(false);
            } else {
                playPauseView.setEnabled(true);
                loadingProgress.setVisibility(View.INVISIBLE);
            }
        }catch (Throwable e){
            e.getMessage();
        }


    }

}
