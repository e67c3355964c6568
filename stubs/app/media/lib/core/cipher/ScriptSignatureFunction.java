// Part of java-youtube-downloader, whose renamed copy is app.net.* / app.config.model.*: a decipher function read from a player script: its steps run in order.
package app.media.lib.core.cipher;

import java.util.List;
import java.util.Map;

public class ScriptSignatureFunction implements SignatureFunction {
    final List<CipherStep> steps;
    final Map<String, CipherOperation> operations;

    public ScriptSignatureFunction(List<CipherStep> steps, Map<String, CipherOperation> operations) {
        this.steps = steps;
        this.operations = operations;
    }

    @Override
    public String apply(String signature) {
        StringBuilder chars = new StringBuilder(signature);
        for (CipherStep step : steps) {
            operations.get(step.functionName).apply(chars, step.argument);
        }
        return chars.toString();
    }
}
