// Part of java-youtube-downloader, whose renamed copy is app.net.* / app.config.model.*: the downloader's settings (the app sets none).
package app.media.lib.core;

public class Settings {
}
