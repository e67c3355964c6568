// Part of java-youtube-downloader, whose renamed copy is app.net.* / app.config.model.*: a fetch callback.
package app.media.lib.core.net;

public interface Callback<T> {
}
