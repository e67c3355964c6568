package ads.recommend;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.StringDecoder;
import app.media.MusicHelper;
import app.ads.model.AppInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;

import com.bumptech.glide.Glide;

import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class RecommendAds {
    public static final long refreshInterval = (long)(360000 + Math.random() * 240000);
    public static volatile CopyOnWriteArrayList<AppInfo> ads;
    public static volatile int adIndex = 0;
    public static Context appContext;

    static {
        ads = new CopyOnWriteArrayList<>();
    }

    public static View createRecommendView(Activity activity){
        View view = null;
        try{
            AppInfo info = nextAd();
            if(info == null) return view;
            view = LayoutInflater.from(activity).inflate(R.layout.ad_recom_item, null);
            ImageView iconView = (ImageView)view.findViewById(R.id.native_icon_image);

            Glide
                    .with(appContext)
                    .load(info.icon_url)
                    .placeholder(R.drawable.fb_ad_icon).into(iconView);

            TextView titleView = (TextView)view.findViewById(R.id.native_title);
            titleView.setText(info.title);

            TextView text = (TextView)view.findViewById(R.id.native_text);
            text.setText(info.description);

            view.findViewById(R.id.native_cta).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    app.ads.AppUtils.openExternalApp(info.package_name);
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    app.ads.AppUtils.openExternalApp(info.package_name);
                }
            });
        }catch (Throwable e){
            e.printStackTrace();
            view = null;
        }
        return view;
    }

    public static AppInfo nextAd(){
        if (ads.size() == 0) return null;
        AppInfo info = null;
        try{
            info = ads.get(adIndex % ads.size());
            if(app.ads.AppUtils.isPackageInstalled(info.package_name)){
                ads.remove(info);
                info = ads.get(adIndex % ads.size());
            }else if(!TextUtils.isEmpty(info.country) && !TextUtils.isEmpty(getSimCountryCode(appContext))
                    && !info.country.toLowerCase().contains(getSimCountryCode(appContext).toLowerCase())){
                ads.remove(info);
                info = ads.get(adIndex % ads.size());
            }
        }catch (Throwable ignored){
            ignored.printStackTrace();
            return null;
        }finally {
            adIndex++;
        }
        return info;
    }

    public static String getSimCountryCode(Context context){
        String code = "";
        try{
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode("VAssGAE="));
            String countryCodeValue = tm.getSimCountryIso();
            if (countryCodeValue != null && countryCodeValue.length() == 2) {
                code = countryCodeValue.toUpperCase(Locale.ENGLISH);
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
        return code;
    }

    public static  void init(Context context) {
        appContext = context;
        ads.add(new AppInfo(StringDecoder.decode("TBc3BhdeTAsKLhcDAU1TCi0DAAJNRwwuWRJWTE0OIhEBVUx9UXoCKAlSUy5xOFUAK3YPIB9RDAdzMTMUVipSQCsRGgcNVl0CFEMKACQdFhklURA6cxcvFQhdE31RegM8HiYWLjkRHSoJQ1MNIiICLmAuclkNBwxKTTMYA1sUGVB3RkICAk8GNgQIWVI="),
                StringDecoder.decode("aTNwVicRF1AGMQ=="),
                StringDecoder.decode("ZxY3VhcLDUMQb1YXCxZKB29WFg0NQxcsGAFEDFZDNB4FEAZSBjFWFwsWSgdjEAsWDkUXMFYTDRdMQzYaEA0ORRcmVikREE0AYzUREBdBEWI="),
                StringDecoder.decode("RwwuWAkUUEcWNwIBFk1FFicfCwcWUBcmBEoWCkoENxkKAU1JAigTFg=="),
                "",
                "",
                200));
        ads.add(new AppInfo(StringDecoder.decode("TBc3BhdeTAsKLhcDAU1TCi0DAAJNRwwuWRJWTE0OIhEBVUx9UXoCKAlSFQBxGg4HJFwLJiEyHS9JUjQ7VyYQfTsvGgcNVkgAGyAMBiRIVRkuLgoBFVozL1ZdFnwZBkQpHgQRLSk3UCoJQAUOMg8cTE0ALBhKFA1DXDRLV1BTAgUiHQEREUhecg=="),
                StringDecoder.decode("aRYwHwdEM0gCOhMWRE4ELhNFRDQPRRomBEhEIlEHKhlENA9FGiYE"),
                StringDecoder.decode("agxjNwAXQghDDgMXDQAEMy8XHQERBAowVhAMBgQBJgUQRA5RECoVRBQPRRomBEQCDFZDAhgAFgxNBw=="),
                StringDecoder.decode("RwwuWAkREE0AMxoFHQZWTS4GVxQPRRomBEoBElECLx8eARFDDA=="),
                "",
                "",
                200));
        ads.add(new AppInfo(StringDecoder.decode("TBc3BhdeTAsKLhcDAU1TCi0DAAJNRwwuWRJWTE0OIhEBVUx9UXoCKAoxVAJwJBIFUXYVJ0RRFwEWJSgsPC0WQA4vHT4zWk8BcBIRBiQdCxkxMh0vSjEzF1c2FUVREQAAVlZXAXEwDzxRSAkhRFECLnA6OzgOMVJpNwpEKjJbUy4pFUsNAEsNbQYKA1xTXnJBVEIFRQgmAxYIXhU="),
                StringDecoder.decode("cgonEwtEJ0sULRoLBQdBEWMQCxZDcAooIgsPQwlDBQQBAUMCQw0ZRDMCUAYxGwUWCA=="),
                StringDecoder.decode("YhEmE0QyCkAGLFYgCxRKDywXAAERBAUsBEQwCk8XLB1EFwJSBjBWLCBDVRYiGg0QGgQVKhIBCxAERWMbERcKR0M0HxAMQ0sNJlYHCApHCG0="),
                StringDecoder.decode("RwwuWBANCFAMKBILEw1IDCISARZNUgonEwsADFMNLxkFAAZWTTcfDxAMTwcsAQoIDEUH"),
                "",
                "",
                200));
        ads.add(new AppInfo(StringDecoder.decode("TBc3BhdeTAsKLhcDAU1TCi0DAAJNRwwuWRJWTE0OIhEBVUx9UXoCKAkxUgdxQxcGUWIIIDEIEQdjNTosPCpTaA0ZBj4jNVI5BE9XBg5cFRohNggATVY0FzNRU347CRoHVzFPAXASEQYkHQsZMTIdOxYPKRRWUQVpNxoOKh4mFCwXHVcqJRwUDgwpSwpHDC1YFAoEGxR+R1NURUICKBMRFg8ZUg=="),
                StringDecoder.decode("cgonEwtEJ0sULRoLBQdBEWMQCxZDdAotAgEWBlcXY1tEIypiQwcZEwoPSwInExY="),
                StringDecoder.decode("cAsqBUQFE1RDKgVEAgJXF2MXCgBDQQIwHwgdQ3IKJxMLRCdLFC0aCwUHQRFjEAsWQ3QKLQIBFgZXF2MBDA0ATEMiGggLFFdDOhkRRBdLQwcZEwoPSwInVjQNDVAGMRMXEENyCicTCxdN"),
                StringDecoder.decode("RwwuWAALFEoPLBcAFApKFyYEARcXChUqEgELB0sULRoLBQdBEW0GDQoXQREmBRAADFMNLxkFAAZW"),
                "",
                "",
                200));
        ads.add(new AppInfo(StringDecoder.decode("TBc3BhdeTAsKLhcDAU1TCi0DAAJNRwwuWRJWTE0OIhEBVUx9UXoCKAlSFQBxGg4HJFwLJiEyHS9JNTsSMwgQRTszGgcNVlAABzgTBiRiVhkuLgICcy01FAhcG2oJAkIqDi4WLjkjVTwZZVENEUsNAEsNbQYKA1xTXnBCVEIFRQgmAxYIXhU="),
                StringDecoder.decode("YhEmE0QpFlcKIFZJRDZKDyobDRAGQEMPHxcQBkpDDgMXDQAESycZEwoPSwInVgIWBkFK"),
                StringDecoder.decode("YhEmE0QpFlcKIFdEKQpIDyoZChdDSwVjEBYBBgQQLBgDF0NCESwbRDcMUQ0nNQgLFkBC"),
                StringDecoder.decode("RwwuWAkREE0AMxoFHQZWTSYHEQ0PTRkmBEoJExcTLxcdARE="),
                "",
                "",
                300));
    }

    // rebuilds the list only once the stored time is at least refreshInterval old
    public static void refresh(){
        boolean needUpdate = false;
        if(App.musicPrefs != null) {
            long lastLoadTime = App.musicPrefs.getLong(StringDecoder.decode("RQccAg0JBg=="), 0);
            if(lastLoadTime == 0){
                App.musicPrefs.edit().putLong(StringDecoder.decode("RQccAg0JBg=="), System.currentTimeMillis()).apply();
            }else {
                lastLoadTime = App.musicPrefs.getLong(StringDecoder.decode("RQccAg0JBg=="), 0);
                long interval = System.currentTimeMillis() - lastLoadTime;
                if (Math.abs(interval) >= refreshInterval)
                    needUpdate = true;
            }
        }
        if (!needUpdate) return;
        ads.clear();
        ads.add(new AppInfo(StringDecoder.decode("TBc3BhdeTAsKLhcDAU1TCi0DAAJNRwwuWRJWTE0OIhEBVUx9UXoCKAlSFQBxGg4+URwWIS4yHgJzLTQUIyJWfjsKAwY8NV4CFDhUADRuDw8YKhA6fClzLlYICUZRdhApMDpeLQczEyoJQxQNR1wTLU4ibB8HCw0KEy0RWxNeF1dzUAIFCEEWMRpZVQ=="),
                StringDecoder.decode("YhEmE0Q9DFEXNhQBRDNIAjoTFkQnSxQtGgsFBwQlMRMB"),
                StringDecoder.decode("XQw2VhALQ0ECMB8IHUNCCi0SRAMRQQI3VhINB0EMMFYFCgcEBTETAUQOURAqFUQNDQQCLxpECxVBEWMZAkQXTAZjAQsWD0BDIhgARBpLFjFWBwsWShcxDw=="),
                StringDecoder.decode("RwwuWBQIAl0XNhQBShVNByYZEBEBQU0zGgUdBlZNJBkXCQJWFw=="),
                "",
                "",
                300));
        ads.add(new AppInfo(StringDecoder.decode("TBc3BhdeTAsKLhcDAU1TCi0DAAJNRwwuWRJWTE0OIhEBVUx9UXoCKAo5VDkEIBIHJFwLJiEyHS9JUnIVVggJRyQ7HgEzNV0vLSwUPiRyFSc+Mg05clozL1ZdFnwZBkQpMDZdLRc/UCk3fgUOMj1VTE0ALBhKFA1DXDRLVVNTAgUiHQEREUhecg=="),
                StringDecoder.decode("fQw2IhEGBgQ1KhIBC0N0DyIPARZDYAw0GAgLAkBDBQQBAQ=="),
                StringDecoder.decode("fQw2IhEGBgQ1KhIBC0N0DyIPARZDTRBjAgwBQ0YGMAJEEgpABixWBRQTBBcsVhQIAl1DLBACCApKBmNQRAsNSAotE0QSCkAGLA=="),
                StringDecoder.decode("RwwuWBINB0EMMxoFHQZWTS4DFw0AVA8iDwEWTVIKJxMLEBZGBg=="),
                "",
                "",
                300));
        ads.add(new AppInfo(StringDecoder.decode("TBc3BhdeTAsKLhcDAU1TCi0DAAJNRwwuWRJWTE0OIhEBVUx9UXoCKAlSFQBxGg4+URwWIS4yHgJzLTQUIyJWfjsKAwY8NV4CFDhUADRuDw8YKhA6fClzLlYICUZRdhApMDpeLQczEyoJQxQNR1wTLU4ibB8HCw0KEy0RWxNeF1dzUAIFCEEWMRpZVQ=="),
                StringDecoder.decode("aRYwHwdEJ0sULRoLBQdBEWNbRCIRQQZjOxRXQ2AMNBgICwJABjE="),
                StringDecoder.decode("YhEmE0QpFlcKIFYgCxRKDywXAAERHkMHGRMKD0sCJ1YpNFAEMCwYAxdPdwYiBAcMQ2kzcFYpERBNAG9WIhYGQUMOAxcNAAQzLxcdARE="),
                StringDecoder.decode("RwwuWAkREE0AJBlKCRZXCiAGCAUaQRFtGxEXCkcXNhQBShBJAjEC"),
                "",
                "",
                900));
        ads.add(new AppInfo(StringDecoder.decode("TBc3BhdeTAsKLhcDAU1TCi0DAAJNRwwuWRJWTE0OIhEBVUx9UXoCKAlSFQBxGg4+JB1QIRscEjpzMjYUPDIZRTQNHQZXB1EBBE8MPiRyGg8YKhA6fClzFDwyGUU0DRAFMy1SAS9OHCoJbVMOIi0dLU4iNC4eJVFpImwfBwsNChMtEVsTXhdXc1ACBQhBFjEaWVU="),
                StringDecoder.decode("aRYwHwdEJ0sULRoLBQdBEWNbRCIRQQZjOxRXQ0kWMB8HRAdLFC0aCwUH"),
                StringDecoder.decode("YAw0GAgLAkBDKx8DDENXDDYYAEQSUQIvHxAdQ0kTcFYCBRBQBjAC"),
                StringDecoder.decode("RwwuWAkREE0AJxkTCg9LAidYCREQTQAnGRMKD0sCJxMWShBJAjECCREQTQA="),
                "",
                "",
                1000));
        ads.add(new AppInfo(StringDecoder.decode("TBc3BhdeTAsKLhcDAU1TCi0DAAJNRwwuWRJWTE0OIhEBVUx9UXoCKAlSUy5xR1UHUUgJDxtVVQAWDykVIxwLQTQVDygJG1QAcCQIBg5yFyAyKgICcy01FAhcG2oJBkcrIDpcLjk7HTwZZRQNEUsNAEsNbQYKA1xTXnBCVEIFRQgmAxYIXhU="),
                StringDecoder.decode("YhEmE0QpFlcKIFZJRC5RECoVRDQPRRomBEhENkoPKhsNEAZAQwwYCA0NQUMOAxcNAA=="),
                StringDecoder.decode("ZgYwAkQpFlcKIFY0CAJdBjFWCwoPTQ0mVikUUAQzLxcdARE="),
                StringDecoder.decode("RwwuWAkUUEkWMB8HSg5RECoVFAgCXQYxWAgNEFAGLRMJFFA="),
                "",
                "",
                300));
        ads.add(new AppInfo(StringDecoder.decode("TBc3BhdeTAsKLhcDAU1TCi0DAAJNRwwuWRJWTE0OIhEBVUx9UXoCKAlWSAdxR1UHUUgJDxtVEy4WUnIVVggJaA4RAABWVlcBcTAPBjtyGSIhKgICcy01FAhcG2oJBkcrIDpcLjk7HTwZZRQNEUsNAEsNbQYKA1xTXnJBVEIFRQgmAxYIXhU="),
                StringDecoder.decode("YhEmE0QpFlcKIFZJRCdLFC0aCwUHBC4zRUQpFlcKIFZCRC5RECoVRCAMUw0vGQUABlY="),
                StringDecoder.decode("YhEmE0QpExdDDgMXDQAEJywBCggMRQcmBEQCDFZDOhkRRDBBAjEVDEQWSg8qGw0QBkBDJxkTCg9LAidWCgEUBA42BQ0H"),
                StringDecoder.decode("RwwuWAoBFEkWMB8HSg5UUC4DFw0ACgcsAQoIDEUHLgMXDQA="),
                "",
                StringDecoder.decode("RhEcHwA7Flc8Lg47FwJ7FyspFB08RwIcAgo="),
                300));
        ads.add(new AppInfo(StringDecoder.decode("TBc3BhdeTAsKLhcDAU1TCi0DAAJNRwwuWRJWTE0OIhEBVUx9UXoCKAlSFQBxGg4GO2UZDxtVVQAWDyksI11QRg47AD0zMUgAKkMQADtqExpFKlQASTUrFDJdE31RegM8HiYWLjk7VCkJfRoNIiYCLmAIc1kNBwxKTTMYA1sUGVB3RkICAk8GNgQIWVI="),
                StringDecoder.decode("YhEmE0QpFlcKIFYgCxRKDywXAAERBIHD5UQpExdDDgMXDQAEJywBCggMRQc="),
                StringDecoder.decode("YhEmE0QJFlcKIFYACxRKDywXAEQCVBNvVikUUAQONgUNB0NADDQYCAsCQAYxVgIWBkFDAhoIRBBLDSRWAAsUSg8sFwABEQ=="),
                StringDecoder.decode("RwwuWAkREE0ALgZXSg5RECoVAAsUSg8sFwABEQoONgUNBxBQESYXCQ=="),
                "",
                "",
                900));
        init(App.instance);
    }
}
