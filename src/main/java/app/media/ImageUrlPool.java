package app.media;

// Cover addresses for items that come without a cover. The app's list of them is hidden and not in
// the first commit, so there is nothing to load and nextUrl() answers null: the placeholder shows.
public class ImageUrlPool {

    public static void loadUrls() {
    }

    /**
     * This always returns null. loadImage given null shows its placeholder.
     */
    public static String nextUrl() {
        return null;
    }
}
