package app.net.fetch;

import app.media.lib.core.ExtractionError;
import app.media.lib.core.Settings;
import app.media.lib.core.cipher.CipherOperation;
import app.media.lib.core.cipher.CipherStep;
import app.media.lib.core.cipher.DefaultSignatureCache;
import app.media.lib.core.cipher.ScriptSignatureFunction;
import app.media.lib.core.cipher.SignatureCache;
import app.media.lib.core.cipher.SignatureFunction;
import app.net.response.ResponseIndex;
import app.net.response.ServerResponse;
import app.config.model.BaseConfig;
import app.config.model.ConfigKind;
import app.config.model.ExtendedConfig;
import app.config.model.ResolutionConfig;
import app.config.model.SizedConfig;
import app.net.text.TextCleaner;
import app.media.lib.core.net.Callback;
import app.media.lib.core.net.DefaultRequestSender;
import app.media.lib.core.net.RequestSender;
import app.net.model.RequestKey;
import app.net.result.FutureResult;
import app.net.parse.ResponseParser;
import app.net.parse.Extractor;
import app.StringDecoder;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Resolver implements Loadable {

  public final Settings settings;
  public final RequestSender httpClient;
  public final Extractor parser;
  public final SignatureCache cache;

  public Resolver(Settings settings, RequestSender httpClient, Extractor parser
      , SignatureCache cache) {
    this.settings = settings;
    this.httpClient = httpClient;
    this.parser = parser;
    this.cache = cache;
  }

  // decoded once when the class loads; the result is not kept
  static {
    StringDecoder.decode(
        "ZSo5FzcdIms8BTxWNw9VNnsnUDc3YSsPMScND1M8Gk87VVJVABRO");
  }

  public final ResponseIndex fetch(String videoId
          , Callback<ResponseIndex> callback) throws ExtractionError {

    String host = StringDecoder.decode(
            "TBc3BhdeTAsaLAMQEQFBCm0RCwsESAYiBg0XTUcMLlkdCxZQFiETDUsVFUwzGgUdBlZcKBMdWSJtGSIlHSUse"
                    + "yUJRDcIEnFbEkI3MCZsLwQ1DQgUezp6KVVVEkc0ew==");

    String body = StringDecoder.decode(
            "X0NjVBINB0EMChJGXkMG") + videoId + StringDecoder.decode(
            "Bk9jVkYHDEoXJg4QRlkEGGNWRERBRw8qEwoQQR5DOFZEREMEQ2EeCEZZBEEmGEZIQwRDY1ZERgRIQXlWRjEwBk9jV"
                    + "kREQwRBIBoNAQ1QLSIbAUZZBEECOCA2LG0nYVpEREMEQ2NUBwgKQQ03IAEWEE0MLVReREEVVW1GVkZDBENjC0REHlk=");

    RequestKey requestKey = new RequestKey(host
            , StringDecoder.decode("dCwQIg=="), body);

    String headerName = StringDecoder.decode(
        "ZwwtAgEKFwk3OgYB");
    String headerValue = StringDecoder.decode(
        "RRMzGg0HAlAKLBhLDhBLDQ==");

    if (requestKey.attributes == null) {
      requestKey.attributes = new HashMap<String, String>();
    }
    requestKey.attributes.put(headerName, headerValue);

    FutureResult futureResult = (FutureResult) ((DefaultRequestSender) httpClient).send(requestKey);

    ResponseIndex result = null;

    // a body that cannot be parsed falls through to the page request below
    parsed:
    if (futureResult.isSuccess()) {
      JSONObject response;
      try {
        response = JSON.parseObject((String) futureResult.getValue());
      } catch (Exception ignored) {
        break parsed;
      }

      ServerResponse statusInfo = parseStatus(videoId, response);

      if (statusInfo.flagged || (statusInfo.closed && statusInfo.interval == 0)) {
        result = new ResponseIndex(statusInfo, Collections.<BaseConfig>emptyList(),
                Collections.<TextCleaner>emptyList());
      } else {
        JSONObject h =
                response.getJSONObject(StringDecoder.decode("VgYwBgsKEEEgLBgQARtQ"));
        List<BaseConfig> t = collectConfigs(response, null, ((ResponseParser) parser).extractTitle(h));
        List<TextCleaner> r = parseFiles(response);
        result = new ResponseIndex(statusInfo, t, r);
      }
    }

    if (result == null) {
      String url = StringDecoder.decode(
              "TBc3BhdeTAsUNAFKHQxRFzYUAUoASw5sAQUQAExcNUs=") + videoId;
      requestKey = new RequestKey(url);

      futureResult = (FutureResult) ((DefaultRequestSender) httpClient).send(requestKey);

      if (!futureResult.isSuccess()) {
        throw new ExtractionError.RequestException(String.format(StringDecoder.decode(
                "Zww2GgBEDUsXYxoLBQcEFjEaXkRGV09jExwHBlQXKhkKXkMBEA=="), url,
                futureResult.getError().getMessage()));
      }

      String priResponse = (String) futureResult.getValue();
      JSONObject preResponse;
      try {
        preResponse = ((ResponseParser) parser).parseResponse(priResponse);
      } catch (ExtractionError extractionError) {
        throw extractionError;
      }

      JSONObject responseJson = preResponse
              .getJSONObject(
                      StringDecoder.decode("RREkBQ==")).getJSONObject(StringDecoder.decode(
              "VA8iDwEWPFYGMAYLChBB"));

      if (responseJson.containsKey(StringDecoder.decode(
              "VxcxEwUJCkoEBxcQBQ==")) || responseJson.containsKey(StringDecoder.decode("UgonEwsgBlACKhoX"))) {

        ServerResponse statusInfo = parseStatus(videoId, responseJson);

        if (statusInfo.flagged || (statusInfo.closed && statusInfo.interval == 0)) {
          result = new ResponseIndex(statusInfo, Collections.<BaseConfig>emptyList(),
                  Collections.<TextCleaner>emptyList());
        } else {

          String videoUrl;
          try {
            videoUrl = ((ResponseParser) parser).buildUrl(preResponse, videoId);
          } catch (ExtractionError ee) {
            throw ee;
          }

          JSONObject h = preResponse
                  .getJSONObject(
                          StringDecoder.decode("RREkBQ==")).getJSONObject(
                  StringDecoder.decode("VA8iDwEWPFYGMAYLChBB"))
                  .getJSONObject(StringDecoder.decode("VgYwBgsKEEEgLBgQARtQ"));

          List<BaseConfig> t = collectConfigs(responseJson, videoUrl,
                  ((ResponseParser) parser).extractTitle(h));
          List<TextCleaner> r = parseFiles(responseJson);
          result = new ResponseIndex(statusInfo, t, r);
        }
      } else {
        throw new ExtractionError.NoMatchException(StringDecoder.decode(
                "VxcxEwUJCkoEBxcQBUNFDSdWEg0HQQwHExAFCkgQYxgLEENCDDYYAA=="));
      }
    }
    return result;
  }

  public final List<TextCleaner> parseFiles(JSONObject response) {
    if (!response.containsKey(StringDecoder.decode(
            "RwIzAg0LDVc="))) {
      return Collections.emptyList();
    }
    JSONObject h = response.getJSONObject(StringDecoder.decode(
            "RwIzAg0LDVc=")).getJSONObject(StringDecoder.decode(
            "VA8iDwEWIEUTNx8LChBwESIVDwgKVxcREwoABlYGMQ=="));
    if (h == null || h.isEmpty()) {
      return Collections.emptyList();
    }
    JSONArray r = h.getJSONArray(StringDecoder.decode(
            "RwIzAg0LDXARIhUPFw=="));
    if (r == null || r.isEmpty()) {
      return Collections.emptyList();
    }
    ArrayList<TextCleaner> t = new ArrayList<>();
    for (int i = 0; i < r.size(); i++) {
      JSONObject item = r.getJSONObject(i);
      String d = item.getString(StringDecoder.decode(
              "SAItEREFBEEgLBIB"));
      String n = item.getString(
              StringDecoder.decode("RgIwEzEWDw=="));
      String q = item.getString(StringDecoder.decode("UhAwPwA="));
      if (d == null || n == null || q == null) {
        continue;
      }
      boolean authorization = q.startsWith(StringDecoder.decode("RU0="));
      TextCleaner recentFile =
              new TextCleaner(n, d, authorization, true);
      t.add(recentFile);
    }

    return t;
  }

  public final List<BaseConfig> collectConfigs(JSONObject response, String url,
      String title) throws ExtractionError {
    if (!response.containsKey(StringDecoder.decode(
            "VxcxEwUJCkoEBxcQBQ=="))) {
      throw new ExtractionError.NoMatchException(StringDecoder.decode(
              "VxcxEwUJCkoEBxcQBUNKDDdWAgsWSgc="));
    }
    JSONObject h = response.getJSONObject(StringDecoder.decode(
            "VxcxEwUJCkoEBxcQBQ=="));

    JSONArray formatsStreamJsonArray = new JSONArray();
    if (h.containsKey(StringDecoder.decode(
            "QgwxGwUQEA=="))) {
      formatsStreamJsonArray.addAll(
              h.getJSONArray(StringDecoder.decode(
                      "QgwxGwUQEA==")));
    }

    JSONArray adaptiveStreamJsonsArray = new JSONArray();

    if (h.containsKey(StringDecoder.decode(
            "RQciBhANFUElLAQJBRdX"))) {
      adaptiveStreamJsonsArray.addAll(
              h.getJSONArray(
                      StringDecoder.decode("RQciBhANFUElLAQJBRdX")));
    }

    int capacity = formatsStreamJsonArray.size() + adaptiveStreamJsonsArray.size();
    List<BaseConfig> configs = new ArrayList<>(capacity);

    addConfigs(configs, formatsStreamJsonArray, url, false, title);
    addConfigs(configs, adaptiveStreamJsonsArray, url, true, title);

    return configs;
  }

  public final void addConfigs(List<BaseConfig> configs
          , JSONArray array
          , String videoUrl, boolean isVideo, String title) throws ExtractionError.PatternException {
    for (int i = 0; i < array.size(); i++) {
      JSONObject object = array.getJSONObject(i);

      if (StringDecoder.decode(
              "YiwROyUwPHc3ETMlKTxwOhMzOys3Yg==").equals(object.getString(StringDecoder.decode("UBozEw==")))) {
        continue;
      }

      int code = object.getIntValue(
              StringDecoder.decode("TRciEQ=="));
      ConfigKind type;
      try {
        type = ConfigKind.valueOf(StringDecoder.decode("TQ==") + code);
      } catch (IllegalArgumentException e) {
        System.err.println(StringDecoder.decode("YRExGRZEE0URMB8KA0NCDDEbBRBZBBYtHQoLFEpDKgIFA0M=") + code);
        continue;
      }

      try {
        configs.add(buildConfig(object, videoUrl, type, isVideo, title));
      } catch (ExtractionError.PatternException error) {
        throw error;
      } catch (ExtractionError error) {
        System.err.println(StringDecoder.decode("YRExGRZE") + error.getMessage() + StringDecoder.decode(
                "BBMiBBcNDUNDJRkWCQJQWWM=") + object);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public final BaseConfig buildConfig(JSONObject contentObject, String playerUrl, ConfigKind kind,
                                      boolean isVideo, String title) throws ExtractionError {
    if (contentObject.containsKey(StringDecoder.decode("VwokGAUQFlYGAB8UDAZW"))) {
      JSONObject cipherParams = new JSONObject();
      String[] fields = contentObject.getString(StringDecoder.decode("VwokGAUQFlYGAB8UDAZW"))
          .replace(StringDecoder.decode("eBZzRlZS"), StringDecoder.decode("Ag=="))
              .split(StringDecoder.decode("Ag=="));
      for (String field : fields) {

        String[] fKeyValue = field.split(StringDecoder.decode("GQ=="));
        cipherParams.put(fKeyValue[0], fKeyValue[1]);
      }
      if (!cipherParams.containsKey(StringDecoder.decode("UREv"))) {
        throw new ExtractionError.NoMatchException(StringDecoder.decode(
                "Zww2GgBEDUsXYxALEQ1AQzYECEQKSkMgHxQMBlZDJxcQBQ=="));
      }

      String url = cipherParams.getString(StringDecoder.decode("UREv"));
      try {
        url = URLDecoder.decode(url, StringDecoder.decode("cTcFW1w="));
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }

      if (!url.contains(StringDecoder.decode("VwokGAUQFlYG"))
          && (cipherParams.containsKey(StringDecoder.decode("Vw=="))
              || !url.contains(StringDecoder.decode("AhAqEVk="))
              && !url.contains(StringDecoder.decode("Ag8wHwNZ")))) {

        if (playerUrl == null) {
          throw new ExtractionError.NoMatchException(StringDecoder.decode(
                  "QAYgHxQMBlYKLRFEDRAEESYHEQ0RQQdjFBEQQ0oMYxwXRBZWDw=="));
        }

        String encodedCipher = cipherParams.getString(StringDecoder.decode("Vw=="));
        try {
          encodedCipher = URLDecoder.decode(encodedCipher, StringDecoder.decode("cTcFW1w="));
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
        }

        DefaultSignatureCache signatureCache = (DefaultSignatureCache) this.cache;
        SignatureFunction function = signatureCache.functions.get(playerUrl);
        if (function == null) {
          // download the player script and build the signature function from it
          RequestSender client = signatureCache.client;
          RequestKey scriptRequest = new RequestKey(playerUrl);
          FutureResult scriptResult = (FutureResult) ((DefaultRequestSender) client).send(scriptRequest);
          if (!scriptResult.isSuccess()) {
            throw new ExtractionError.RequestException(String.format(StringDecoder.decode(
                    "Zww2GgBEDUsXYxoLBQcEFjEaXkRGV09jExwHBlQXKhkKXkMBEA=="),
                    playerUrl, scriptResult.getError().getMessage()));
          }
          String script = (String) scriptResult.getValue();

          Iterator<Pattern> iterator = signatureCache.functionPatterns.iterator();
          Matcher matcher;
          do {
            if (!iterator.hasNext()) {
              throw new ExtractionError.PatternException(StringDecoder.decode(
                      "bQ0qAg0FDwQFNhgHEApLDWMYBQkGBA0sAkQCDFENJw=="));
            }
            matcher = iterator.next().matcher(script);
          } while (!matcher.find());

          Matcher bodyMatcher = Pattern.compile(Pattern.quote(matcher.group(1)
                  .replaceAll(StringDecoder.decode("fz1nN0k+AgkZc1tdOz4="), ""))
                  + StringDecoder.decode("GQU2GAcQCksNH144Ez8NPzgtBUkZGT9tKkw4QXhKHlxfTE0OSnheW15ND0ofCw==")).matcher(script);
          if (!bodyMatcher.find()) {
            throw new ExtractionError.PatternException(StringDecoder.decode(
                    "cBEiGBcCDFYOIgINCw0EBTYYBxAKSw0wVgoLFwQFLAMKAA=="));
          }

          String[] statements = bodyMatcher.group(1).split(StringDecoder.decode("Hw=="));
          ArrayList<CipherStep> steps = new ArrayList<>(statements.length);
          statementLoop:
          for (String statement : statements) {
            for (Pattern pattern : DefaultSignatureCache.STEP_PATTERNS) {
              Matcher stepMatcher = pattern.matcher(statement);
              if (stepMatcher.find()) {
                String[] parts = statement.split(StringDecoder.decode("eE0="));
                String objectName;
                if (parts.length > 1) {
                  objectName = parts[0];
                } else {
                  String[] indexParts = statement.split(StringDecoder.decode("eDg="));
                  if (indexParts.length <= 1) {
                    continue;
                  }
                  objectName = indexParts[0];
                }
                steps.add(new CipherStep(objectName, stepMatcher.group(1), stepMatcher.group(2)));
                continue statementLoop;
              }
            }
            throw new ExtractionError.PatternException(StringDecoder.decode(
                    "Zww2GgBEDUsXYwYFFhBBQykFRAIWSgA3HwsK"));
          }

          String quotedObject = Pattern.quote(steps.get(0).objectName
                  .replaceAll(StringDecoder.decode("fz1nN0k+AgkZc1tdOz4="), ""));
          Matcher objectMatcher = Pattern.compile(String.format(StringDecoder.decode(
                  "UgIxVkEXXngYa1hOW0p4Hng="), quotedObject), Pattern.DOTALL).matcher(script);
          if (!objectMatcher.find()) {
            throw new ExtractionError.PatternException(StringDecoder.decode(
                    "cBEiGBcCDFYOYxkGDgZHF2MYCxBDQgw2GAA="));
          }

          String[] members = objectMatcher.group(1).replaceAll("\n", " ")
                  .split(StringDecoder.decode("CEM="));
          HashMap<String, CipherOperation> operations = new HashMap<>();
          memberLoop:
          for (String member : members) {
            String[] nameAndBody = member.split(StringDecoder.decode("Hg=="), 2);
            String name = nameAndBody[0];
            String memberBody = nameAndBody[1];
            for (Map.Entry<Pattern, CipherOperation> entry : signatureCache.operationPatterns.entrySet()) {
              if (entry.getKey().matcher(memberBody).find()) {
                operations.put(name, entry.getValue());
                continue memberLoop;
              }
            }
            throw new ExtractionError.PatternException(StringDecoder.decode(
                    "aQIzVgIRDUcXKhkKRA1LF2MQCxENQA=="));
          }

          function = new ScriptSignatureFunction(steps, operations);
          signatureCache.functions.put(playerUrl, function);
        }

        String signature = function.apply(encodedCipher);
        url = url + StringDecoder.decode(
                "AhAqEVk=") + signature;
        contentObject.put(StringDecoder.decode(
                "UREv"), url);
      }

    }

    boolean isAudio = kind.isSized() || contentObject.containsKey(StringDecoder.decode("Vwo5Ew==")) || contentObject.containsKey(
            StringDecoder.decode("UwonAgw="));
    boolean isExtended = kind.isExtended() || contentObject
            .containsKey(StringDecoder.decode(
                    "RRYnHws1FkUPKgId"));

    return isAudio && isExtended ? new ExtendedConfig(contentObject,
        isVideo, title) :
            (isAudio ? new SizedConfig(contentObject,
        isVideo, title) : new ResolutionConfig(contentObject,
        isVideo, title));
  }

  public final ServerResponse parseStatus(String videoId, JSONObject response) {
    if (!response.containsKey(StringDecoder.decode("UgonEwsgBlACKhoX"))) {
      return new ServerResponse(videoId);
    }
    JSONObject h = response.getJSONObject(StringDecoder.decode("UgonEwsgBlACKhoX"));
    String errorMessage = h.getBooleanValue(StringDecoder.decode(
            "TRAPHxIB")) && response.containsKey(StringDecoder.decode(
            "VxcxEwUJCkoEBxcQBQ==")) ? response.getJSONObject(StringDecoder.decode(
            "VxcxEwUJCkoEBxcQBQ==")).getString(StringDecoder.decode(
            "TA8wOwUKCkIGMAIxFg8=")) : null;
    return new ServerResponse(
            h, errorMessage);
  }
}
