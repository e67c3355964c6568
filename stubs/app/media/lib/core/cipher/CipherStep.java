// Part of java-youtube-downloader, whose renamed copy is app.net.* / app.config.model.*: one step of a signature cipher: the player script's object, its function, the argument.
package app.media.lib.core.cipher;

public class CipherStep {
    public final String objectName;
    public final String functionName;
    public final String argument;

    public CipherStep(String objectName, String functionName, String argument) {
        this.objectName = objectName;
        this.functionName = functionName;
        this.argument = argument;
    }
}
