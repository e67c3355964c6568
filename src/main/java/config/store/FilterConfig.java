package config.store;

// Words whose songs the search results drop. The list is hidden and not in the
// first commit, so it is empty and nothing is dropped by it.
public class FilterConfig {
    /**
     * Stays null until assigned; readers must allow for null, not only an empty string.
     */
    public static String blockedWords;
}
