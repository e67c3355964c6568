package app.net.response;

import app.config.model.BaseConfig;
import app.config.model.ExtendedConfig;
import app.config.model.ResolutionConfig;
import app.config.model.SizedConfig;
import app.media.lib.core.model.result.format.ResponseOrder;
import app.media.lib.core.model.result.format.ResponseRank;
import app.net.text.TextCleaner;

import java.util.List;

public class ResponseIndex {
    public final List<BaseConfig> entries;
    public final List<TextCleaner> sources;

    public ResponseIndex(ServerResponse response, List<BaseConfig> entries, List<TextCleaner> sources) {
        this.entries = entries;
        this.sources = sources;
    }

    public SizedConfig selectBestItem() {
        SizedConfig best = null;
        for (BaseConfig baseConfig : this.entries) {
            if ((baseConfig instanceof ExtendedConfig)) {
                SizedConfig candidate = (SizedConfig) baseConfig;
                if (best == null) {
                    best = candidate;
                } else {
                    ResponseRank responseRank = candidate.format;
                    if (responseRank == null) {
                        responseRank = candidate.kind.getRank();
                    }
                    ResponseRank responseRank2 = best.format;
                    if (responseRank2 == null) {
                        responseRank2 = best.kind.getRank();
                    }
                    if (responseRank.compareTo(responseRank2) > 0) {
                        best = candidate;
                    }
                }
            }
        }
        return best;
    }

    public ResolutionConfig selectBestResponse() {
        ResolutionConfig bestResponse = null;
        for (BaseConfig baseConfig : this.entries) {
            if ((baseConfig instanceof ResolutionConfig)) {
                ResolutionConfig candidate = (ResolutionConfig) baseConfig;
                if (bestResponse == null) {
                    bestResponse = candidate;
                } else {
                    ResponseOrder responseOrder = candidate.variant;
                    if (responseOrder == null) {
                        responseOrder = candidate.kind.getOrder();
                    }
                    ResponseOrder responseOrder2 = bestResponse.variant;
                    if (responseOrder2 == null) {
                        responseOrder2 = bestResponse.kind.getOrder();
                    }
                    if (responseOrder.compareTo(responseOrder2) > 0) {
                        bestResponse = candidate;
                    }
                }
            }
        }
        return bestResponse;
    }
}
