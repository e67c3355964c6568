/*
 * Rebuilds the list a PlaylistFragmentBase shows, running on the UI thread. Songs go first and
 * playlists after them in the shared items list. It then toggles the shuffle menu item and the
 * empty view, optionally installs one ad header, and notifies the RecyclerView. PlaylistLoader
 * posts it with skipAds false.
 */
package app.home;

import android.view.View;

import ads.vungle.ActivityHelper;
import ads.vungle.AdManager;
import ads.recommend.RecommendAds;
import app.adapter.HeaderAdapterWrapper;
import app.lyric.LyricsSettings;

import com.musicgo.musicplayer.musictube.smart.R;

public class PlaylistRefresher implements Runnable {

    public final PlaylistFragmentBase playlistFragment;
    public final boolean skipAds;

    public PlaylistRefresher(PlaylistFragmentBase playlistFragment, boolean skipAds) {
        this.playlistFragment = playlistFragment;
        this.skipAds = skipAds;
    }

    @Override
    public void run() {
        // Skipped when the fragment is detached or its list is not bound, since it is posted from
        // a background thread.
        if (playlistFragment.isAdded() && playlistFragment.recyclerView != null) {
            // The list is cleared and refilled on every run, so repeated runs never duplicate
            // entries.
            playlistFragment.items.clear();

            if (playlistFragment.songs != null && playlistFragment.songs.size() > 0) {
                playlistFragment.items.addAll(playlistFragment.songs);
            }
            if (playlistFragment.playlists != null && playlistFragment.playlists.size() > 0) {
                playlistFragment.items.addAll(playlistFragment.playlists);
            }

            // When the list is empty, shuffle is hidden and the empty view shown. Both the toolbar
            // and emptyView may be null.
            if (playlistFragment.items.size() == 0) {
                if (playlistFragment.toolbar != null) {
                    playlistFragment.toolbar.getMenu().findItem(R.id.action_shuffle).setVisible(false);
                }
                if (playlistFragment.emptyView != null) {
                    playlistFragment.emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                if (playlistFragment.toolbar != null) {
                    playlistFragment.toolbar.getMenu().findItem(R.id.action_shuffle).setVisible(true);
                }
                if (playlistFragment.emptyView != null) {
                    playlistFragment.emptyView.setVisibility(View.GONE);
                }
            }

            if (!skipAds) {
                // Headers are cleared even when no ad is added, so an earlier ad disappears once
                // the list drops to four or fewer items. For example, 3 songs plus 2 playlists
                // gives 5 and gets an ad; 4 does not.
                playlistFragment.adapter.headers.clear();
                View vungleAd = AdManager.getNativeAdView(playlistFragment.activity);
                playlistFragment.adapter.headers.clear();
                if (vungleAd != null && playlistFragment.items.size() > 4) {
                    playlistFragment.adapter.headers.put(33, new HeaderAdapterWrapper.AdItem(vungleAd, 2));
                } else if (playlistFragment.items.size() > 4) {
                    View recommendAd = ActivityHelper.getCachedAdView();
                    if (recommendAd == null && LyricsSettings.isEnabled()) {
                        recommendAd = RecommendAds.createRecommendView(playlistFragment.activity);
                    }
                    if (recommendAd != null) {
                        playlistFragment.adapter.headers.put(33, new HeaderAdapterWrapper.AdItem(recommendAd, 2));
                    }
                }
            }
            // Notifies through the RecyclerView's current adapter, which is the wrapper, so header
            // changes are picked up along with item changes.
            playlistFragment.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
