// Part of java-youtube-downloader, whose renamed copy is app.net.* / app.config.model.*: the decipher functions by player url, and the
// patterns app.net.fetch.Resolver reads a player script with. The tree holds none of those patterns, so a
// ciphered stream fails there with ExtractionError.PatternException.
package app.media.lib.core.cipher;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import app.media.lib.core.net.RequestSender;

public class DefaultSignatureCache implements SignatureCache {
    public static final List<Pattern> STEP_PATTERNS = Collections.emptyList();
    public final List<Pattern> functionPatterns = Collections.emptyList();
    public final Map<Pattern, CipherOperation> operationPatterns = Collections.emptyMap();
    public final Map<String, SignatureFunction> functions = new HashMap<>();
    public final RequestSender client;

    public DefaultSignatureCache(RequestSender client) {
        this.client = client;
    }
}
