// Part of java-youtube-downloader, whose renamed copy is app.net.* / app.config.model.*: the extraction error
// (also named app.net.ExtractionError, f.i.a.a.c) and its kinds.
package app.media.lib.core;

public class ExtractionError extends Exception {
    public ExtractionError(String message) {
        super(message);
    }

    public static class RequestException extends ExtractionError {
        public RequestException(String message) {
            super(message);
        }
    }

    public static class NoMatchException extends ExtractionError {
        public NoMatchException(String message) {
            super(message);
        }
    }

    public static class PatternException extends ExtractionError {
        public PatternException(String message) {
            super(message);
        }
    }
}
