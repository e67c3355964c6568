// Part of java-youtube-downloader, whose renamed copy is app.net.* / app.config.model.*: a request sender (also named app.net.transport.RequestSender).
package app.media.lib.core.net;

public interface RequestSender {
}
