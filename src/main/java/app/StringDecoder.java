package app;

// Stand-in for the app's string decoder: the hidden strings stay hidden. decode() hands back its
// argument unchanged, so every encoded address, key and text stays as it is in the code.
public class StringDecoder {

    /**
     * Returns the argument as given, and null stays null.
     */
    public static String decode(String encoded) {
        return encoded;
    }
}
