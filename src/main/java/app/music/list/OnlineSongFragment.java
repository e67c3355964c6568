package app.music.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzx.starrysky.SongInfo;
import com.bralerex.materialdialogs.RatingActivity;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.vungle.AdManager;
import ads.vungle.DownloadController;
import ads.vungle.VungleHelper;
import app.StringDecoder;
import app.login.LoginState;
import app.lyric.HomeRepository;
import app.media.MusicHelper;
import adapter.base.ViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import support.CoverRequests;

public class OnlineSongFragment extends BaseListFragment {

    public String songId;
    public int page = 0;
    public DownloadController downloader;

    public static OnlineSongFragment newInstance(String id, String name) {
        OnlineSongFragment pay = new OnlineSongFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("name", name);
        pay.setArguments(bundle);
        return pay;
    }

    @Override
    public int getLayoutId() {
        return R.layout.song_list_item;
    }

    @Override
    public ArrayList<SongInfo> fetchItems() {
        Pair<Integer, ArrayList<SongInfo>> pair = null;
        final String k = songId;
        final int size = 25;
        final int p = page;
        final String config = HomeRepository.config;
        final String url = HomeRepository.fetchWithCache(StringDecoder.decode("TBc3BhdeTAsCMx9KCw9JFjAfB0obXRlsAxdLFRZMMxoFHQ9NEDcFWxYCSgcsG1kCAkgQJlAUBQRBPCAZEQoXGQ==")
                + size + StringDecoder.decode("AhMiEQE7DUte") + p + StringDecoder.decode("AhAsGAM7D00QNykNAF4=")
                + k + StringDecoder.decode("AhI2ExYdXhQ="));
        try {
            if (!TextUtils.isEmpty(url)) {
                JSONObject object = new JSONObject(url);
                JSONArray artistsArray = object.getJSONObject(StringDecoder.decode("QAI3Fw==")).getJSONArray(StringDecoder.decode("VwwtERc="));
                ArrayList<SongInfo> items = new ArrayList<>();
                for (int i = 0; i < artistsArray.length(); i++) {
                    JSONObject song = artistsArray.getJSONObject(i);
                    SongInfo item = new SongInfo();
                    item.H(song.getString(StringDecoder.decode("Vwon")));
                    item.G(song.getJSONObject(StringDecoder.decode("QAYlFxEIF3s=")).getString(StringDecoder.decode("UREv")));
                    item.M(StringDecoder.decode("SRA1KR0XDk0AHBsRFwdNAA=="));
                    item.I(song.getString(StringDecoder.decode("UAo3GgE=")));
                    item.N(StringDecoder.decode("TBc3BhdeTAsUNAFKHQxRFzYUAUoASw5sAQUQAExcNUs=") + item.p());
                    items.add(item);
                }
                if (artistsArray.length() > 0) {
                    pair = new Pair<>(p + 1, items);
                } else {
                    pair = new Pair<>(-1, items);
                }
            }
        } catch (Throwable e) {
            e.getMessage();
        }
        if (pair != null) {
            this.page = pair.first;
            return pair.second;
        } else {
            return null;
        }
    }

    @Override
    public void bindItem(ViewHolder holder, Object item, int position) {
        final SongInfo song = (SongInfo) item;
        if (TextUtils.isEmpty(song.o())) {
            ((RequestBuilder) ((RequestBuilder) CoverRequests.create(song, Glide.with(App.instance), R.drawable.default_cover))
                    .fallback(R.drawable.default_cover)).into((ImageView) holder.getView(R.id.cover_iv));
        } else {
            MusicHelper.loadImage(song.o(), (ImageView) holder.getView(R.id.cover_iv), R.drawable.default_cover);
        }
        ((TextView) holder.getView(R.id.tv_title)).setText(song.q());
        ((TextView) holder.getView(R.id.tv_artist)).setText(song.e());
        holder.itemView.setOnClickListener(new SongEqClickListener(OnlineSongFragment.this, song));
        holder.getView(R.id.menu_tv).setVisibility(View.VISIBLE);
        holder.getView(R.id.menu_tv).setOnClickListener(new SongMenuClickListener(OnlineSongFragment.this, song));
    }

    @Override
    public boolean hasMorePages() {
        return this.page > 0;
    }

    @Override
    public void setupViews(View v, Bundle savedInstanceState) {
        setToolbarTitle(getArguments().getString("name"));
        songId = getArguments().getString("id");
        if (!AdManager.isInterstitialLoaded()) {
            downloader = new DownloadController();
            downloader.load(activity);
            VungleHelper.loadDefaultAd();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (RatingActivity.isRated(App.instance) && !LoginState.getInstance().isLoggedIn()) {
            if (AdManager.isInterstitialLoaded()) {
                AdManager.showInterstitial();
            } else if (downloader != null && downloader.isLoaded()) {
                downloader.show();
            } else {
                VungleHelper.playPlacementAd();
            }
        }
    }
}
