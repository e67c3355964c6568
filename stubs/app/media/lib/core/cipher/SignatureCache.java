// Part of java-youtube-downloader, whose renamed copy is app.net.* / app.config.model.*: the cache of decipher functions.
package app.media.lib.core.cipher;

public interface SignatureCache {
}
