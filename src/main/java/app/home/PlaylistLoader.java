/*
 * Runs off the UI thread. It loads downloaded songs and saved playlist lists from the database
 * into the fragment's fields, then posts two UI-thread steps. The first adds a banner ad when
 * either list is non-empty. The second runs PlaylistRefresher with ads allowed to rebuild the
 * list.
 */
package app.home;

import ads.vungle.AdManager;
import app.db.DownloadDao;
import app.media.MusicHelper;
import app.ads.AppUtils;
import tasks.BackgroundTask;

import com.welvimex.musicmp3.App;

public class PlaylistLoader implements Runnable {

    public final PlaylistFragmentBase fragment;

    public PlaylistLoader(PlaylistFragmentBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Both queries run on the calling thread and write straight into the fragment. The posted
        // runnables read these fields afterwards.
        fragment.songs = DownloadDao.queryDownloads();
        fragment.playlists = app.db.PlaylistListDao.queryPlaylistLists();

        BackgroundTask.runOnUiThread(fragment.activity, new Runnable() {
            @Override
            public void run() {
                // With no songs and no playlists, no banner is created, and the container keeps
                // its current contents.
                if ((fragment.songs != null && fragment.songs.size() > 0) || (fragment.playlists != null && fragment.playlists.size() > 0)) {
                    if (fragment.adContainer != null) {
                        fragment.adContainer.removeAllViews();
                        fragment.adView = AdManager.createBannerView(fragment.activity, new Runnable() {
                            @Override
                            public void run() {
                                if (fragment.recyclerView != null) {
                                    // The banner callback adds 40dp of bottom padding, converted
                                    // to pixels. The null check covers a list view that is gone by
                                    // the time it runs.
                                    fragment.recyclerView.setPadding(0, 0, 0, MusicHelper.dpToPx(40.0F));
                                }
                            }
                        });
                        fragment.adContainer.addView(fragment.adView);
                    }
                }
            }
        });

        BackgroundTask.runOnUiThread(fragment, new PlaylistRefresher(fragment, false));
    }
}
