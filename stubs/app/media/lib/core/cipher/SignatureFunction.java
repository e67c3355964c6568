// Part of java-youtube-downloader, whose renamed copy is app.net.* / app.config.model.*: a signature decipher function.
package app.media.lib.core.cipher;

public interface SignatureFunction {
    String apply(String signature);
}
