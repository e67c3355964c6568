package app.lyricsearch;

import java.util.LinkedList;

import app.state.StateHolder;

// A lyric search by "artist title". Its address and result format are hidden and not in the first
// commit, so it finds no candidates and LyricsLoader goes on to its other lookups.
public class LyricSearchTask {
    public final LinkedList<LyricCandidate> candidates = new LinkedList<>();

    /**
     * Both arguments are ignored and no search runs, so candidates starts empty.
     */
    public LyricSearchTask(StateHolder state, String query) {
    }

    public static class LyricCandidate {
        public String lyric;

        public String getLyric() {
            return lyric;
        }
    }
}
