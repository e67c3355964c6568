/*
 * Shows a ready-made list of artists passed in the "data" argument, with no fetching of its own,
 * in a fast-scroll list that has a letter index bar. onViewCreated sets up the toolbar, the layout
 * manager and IndexedItemAdapter, styles the index bar and preview, and hides the progress view at
 * once. The adapter binds each artist's thumbnail and name and implements SectionIndexer by
 * grouping rows on the first letter of the name.
 */
package app.music.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;
import com.welvimex.musicmp3.bean.HomeModel;
import com.welvimex.musicmp3.utils.WrapContentLinearLayoutManager;

import app.media.MusicHelper;
import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TopArtistsFragment extends base.ActivityHolder {


    public ArrayList<HomeModel.HomeDataModel> artists;
    public IndexFastScrollRecyclerView recyclerView;
    public View emptyView;
    public View progressView;
    public Toolbar toolbar;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list is taken from the arguments as it is. The adapter and getSections read it
        // directly, so every entry needs a non-empty name.
        artists = getArguments().getParcelableArrayList("data");

        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new ClickDelegate(this));
        toolbar.setTitle(App.instance.getString(R.string.top_artists));

        emptyView = view.findViewById(R.id.tv_empty);

        progressView = view.findViewById(R.id.progress);

        recyclerView = (IndexFastScrollRecyclerView) view.findViewById(R.id.list_recyclerview);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(App.instance));

        IndexedItemAdapter adapter = new IndexedItemAdapter(artists);
        recyclerView.setAdapter(adapter);

        recyclerView.setIndexBarColor(R.color.black);
        recyclerView.setIndexBarTransparentValue((float) 0.3);
        recyclerView.setIndexBarStrokeVisibility(false);
        recyclerView.setPreviewColor(R.color.white);
        recyclerView.setPreviewTransparentValue(0.3f);

        // No load step runs, so progress is hidden and the list is shown as soon as the views
        // exist.
        progressView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.arite_list_fragment, null);
    }

    public class IndexedItemAdapter extends RecyclerView.Adapter implements SectionIndexer {
        /**
         * Holds the first row index of each section, in the same order as the letters getSections
         * returns. It is null until getSections has run.
         */
        public ArrayList<Integer> mSectionPositions;

        public ArrayList<HomeModel.HomeDataModel> items;
        public TopArtistsFragment fragment = TopArtistsFragment.this;

        public IndexedItemAdapter(ArrayList<HomeModel.HomeDataModel> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row inflates arite_list_item with the parent passed but not attached, as
            // RecyclerView requires.
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.arite_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            final ItemViewHolder holder = (ItemViewHolder) viewHolder;
            final HomeModel.HomeDataModel item = items.get(position);

            MusicHelper.loadImage(item.thumbnails, holder.coverImage, R.drawable.default_cover);

            holder.titleView.setText(item.name);
            holder.itemView.setOnClickListener(new HomeItemClickListener(this, item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            // Maps a chosen letter to its first row. Before getSections has run, it falls back to
            // row 0.
            return mSectionPositions!=null?mSectionPositions.get(sectionIndex):0;
        }

        @Override
        public int getSectionForPosition(int position) {
            return 0;
        }

        @Override
        public Object[] getSections() {
            // Walks the rows once and takes the uppercased first character of each name. A letter
            // is kept only the first time it appears, together with that row's index. For the
            // names Adele, Avicii and Beyonce, the sections are A and B at positions 0 and 2.
            // Letters follow list order, not alphabetical order.
            List<String> sections = new ArrayList<>(26);
            mSectionPositions = new ArrayList<>(26);
            for (int i = 0, size = items.size(); i < size; i++) {
                // charAt(0) needs a non-empty name, and toUpperCase uses the default locale.
                String section = String.valueOf(items.get(i).name.charAt(0)).toUpperCase();
                if (!sections.contains(section)) {
                    sections.add(section);
                    mSectionPositions.add(i);
                }
            }
            return sections.toArray(new String[0]);
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public ImageView coverImage;
            public TextView titleView;

            public ItemViewHolder(View view) {
                super(view);
                coverImage = (ImageView) view.findViewById(R.id.cover_iv);
                titleView = (TextView) view.findViewById(R.id.tv_title);
            }

        }

    }


}
