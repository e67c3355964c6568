// Replacement for StarrySky's interceptor runner: its callback `a` walks the interceptors of the config in turn
// (on the player's worker thread), then plays the song on the main thread, or fails it.
package f.p.b.k;

import com.lzx.starrysky.SongInfo;

import java.util.Iterator;
import java.util.List;

import f.p.b.Player;

public class d_2 {
    public static class a implements c, Runnable {
        private SongInfo song;
        private final Iterator<e_2> next;

        public a(SongInfo song, List<e_2> interceptors) {
            this.song = song;
            next = interceptors.iterator();
        }

        @Override
        public void run() {
            a(song);
        }

        @Override
        public void a(SongInfo songInfo) {
            song = songInfo;
            final Player player = f.p.b.e_2.d();
            if (next.hasNext()) {
                next.next().a(songInfo, player.main, this);
            } else {
                player.main.post(() -> {
                    if (!c()) player.open(song);
                });
            }
        }

        @Override
        public void b(final Throwable error) {
            final Player player = f.p.b.e_2.d();
            player.main.post(() -> {
                if (!c()) player.fail(song, -1, error.getMessage());
            });
        }

        // true once a newer play request took over
        public boolean c() {
            return f.p.b.e_2.d().pending != this;
        }
    }
}
