package app.playlist.loader;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import ads.recommend.RecommendAds;
import ads.vungle.NativeAdCache;
import app.StringDecoder;
import app.adapter.HistoryAdapter;
import app.adapter.SearchPagerAdapter;
import app.adapter.SuggestionAdapter;
import app.ads.AppUtils;
import app.home.BaseDrawerFragment;
import app.lyric.LyricsSettings;
import app.media.MusicHelper;
import app.media.ValueHolder;
import app.model.EmptyRecord;
import app.playback.EmptyMarker;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.material.tabs.TabLayout;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;
import com.welvimex.musicmp3.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends BaseDrawerFragment {
    public static final String TAG = SearchFragment.class.getSimpleName();

    public SearchPagerAdapter pagerAdapter;
    public EditText searchEditText;
    public TabLayout tabLayout;

    public ViewPager viewPager;
    public View searchContainer;
    public ListView suggestionList;
    public SuggestionAdapter suggestionAdapter;
    public RecyclerView historyRecycler;

    public SearchListFragment suggestionFragment;
    public tasks.AsyncLoadTask<ArrayList<ValueHolder>> historyLoader;
    public String query;
    public Runnable pendingSearch;


    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.search_fragment, null);
    }

    @Override
    public void onContentReady(View view, Bundle bundle) {

        viewPager = view.findViewById(R.id.view_pager);
        tabLayout = view.findViewById(R.id.tab_layout);
        searchContainer = view.findViewById(R.id.search_coniver);
        view.findViewById(R.id.menu_search).setOnClickListener(new DrawerOpenListener(this));
        suggestionList = view.findViewById(R.id.suggestion_listview);
        suggestionAdapter = new SuggestionAdapter(App.instance, R.layout.suggestion_item,
                null, new String[]{StringDecoder.decode("VxYkEQEXF00MLQ==")}, new int[]{R.id.suggestion_text}, 0);
        suggestionAdapter.onItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    TextView textView = v.findViewById(R.id.suggestion_text);
                    searchEditText.setText(textView.getText().toString());
                    performSearch(textView.getText().toString());

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        };
        suggestionList.setAdapter(suggestionAdapter);
        searchEditText = view.findViewById(R.id.search_editext);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                if (i == 3) {
                    performSearch(searchEditText.getText().toString());
                }

                return false;
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                StringDecoder.decode("Sw0XExwQIEwCLREBAEMeWWM=");
                charSequence.toString();
                historyRecycler.setVisibility(View.GONE);
                tabLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                searchContainer.setVisibility(View.GONE);
                suggestionList.setVisibility(View.VISIBLE);
                String text = charSequence.toString();
                // drop the previous suggestion request before queuing a new one
                if (pendingSearch != null) {
                    tasks.BackgroundTask.getDefaultHandler().removeCallbacks(pendingSearch);
                    e.c0.s.n(EmptyRecord.class.getName());
                }
                pendingSearch = new HistorySaveTask(SearchFragment.this, text);
                tasks.BackgroundTask.getDefaultHandler().post(pendingSearch);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        if (!LyricsSettings.isAnyLyricEnabled()) {
            suggestionFragment = SearchListFragment.createFragment(FilteredSongLoader.class);
            androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.search_coniver, suggestionFragment, null);
            transaction.commit();
        } else {
            pagerAdapter = new SearchPagerAdapter(getChildFragmentManager(), 0);
            this.viewPager.setAdapter(pagerAdapter);
            this.viewPager.setOffscreenPageLimit(this.pagerAdapter.getCount());
            tabLayout.setupWithViewPager(viewPager);
            try {
                viewPager.setCurrentItem(App.musicPrefs.getInt(StringDecoder.decode("VwYgHgEKBE0N"), 0));
            } catch (Throwable e) {
                e.getMessage();
            }
        }
        historyRecycler = view.findViewById(R.id.history_recyclerview);
        historyRecycler.setLayoutManager(new WrapContentLinearLayoutManager(App.instance));
        historyRecycler.setHasFixedSize(true);
        HistoryAdapter historyAdapter = new HistoryAdapter(activity, R.layout.search_history_item, historyItems, historyRecycler);
        historyAdapter.onItemClickListener = new HistoryItemClickListener(this);
        f.b0.a.a.g.a_2 footerAdapter = new f.b0.a.a.g.a_2<>(historyAdapter);
        View footer = LayoutInflater.from(activity).inflate(R.layout.search_history_foolter_item, historyRecycler, false);
        footer.setOnClickListener(new HistoryDeleteListener(this));
        historyRecycler.setAdapter(footerAdapter);
        historyLoader = new PlaylistLoadTask(this, footerAdapter, footer);
        tasks.BackgroundTask.execute(historyLoader);
        EventBus.getDefault().register(this);
        NativeAdCache.searchPageVisible = true;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.pagerAdapter != null) {
            int position = viewPager.getCurrentItem();
            App.musicPrefs.edit().putInt(StringDecoder.decode("VwYgHgEKBE0N"), position).apply();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        NativeAdCache.searchPageVisible = false;

        try {
            for (MaxNativeAdLoader key : NativeAdCache.loaderAds.keySet()) {
                key.destroy(NativeAdCache.loaderAds.get(key));
            }
            NativeAdCache.loaderAds.clear();
            NativeAdCache.cachedAds.clear();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (suggestionAdapter != null) suggestionAdapter.changeCursor(null);
        if (pendingSearch != null) {
            tasks.BackgroundTask.getDefaultHandler().removeCallbacks(pendingSearch);
            e.c0.s.n(EmptyRecord.class.getName());
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        if (LyricsSettings.isAnyLyricEnabled()) RecommendAds.refresh();
    }


    public void hideKeyboard() {
        ExecutorService executor = MusicHelper.executor;
        if (this.activity != null) {
            try {
                View currentFocus = this.activity.getCurrentFocus();
                if (currentFocus != null) {
                    ((InputMethodManager) this.activity.getSystemService(StringDecoder.decode("TQ0zAxA7DkEXKxkA"))).
                            hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    public ArrayList<ValueHolder> historyItems = new ArrayList<>();
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void updateSearchHistory(EmptyMarker marker) {


        final ArrayList<ValueHolder> searchHistory = AppUtils.getSearchHistory();
        tasks.BackgroundTask.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (searchHistory == null || searchHistory.size() == 0) {
                    if (historyRecycler != null) {
                        historyRecycler.setVisibility(View.GONE);
                    }


                }

            }


        });
    }

    public boolean performSearch(String query) {
        this.query = query;
        if (!TextUtils.isEmpty(this.query) && (TextUtils.isEmpty(this.query) ^ true) && this.isAdded() && this.historyRecycler != null) {
            tasks.BackgroundTask.getDefaultHandler().post(new SaveSearchTermTask(this, query));
            this.suggestionList.setVisibility(View.GONE);
            this.historyRecycler.setVisibility(View.GONE);
            if (LyricsSettings.isAnyLyricEnabled()) {
                this.viewPager.setVisibility(View.VISIBLE);
                this.tabLayout.setVisibility(View.VISIBLE);
                if (this.pagerAdapter != null) {
                    int position = this.viewPager.getCurrentItem();
                    try {
                        SearchListFragment track = this.pagerAdapter.fragments.get(position);
                        if (track != null) {
                            track.setKeyword(query);
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            } else {
                this.searchContainer.setVisibility(View.VISIBLE);
                if (this.suggestionFragment != null) {
                    this.suggestionFragment.setKeyword(query);
                }
            }
        }
        this.hideKeyboard();
        return false;
    }

}
