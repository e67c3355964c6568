package app.net.parse;

public interface Extractor {
}
