package app.lyric;

import java.util.ArrayList;
import java.util.List;

// The banner row of the offline home. Its cards (ITEMS) are hidden and not in the first commit: none.
public class BannerItem {
    /**
     * The list is empty, so the banner row has no card to show.
     */
    public static final List<GenreSection.GenreCard> ITEMS = new ArrayList<>();
}
