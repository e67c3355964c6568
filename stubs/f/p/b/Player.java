// Replacement for StarrySky's player control (what StarrySky.with() hands back): plays a play list through
// android.media.MediaPlayer, runs the config's interceptors before each song, tells the state listeners and keeps
// the player notification the config asks for. Every callback comes on the main thread.
package f.p.b;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lzx.starrysky.SongInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import f.p.b.m.m_2;

public class Player implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    public final f.p.a.e_2 main = new f.p.a.e_2();
    public volatile f.p.b.k.d_2.a pending;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final List<SongInfo> list = new ArrayList<>();
    private final Map<String, c> stateListeners = new HashMap<>();
    private final List<a_2> listeners = new ArrayList<>();
    private final Random random = new Random();
    private final Runnable stopTask = this::d;
    private MediaPlayer mp;
    private boolean ready;
    private SongInfo now;
    private SongInfo requested;
    private String state = "IDLE";
    private int mode = 100;
    private boolean loop;
    private float speed = 1f;
    private Bitmap cover;
    private int session;

    // play the list from index
    public void e(List<SongInfo> songs, int index) {
        list.clear();
        list.addAll(songs);
        c(list.get(index));
    }

    // play a song (added to the list when it is not in it) once the interceptors let it go on
    public void c(SongInfo song) {
        if (!list.contains(song)) list.add(song);
        requested = song;
        pending = new f.p.b.k.d_2.a(song, e_2.c.g);
        worker.execute(pending);
    }

    public void open(SongInfo song) {
        // the song that is loaded goes on from where it is, as StarrySky's playback keeps the player of the same song
        if (ready && song.equals(now)) {
            now = song;
            go();
            return;
        }
        release();
        now = song;
        for (a_2 l : listeners) l.c(song);
        loadCover(song);
        mp = new MediaPlayer();
        // one audio session for all songs, as StarrySky's single player has (the equalizer and visualizer keep its id)
        if (session == 0) session = mp.getAudioSessionId();
        else mp.setAudioSessionId(session);
        mp.setOnPreparedListener(this);
        mp.setOnCompletionListener(this);
        mp.setOnErrorListener(this);
        mp.setLooping(mode == 200 && loop);
        try {
            mp.setDataSource(song.r());
            mp.prepareAsync();
            state("BUFFERING");
        } catch (Exception e) {
            fail(song, -1, e.getMessage());
        }
    }

    public void fail(SongInfo song, int code, String message) {
        release();
        now = song;
        state("ERROR");
        for (a_2 l : listeners) l.b(code, message);
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        ready = true;
        go();
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        for (a_2 l : listeners) l.d();
        int i = next();
        if (i < 0) d();
        else c(list.get(i));
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        fail(now, what, "MediaPlayer error " + what + "/" + extra);
        return true;
    }

    private void go() {
        mp.start();
        state("PLAYING");
        b(false, speed);
    }

    private void release() {
        if (mp != null) mp.release();
        mp = null;
        ready = false;
    }

    private void state(String name) {
        state = name;
        m_2 playState = new m_2(now, name);
        for (c l : stateListeners.values()) l.a(playState);
        for (a_2 l : listeners) {
            if (name.equals("PLAYING")) l.e();
            else if (name.equals("PAUSE")) l.f();
            else if (name.equals("STOP")) l.a();
        }
        notice();
    }

    private int next() {
        int size = list.size();
        if (size == 0) return -1;
        if (mode == 300) return random.nextInt(size);
        int i = list.indexOf(now) + 1;
        return i < size ? i : loop ? 0 : -1;
    }

    private int previous() {
        int size = list.size();
        if (size == 0) return -1;
        if (mode == 300) return random.nextInt(size);
        int i = list.indexOf(now) - 1;
        return i >= 0 ? i : loop ? size - 1 : -1;
    }

    // pause
    public void p() {
        if (isPlaying()) {
            mp.pause();
            state("PAUSE");
        }
    }

    // resume
    public void l() {
        if (t()) go();
    }

    // stop; a stop from another thread (App's interceptor stopping the old song from a background queue) runs on the
    // main thread, unless the song asked for last has started by then
    public void d() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post(() -> {
                if (now != requested) d();
            });
            return;
        }
        release();
        state("STOP");
    }

    public boolean g() {
        return next() >= 0;
    }

    public void j() {
        c(list.get(next()));
    }

    public boolean r() {
        return previous() >= 0;
    }

    public void u() {
        c(list.get(previous()));
    }

    // nothing loaded
    public boolean s() {
        return mp == null;
    }

    public boolean t() {
        return state.equals("PAUSE");
    }

    public boolean isPlaying() {
        return state.equals("PLAYING");
    }

    public SongInfo o() {
        return now;
    }

    public String q() {
        return now == null ? null : now.p();
    }

    public List<SongInfo> m() {
        return list;
    }

    public long x() {
        return ready ? mp.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return ready ? mp.getDuration() : 0;
    }

    public void seekTo(long ms) {
        if (ready) mp.seekTo((int) ms);
    }

    public int getAudioSessionId() {
        return mp == null ? 0 : mp.getAudioSessionId();
    }

    // repeat mode: 100 in order, 200 one song, 300 shuffle; loop goes round the list
    public void h(int repeatMode, boolean isLoop) {
        mode = repeatMode;
        loop = isLoop;
        if (mp != null) mp.setLooping(mode == 200 && loop);
    }

    // speed (the app always passes false for the flag)
    public void b(boolean flag, float value) {
        // This stub ignores the flag, whereas StarrySky's onDerailleur takes the value as a
        // multiple of the current speed when the flag is true.
        speed = value;
        if (isPlaying() && Build.VERSION.SDK_INT >= 23) mp.setPlaybackParams(new PlaybackParams().setSpeed(value));
    }

    // stop after delayMs (0 cancels; the app always passes false for the flag)
    public void v(long delayMs, boolean flag) {
        main.removeCallbacks(stopTask);
        if (delayMs > 0) main.postDelayed(stopTask, delayMs);
    }

    public void n(c listener, String tag) {
        stateListeners.put(tag, listener);
    }

    // the player itself, whose e(owner, listener) adds a listener for the owner's lifetime
    public Player k() {
        return this;
    }

    public void e(LifecycleOwner owner, final a_2 listener) {
        listeners.add(listener);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) listeners.remove(listener);
        });
    }

    private void loadCover(final SongInfo song) {
        cover = null;
        if (!e_2.c.a || TextUtils.isEmpty(song.o())) return;
        e_2.c.h.a(e_2.d, song.o(), new f.p.b.j.c() {
            @Override
            public void a(Bitmap bitmap) {
                if (song == now) {
                    cover = bitmap;
                    notice();
                }
            }

            @Override
            public void b(Drawable placeholder) {
            }
        });
    }

    private void notice() {
        if (!e_2.c.a || now == null) return;
        Context context = e_2.d;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (state.equals("STOP")) {
            manager.cancel(1);
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("player", "Player", NotificationManager.IMPORTANCE_LOW));
        }
        Intent open = new Intent().setClassName(context, e_2.c.b.a);
        manager.notify(1, new NotificationCompat.Builder(context, "player")
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(now.q())
                .setContentText(now.e())
                .setLargeIcon(cover)
                .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
                .build());
    }
}
