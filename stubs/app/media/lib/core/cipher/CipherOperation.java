// Part of java-youtube-downloader, whose renamed copy is app.net.* / app.config.model.*: one operation of a signature cipher, applied with its step's argument.
package app.media.lib.core.cipher;

public interface CipherOperation {
    void apply(StringBuilder signature, String argument);
}
