// Part of java-youtube-downloader, whose renamed copy is app.net.* / app.config.model.*: video qualities in rising order (also named
// app.config.rank.ResponseRank). The tree names none; a quality it doesn't know is unknown.
package app.media.lib.core.model.result.format;

public enum ResponseRank {
    unknown
}
