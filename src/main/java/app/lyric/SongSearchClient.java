package app.lyric;

import android.text.TextUtils;

import com.lzx.starrysky.SongInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;

import app.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class SongSearchClient {
    public static String lyricUrl;
    public static String songSearchUrl;

    public static ArrayList<SongInfo> fetchSongList(String str, int i) {
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(songSearchUrl + i + StringDecoder.decode("AggmDxMLEUBe") + str).openConnection();
            httpURLConnection.setRequestProperty(StringDecoder.decode("ZQAgExQQTmENIBkADQ1D"), StringDecoder.decode("QxkqBg=="));
            httpURLConnection.setRequestProperty(StringDecoder.decode("ZwwsHQ0B"), StringDecoder.decode("aisCNTIqPGUzCksPElFPUyVEAV0LTgl7HQURUR0Neh5QDwVRUA=="));
            httpURLConnection.setRequestProperty(StringDecoder.decode("cRAmBEklBEENNw=="), StringDecoder.decode("aQw5HwgIAgtWbUZETC9NDTYOX0QiSgcxGQ0AQxBNd1hWX0NABm4SAV9DdyIOJTEqJAQkF1stXVIdVmM0EQ0PQEwIOTBQWmxKYzcUFA9BNCYULw0XC1ZwQUpXVQRLCD4wKS8IQy8fDwFDYwYgHQtNQ3IGMQUNCw0LUm1DRCcLVgwuE0tWWwpTbUdRVFMKWndWKQsBTQ8mVjcFBUURKllRV1QKUHU="));
            httpURLConnection.connect();
            String contentEncoding = httpURLConnection.getContentEncoding();
            StringBuffer stringBuffer = new StringBuffer();
            // The response may come back uncompressed, in which case there is no encoding header.
            if (StringDecoder.decode("QxkqBg==").equals(contentEncoding)) {
                GZIPInputStream gZIPInputStream = new GZIPInputStream(httpURLConnection.getInputStream());
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(gZIPInputStream));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    stringBuffer.append(new String(readLine.getBytes(StringDecoder.decode("cTcFW1w="))));
                }
                bufferedReader.close();
            } else {
                BufferedReader bufferedReader2 = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                while (true) {
                    String readLine2 = bufferedReader2.readLine();
                    if (readLine2 == null) {
                        break;
                    }
                    stringBuffer.append(new String(readLine2.getBytes(StringDecoder.decode("cTcFW1w="))));
                }
                bufferedReader2.close();
            }
            httpURLConnection.disconnect();
            JSONObject jSONObject = new JSONObject(stringBuffer.toString());
            JSONArray jSONArray = jSONObject.getJSONArray(StringDecoder.decode("QAI3Fw=="));
            jSONObject.getLong(StringDecoder.decode("UAw3Fwg="));
            ArrayList<SongInfo> arrayList = new ArrayList<>();
            for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                SongInfo songInfo = new SongInfo();
                songInfo.M(StringDecoder.decode("ShArFwEHCkc="));
                songInfo.I(jSONObject2.getString(StringDecoder.decode("UAo3GgE=")));
                songInfo.G(jSONObject2.getString(StringDecoder.decode("TQ4iEQE7FlYP")));
                songInfo.A(jSONObject2.getString(StringDecoder.decode("RRE3HxcQPFAKNxoB")));
                songInfo.H(String.valueOf(jSONObject2.getLong(StringDecoder.decode("TQc="))));
                if (!TextUtils.isEmpty(songInfo.p())) {
                    arrayList.add(songInfo);
                }
            }
            return arrayList;
        } catch (Throwable th) {
            th.getMessage();
            return null;
        }
    }

    static {
        StringDecoder.decode("RwwuWBQMDEoGIRMICBAKESoYAxAMSgZtBA0KBFAMLRMJBQhBEQ==");
        lyricUrl = StringDecoder.decode("TBc3Bl5LTEUTKlgKDAJHTTUYSwcPTQYtAksXDEoEbBoNFxdBDXwGFgsFTQ8mKQ0AXhVFKhJZ");
        songSearchUrl = StringDecoder.decode("TBc3Bl5LTEUTKlgKDAJHTTUYSwcPTQYtAksXBkURIB5bEBpUBn4FCwoEAg8qGw0QXhFTZRkCAhBBFw==");
    }
}
