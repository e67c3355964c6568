package app.lyric;

import java.util.ArrayList;
import java.util.List;

// A row of cards on the offline home ("For you" or "Genres", by its title), and the cards of both
// rows. A card with a url opens that playlist, the others a song search by the card's name.
public class GenreSection {
    // The "for you" playlists' addresses are hidden and not in the first commit: there are none.
    public static final List<GenreCard> playlistGenres = new ArrayList<>();
    public static final List<GenreCard> genres = new ArrayList<>();
    public final String title;

    static {
        // Each card's title and search name are the same word. No url or cover is set, so every
        // card opens a search.
        for (String name : new String[]{"Pop", "Rock", "Hip Hop", "R&B", "Jazz", "Classical", "Country", "Electronic", "Blues", "Latin"}) {
            GenreCard card = new GenreCard();
            card.title = name;
            card.name = name;
            genres.add(card);
        }
    }

    public GenreSection(String title) {
        this.title = title;
    }

    public static class GenreCard {
        /**
         * This stays null for the built-in genres.
         */
        public String coverUrl;
        public String title;
        public String name;
        public String url;
    }
}
