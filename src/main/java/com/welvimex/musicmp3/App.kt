package com.welvimex.musicmp3

import android.app.ActivityManager
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.IBinder
import android.os.Process
import android.text.TextUtils
import android.webkit.WebView

import app.ads.AdCache
import app.ads.AdCallbacks
import app.ads.AdManager
import app.ads.AppUtils
import app.ads.CacheRefreshTask
import app.lyric.LyricsSettings
import app.lyric.SongFetcher
import app.lyric.TrackedRequest
import app.media.AppSettings
import app.media.ImageUrlPool
import app.media.MusicHelper
import app.media.OkHttpProvider
import app.media.SongUrlResolver
import app.media.UnityAdsInitializer
import app.playback.PlayRequest
import app.playback.TrackKey

import com.applovin.sdk.AppLovinSdk
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory
import com.dueeeke.videoplayer.player.VideoViewConfig
import com.dueeeke.videoplayer.player.VideoViewManager
import com.lzx.starrysky.SongInfo
import com.bralerex.materialdialogs.RatingActivity
import com.welvimex.musicmp3.ui.MainActivity
import com.welvimex.musicmp3.ui.MusicEQActivity
import com.musicgo.musicplayer.musictube.smart.R
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.vungle.warren.VungleNativeAd

import ads.recommend.RecommendAds
import ads.vungle.ActivityHelper
import ads.vungle.AdSettings
import ads.vungle.AppLovinInitListener
import ads.vungle.MarketUtils
import ads.vungle.VungleContext
import ads.vungle.VungleHelper

import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import app.StringDecoder as StringCodec
import app.login.LoginState
import app.main.support.MusicAdListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.greenrobot.eventbus.EventBus
import tasks.BackgroundTask

import f.n.a.Defaults
import f.o.a.AppFlags
import f.o.a.f.LifecycleTracker
import f.z.a.AppInit

import java.io.File
import java.io.InterruptedIOException

class App : MultiDexApplication(), AdCallbacks {
    companion object {
        lateinit var instance: Context
        @JvmStatic
        val isNightMode: Boolean
            get() = AppCompatDelegate.getDefaultNightMode() == 2

        @JvmStatic
        fun setDayMode() {
            AppCompatDelegate.setDefaultNightMode(1)
            musicPrefs.edit().putBoolean("night_model", false).apply()
        }

        @JvmStatic
        fun setNightMode() {
            AppCompatDelegate.setDefaultNightMode(2)
            musicPrefs.edit().putBoolean("night_model", true).apply()
        }

        lateinit var musicPrefs: SharedPreferences
    }

    @JvmField
    var nativeAd: VungleNativeAd? = null

    @JvmField
    var adCallback: AdCallbacks.LoadSuccessListener? = null

    fun loadNativeAd() {
        VungleHelper.loadNativeAd(MusicAdListener(this))
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        CrashReport.initCrashReport(this)
        Defaults.init(instance)

        // only the main process continues
        val appPackage = packageName
        if (!TextUtils.isEmpty(appPackage)) {
            val myPid = Process.myPid()
            val runningAppProcesses =
                (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
            var currentProcess: String? = ""
            if (runningAppProcesses != null) {
                for (info in runningAppProcesses) {
                    if (info.pid == myPid) {
                        currentProcess = info.processName
                        break
                    }
                }
            }
            if (appPackage != currentProcess) return
        }

        var httpClient = MusicHelper.getHttpClient()
        if (httpClient != null && httpClient.cache == null) {
            val builder = httpClient.newBuilder()
            val cacheDir = applicationContext.cacheDir
            builder.cache(okhttp3.Cache(File(cacheDir, "cache_an"), (10 * 1024 * 1024).toLong()))
            httpClient = builder.build()
        }
        f.d.g.e_2.a = httpClient
        f.d.g.d_2.c()
        f.d.g.b.b()
        TrackedRequest.instances.clear()
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("RREcJSU="),
                getString(R.string.lang_saudi_arabic),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBVQHTAFyGRAHJn4QEUYiFixxD3UXMl0ZaDsvGTwTRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("RREcMyM="),
                getString(R.string.lang_egypt),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBVZXEDcUPC4yCXY7FR1dIjIVISghLD43aTcnQzMDRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("RREcMj4="),
                getString(R.string.lang_algeria),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBR45YS0pJBwBJVQJICMuFy1sDxMhIC43cFM0RTEDRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QQ0cNzE="),
                getString(R.string.lang_austria),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBR1SVgYARwsyCUwqGRshEwEVWigSDy1QRSYJIDUDRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QRAcNzY="),
                getString(R.string.lang_argentina),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBjAxXTEoGiIzNXYgDTEcBTRiNSw5MVUgfjUoQjIlRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("RRkcNz4="),
                getString(R.string.lang_azerbaijan),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBiMxbTkUIxMpUnYTERg2EDkXDxYSMAwZRlMJAzc1RhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QQ0cPyo="),
                getString(R.string.lang_india),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBjELUTkWEi4ADXIhEkRRPABJCw4jLBQIaTcRJDIlRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("VA8cJig="),
                getString(R.string.lang_poland),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBjMHSAcVBh4HCHUXGSAMHTRzDzMUCVUUcDcODjADRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("RREcNCw="),
                getString(R.string.lang_bahrain),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBiIEEDZxJ1Y1NGI3JzAMLDoWUnAVMDVRfQ4JDgUDRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("SQgcOy8="),
                getString(R.string.lang_northern_macedonia),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBR4AEDpzGjAADkAxETE2NgJKNQEUITYKRwkvBD41RhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("RgYcND0="),
                getString(R.string.lang_belarus),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBiA5YgcXJAIHNEwlF0YAMy1iAHAhLC4bRg4ZBjMDRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QQ0cNCE="),
                getString(R.string.lang_belgium),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBg8HbAc5IBAwJUwvFjEQNS5zVhcTMVU0clMwASk1RhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QRAcNCs="),
                getString(R.string.lang_bolivia),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBjwlfDtwPCYpUGFXGUcuFAJyLQkvMz4baSsVRDEDRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("RhAcNCU="),
                getString(R.string.lang_bosnia_and_herzegovina),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBiA5ZjA5Gj0qNHJTDS4uMy1JB3UjHVU2djUZOSklRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("VBccJjA="),
                getString(R.string.lang_portugal),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBVU5cDcFLCMzDhUoIkUqKABONXYkCiFRRhkrDgUlRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("VBccNDY="),
                getString(R.string.lang_brazil),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBVQPVDZyOA4BJ0AUEURRMDEUJXA5My4saSYrBCk1RhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("RgQcNCM="),
                getString(R.string.lang_bulgaria),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBgoqXS4vTlUzNlAxFxpdUAJIDysUI1U1ciUFIQU1RhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("RREcNyE="),
                getString(R.string.lang_united_arab_emirates),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBjElZjIUDhQHK2IaDiE2PTEVInMVVSYtRSUBJwA1RhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QQ0cNSU="),
                getString(R.string.lang_canada),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBjAlagAGQxMFCG5XJ0cuIi5IKTI4CBQXRzQNOjE1RhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QRAcNSg="),
                getString(R.string.lang_chile),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBjElZzFzAj49CXJTDiBdUC5PEDs4ViFQfVEnATYlRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QRAcNSs="),
                getString(R.string.lang_colombia),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBiwPSwEvLx4+NUAXDUQMEy5OMQwnDyIQRjQzLiklRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QRAcNTY="),
                getString(R.string.lang_costa_rica),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBgkXaC8UAhAHCUAXGUY2VgF8OjQSMSoIfiZ7RSklRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QRAcMis="),
                getString(R.string.lang_dominican_republic),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBiMLfDZxGiApJkg6DUQDHgIXCzUUIiIsfFIFEDUDRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("TBEcPjY="),
                getString(R.string.lang_croatia),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBVYldC8UPA88UFQOEgwIKTJJJjQjHilXaTQFIAU1RhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("XgscIjM="),
                getString(R.string.lang_taiwan),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBiMTEgcLEikxK0AtERgpVgZJBzkvMCI1alIGQjclRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QAIcMi8="),
                getString(R.string.lang_denmark),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBVULRQcoHh4pDhFVDkU1VwJKMnYiIwhTcQkvHQEDRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QQ8cNT0="),
                getString(R.string.lang_cyprus),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBgghFy8ULDAqJmIOFDAMKgdzU3AVCT4nfFIZFwY1RhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QAYcMiE="),
                getString(R.string.lang_germany),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBgohfAILGhQyDx0RGQwiVjV8KQYgPBRQfg8BOgATRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QRAcMyc="),
                getString(R.string.lang_ecuador),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBghaEAEXODAoO3YoDDIiBTAWVgQhMSIOcVInAzAlRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QRAcJTI="),
                getString(R.string.lang_el_salvador),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBVU5YzooFRAwUxU2GR0MCTBeNXI7HiYIdlMFJSkDRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QRccMyE="),
                getString(R.string.lang_estonia),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBgolcgEFGiM3UW4zES4MLjsUWjkXIi4ncjByDjE1RhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("TwIcMSE="),
                getString(R.string.lang_georgia),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBjdTXi0tJBI+DnYIEkZUEDRxJQskIxw0RjcnIDM1RhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QQ0cMSw="),
                getString(R.string.lang_ghana),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBgkHSQctIxw9UEgvFSMQEjBKExosICIORSYZHz01RhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QRAcMTA="),
                getString(R.string.lang_guatemala),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBiAAXDQFMDI9N0dXGRwhVQdsMS07VFEVRSsCRwY1RhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("Sg8cOCg="),
                getString(R.string.lang_netherlands),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBiMUUDAUDiAAJ0wuEh0cKC9zORYUI1UvdisVHTE1RhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("TwwcPTY="),
                getString(R.string.lang_korea),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBR4xXTQpNCI2CUggJhgMKzByJQEjI10WRiQRLwElRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QQ0cIzc="),
                getString(R.string.lang_usa),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBjIhUQdxBigGDmoLGSMUVy5gOjksCDFSaVASRgclRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QRAcPio="),
                getString(R.string.lang_honduaras),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBiwHVi1zO1QpJEw3ITEMIC4XBw87IzJWdVMNEDAlRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("XgscPi8="),
                getString(R.string.lang_hong_kong),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBiITcjYuEiEqJX4LFkc+NC58NTUUI1AbaiZyBQcDRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("TBYcPjE="),
                getString(R.string.lang_hungary),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBR4HUQYvOAIBJFApDgwiITFwB3EiCAwUcTYORDcTRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QQ8cMTY="),
                getString(R.string.lang_greek),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBjwEFzJyEi4BCFQNIRgMNTR8EzEXMz4tfTQsQjUTRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("TRAcPzc="),
                getString(R.string.lang_iceland),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBgg5YzEVFVQ2UUMUIDIHVjJOIS8nMy4FaSR2JAYDRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("TQ0cPyA="),
                getString(R.string.lang_indonesia),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBVYTXgdwBlIGUxEJIDE+IzJwLQ0sMS4ydTBzRAYlRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("RREcPzU="),
                getString(R.string.lang_iraq),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBiA2ETUoPCswCWovGS4uCC1PMjkkIy4VclIBHzETRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("TRAcPzc="),
                getString(R.string.lang_iseland),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBVYbTTkoODMrJVQSFCNVMTZwJTAsDz1TdzcNAj0DRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("RREcPyg="),
                getString(R.string.lang_israel),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBiMHcAELIAgqJhUzJjIuMTRgDwwnHikaRgkFLys1RhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QQ0cPCk="),
                getString(R.string.lang_jamaica),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBggHTTtzMFU3O1RWGTAiDgFODzo5MAAWaTcnRAA1RhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("RREcPCs="),
                getString(R.string.lang_jordan),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBg8QFAIUIA0yGX43FDEIFy1JDHAVCgA3RycnJTElRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("TwgcPT4="),
                getString(R.string.lang_kazakhstan),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBiE5Si0oGR43JH4yFSI+EC0UNTkkIAwPdisgDzclRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QQ0cPSE="),
                getString(R.string.lang_kenya),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBg42UDA5MA0AJEAsEAwiPQZxDykgIjYNcycrNTUTRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("RREcPTM="),
                getString(R.string.lang_kuwait),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBVZaTTkFFRA9Uk8aJ0ZRKCxzKS0sDghXQQ4JPzcTRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("SBUcOjI="),
                getString(R.string.lang_latvia),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBVYMXgEFPCAFUREuFC4AVwZiLnYgPBQ5QFABGAcDRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("RREcOiY="),
                getString(R.string.lang_lebanon),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBVc5YzEEOFEHJWY1IRoqLzRgISIULCYgdw8vGjclRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("RREcOj0="),
                getString(R.string.lang_libya),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBR41djUWOBcxUEwUFkUxHAJIAHY4MTYQczszMCo1RhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QAYcOi0="),
                getString(R.string.lang_liechtenstein),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBghaaSwEIFApD34bFyA+NgEXDHIgMl0haTYsAjY1RhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("SBccOjA="),
                getString(R.string.lang_lithuania),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBVUPUQALIC09Un4XDiAHEzIVNSwnMxwvaRkvLDY1RhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QAYcOjE="),
                getString(R.string.lang_luxembourg),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBjwhUAEWFRA9NUgZITIAEwBPKS4lVy4ZczYVRT4DRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("XBs="),
                getString(R.string.lang_maroc),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBjElSzAuIFIwNUw5GkY2FTRsOS8nHj4ORQh7Qis1RhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("SRAcOz0="),
                getString(R.string.lang_malaysia),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBiMpfTtxTwspUm4pGwwMCzVJNTclMxxWficRRiolRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QQ0cOzA="),
                getString(R.string.lang_malta),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBgkPVTkoT1cpUFQlIhgqDTlIJSs7MCoCaysFOikTRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QRAcOzw="),
                getString(R.string.lang_mexico),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBgolTTYbMC8xCUgIDSMtHjYUBzUSMSIoQFN2PAcDRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("VxEcOyE="),
                getString(R.string.lang_montenegro),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBjNSSTYEDjEBJUMaEDEQCzZyORojIhQNQQ56JyklRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("Sg0cOCs="),
                getString(R.string.lang_norway),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBg9bXCwQRys8UmIbEEcPVi0XKXEvDy4MRzUZQwYlRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QQ0cLCU="),
                getString(R.string.lang_south_africa),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBgkXaTAUIFI3Nh0aGgwAFwFgJQUSDi4aQDQ7IDY1RhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("SgYcODQ="),
                getString(R.string.lang_nepal),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBgkTEABwOFcwGWoUECMAIi5PFwwiMVE3aTQaRyklRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QQ0cOD4="),
                getString(R.string.lang_new_zealand),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBVc1VzUHICs+O34wEiAhUQFIWnYvDzYzcQgnDDUDRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("VhYcJDE="),
                getString(R.string.lang_russia),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBjNaUTtzTlEwJhVVIBgqJjBwNjkvMQcbciZ6OQUTRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("TgIcPDQ="),
                getString(R.string.lang_japan),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBiIhTzUpMFcrJhElDkU+BTAUVgg7DiIsaRknMQA1RhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QRAcOC0="),
                getString(R.string.lang_nicaragua),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBghadDcvLCAyJ0MaFSEHHAZwKTAnCSkbfQg3DzITRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QQ0cOCM="),
                getString(R.string.lang_nigeria),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBggtdy0UJAIGNkAMDi4+VTpOJnYjDwgKalMNGSslRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("RREcOSk="),
                getString(R.string.lang_oman),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBjAlbjkpPBUqDUgQJyNVLQJxOQYXMzImdQ0SRT0DRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("VAIcJi8="),
                getString(R.string.lang_pakistan),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBVYlVDkpMCgwN2FTIkc2VjAXE3YkMgwkfggVOCoDRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QRAcJiU="),
                getString(R.string.lang_panama),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBjAlXTEFMCk1CHYZDSBdEjYXNQkiLCYmaQ8BACkDRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QRAcJj0="),
                getString(R.string.lang_paraguay),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBjwAXS0GAR08UH45DSNdJzRhWjkUPDY7dzQRMjElRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QRAcJiE="),
                getString(R.string.lang_peru),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBiNaUjIVPFQxUXVWIDMUIgFzWhonMgARdjcVOQcTRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QhEcMDY="),
                getString(R.string.lang_france),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBjILUjkEAisBJHJRIi4pVjUWDyIuVyUUfjsnMSslRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QgocMC0="),
                getString(R.string.lang_finland),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBjApfQAuJA0FD0AUFyEAVSxsBwg7Vl1SfVEvND0TRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QQ0cJiw="),
                getString(R.string.lang_philipin),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBVUPTTYbP1Y+NWpSGRo2EgBgLjciPC4gclMvDzE1RhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QRAcJjY="),
                getString(R.string.lang_puerto_rico),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBjwpbwYVMx4qNWI7IhsAUTIUADkhIgw2QCByOTMDRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("RREcJyU="),
                getString(R.string.lang_qatar),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBVRWFjpyJBwFU1Q1GR0uKC5xFzE4HiolR1NyRyg1RhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("XBs="),
                getString(R.string.lang_rumani),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBR4hVi4LM1YwU0tXEUcUKTRINQ8jVj4oRyURBgElRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("RxAcNT4="),
                getString(R.string.lang_czech),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBiAqFy4GJCgANkdWJj4yVTAWLREUVD4CRVINGQYTRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QhEcJSo="),
                getString(R.string.lang_senegal),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBjM6FQEFICc9UXEbFR1QHjZxNXYlVgBWag4wRDUTRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("VxEcJDc="),
                getString(R.string.lang_serbia),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBjMyFwItMBUxCEAMGS41HDRPKXITMDYScjUNDAATRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("SRAcJSM="),
                getString(R.string.lang_singapore),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBjMqXiwVOC0xDUdXIDEQCy1hOQojD1RXcDsJIgE1RhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("VwgcJS8="),
                getString(R.string.lang_slovakia),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBg85SwALN1cFDUw6J0c2FTZxGy0SVClSdiUvPz01RhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("Vw8cJS0="),
                getString(R.string.lang_slovenia),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBgg5ay1zLBYrNEBVDUUIJwAXMjcXMyovd1MvIjETRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("VwocOi8="),
                getString(R.string.lang_sri_lanka),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBg41STdwLD4BJ34bDh0uUjAWLRklMi4XcDQJRD0TRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QQ0cIj4="),
                getString(R.string.lang_tanzania),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBiIHYTItHg4qUmJVEC4MJy5sDzYlVl0IaVN2ATcDRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QRAcMzc="),
                getString(R.string.lang_spain),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBR4Pai4WGh43NkglFS4mVgdhJSIjDy4pRxkBAAElRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("UAscIiw="),
                getString(R.string.lang_thailand),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBg41FgYtIC89UEwQIUYMPDAUVhchDy4nfg56JTE1RhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("UBEcIjY="),
                getString(R.string.lang_turkey),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBiI5aQYtGR0HUWIoIDMQMjEUKTE7PCIbaTR6QyklRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QhEcNSw="),
                getString(R.string.lang_switzerland),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBg4xbTlyBiowUxQUGkZVVi1KNQ8iCBQUfFEnDjElRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QAYcNSw="),
                getString(R.string.lang_switzerland2),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBjEbbzcVBhQ+UmpWFzAUFzZJNXEjMQwPRzUBBQUlRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("RREcIio="),
                getString(R.string.lang_tunisia),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBVQxUzYXMDQ+J08ZDT4iEjZOByoiIz4lcVAkAjIlRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QQ0cNzE="),
                getString(R.string.lang_australia),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBjIhVS0WOA4oNm4TIjIyEgB8LREvDi4LQFABDgcTRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QQ0cIyM="),
                getString(R.string.lang_uganda),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBjMAUy1xTh03JXYmFTIuUTdsCzAhIiogfQgrQzUTRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("VhYcIyU="),
                getString(R.string.lang_ukraine),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBVQHTAFyGRAHJn4QEUYiFixxD3UXMl0ZaDsvGTwTRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QRAcIz0="),
                getString(R.string.lang_uruguay),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBiFaTjFwERAwNlQlERsqMTJwIQEgVBNXajcRPSolRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("UgocICo="),
                getString(R.string.lang_vietnam),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBjNXFjtzQyI+JUdWFzEXEzlgBxssMzIwcFMSRDIlRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QQ0cMSY="),
                getString(R.string.lang_united_kingdom),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBg8pSwcVNBc8UE9QJ0cPVS5jFyo7IwxWczRyQAYTRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("TRccPzA="),
                getString(R.string.lang_italy),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBg8UXS4UHh4HCBUXITMuFQEXEyUVIyobaTYFAzITRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("RREcLyE="),
                getString(R.string.lang_yemen),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBg41dy1yGiMxJWIwFCNRLjEWKXIiPAgrcFIJHj4lRhcnZkUg")
            )
        )
        TrackedRequest.instances.add(
            TrackedRequest(
                StringCodec.decode("QQ0cLDM="),
                getString(R.string.lang_zimbabwe),
                StringCodec.decode("RhN+QgMtFmcEJAAGN1tTLQs8Fz4LbQoWMxwjORclciIjUS5qNy8eBggyEDZwPFAHO1RXFBsHVS5JUgonDiJRaTUVQjE1RhcnZkUg")
            )
        )

        AppFlags.enabled = false
        AppFlags.verbose = true

        // 监听Activity生命周期
        registerActivityLifecycleCallbacks(LifecycleTracker())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            var processName: String? = null
            for (info in (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses) {
                if (info.pid == Process.myPid()) {
                    processName = info.processName
                    break
                }
            }
            if (Companion.instance.packageName != processName) {
                WebView.setDataDirectorySuffix(processName!!)
            }
        }
        var config = f.p.b.f_2(f.p.b.f_2.a_2())
        val builder = f.p.b.f_2.a_2(config)

        if (LyricsSettings.isAnyLyricEnabled()) {
            builder.d = true
        }

        // Configure notification based on SDK version
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            builder.a = true
            val notificationBuilder = f.p.b.l.b.a_2()
            notificationBuilder.a = MainActivity::class.java.name
            builder.b = f.p.b.l.b(notificationBuilder)
        } else {
            builder.a = false
        }

        // Add interceptors and image loader
        builder.g.add(PlayInterceptor(Companion.instance))
        builder.h = GlideImageLoader()
        config = f.p.b.f_2(builder)

        // connection callbacks for the player service
        val connection: ServiceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                f.p.b.e_2.d().n(playStateListener, "App")
            }

            override fun onServiceDisconnected(name: ComponentName) {}
        }

        // the player is only initialized in the main process
        val activityManager: ActivityManager =
            (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        var inMainProcess = false
        val runningAppProcessInfo = activityManager.runningAppProcesses
        if (runningAppProcessInfo != null) {
            for (processInfo: ActivityManager.RunningAppProcessInfo in runningAppProcessInfo) {
                if (processInfo.pid == Process.myPid()) {
                    inMainProcess = packageName == processInfo.processName
                    break
                }
            }
        }
        if (inMainProcess) {
            f.p.b.e_2.c = config
            f.p.b.e_2.d = this
            f.p.b.e_2.e = connection
            val globalContext: Application = f.p.b.e_2.d
            if (f.p.a.c.b == null) {
                f.p.a.c.b = globalContext
            }
            try {
                if (!f.p.b.e_2.b) {
                    f.p.b.e_2.a.b()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                f.p.b.e_2.b = false
            }
        }

        val cacheConfigBuilder = k.c.a.b.a_2()
        cacheConfigBuilder.b = object : k.c.a.u.a_2() {}
        cacheConfigBuilder.a = false
        k.c.a.b.d = k.c.a.b(cacheConfigBuilder)
        try {
            AdSettings.initSettings("", "", "", "", "", "")
            AdSettings.attach(this)

            ActivityHelper.init(this, "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", false)
            VungleHelper.init(this, "VUNGLE_APP_ID_PLACEHOLDER", "PLACEMENT_ID_PLACEHOLDER_1", "PLACEMENT_ID_PLACEHOLDER_2")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        VungleContext.appContext = this
        try {
            AppLovinSdk.getInstance(this)
                .setMediationProvider(StringCodec.decode("SQI7"))
            AppLovinSdk.initializeSdk(this, AppLovinInitListener())
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        val videoViewConfig = VideoViewConfig.newBuilder()
            .setPlayerFactory(ExoMediaPlayerFactory.create())
            .build()
        VideoViewManager.setConfig(videoViewConfig)

        AdManager.appContext = this
        AppUtils.preferences = getSharedPreferences(StringCodec.decode("VgYgGQkJBkoH"), Context.MODE_PRIVATE)

        BackgroundTask.getDefaultHandler().post(CacheRefreshTask())


        musicPrefs = getSharedPreferences("music_go", Context.MODE_PRIVATE)

        // reading the field loads the class
        SongFetcher.encodedKeywords
        val httpProvider = OkHttpProvider(okhttp3.OkHttpClient.Builder())
        OkHttpProvider.instance = httpProvider
        MarketUtils.httpProvider = httpProvider
        MarketUtils.localization = n.e.a.a.r.c.a
        MarketUtils.contentCountry = n.e.a.a.r.a_2.a

        AdCache.cachedJson = StringCodec.decode("TBc3BhdeTAsRIgFKAwpQCzYUERcGVgAsGBABDVBNIBkJSwVRDy8bERcKRw8qGw0QTEUTMwQBBwxJTC4XDQpMVgYgGQlKCVcMLQ==")

        synchronized(LyricsSettings::class.java) {
            StringCodec.decode("TBc3BhdeTAsRIgFKAwpQCzYUERcGVgAsGBABDVBNIBkJSwVRDy8bERcKRw8qGw0QTEUTMwMUAAJQBmwbBQ0NCxAmDjsJFlcKICkACxRKDywXAFdRVA8iDwEWTU4QLBg=")
            val useLocal: Boolean = musicPrefs.getBoolean(AppSettings.KEY_LOCAL_LYRIC, false)
            LyricsSettings.useLocalLyric = useLocal
            val isAutoLoad: Boolean = synchronized(AppSettings::class.java) {
                musicPrefs.getBoolean(StringCodec.decode("VwYiBAcMPEgKLh8Q"), true)
            }
            LyricsSettings.lyricsAutoLoad = isAutoLoad
            val useOnline: Boolean = musicPrefs.getBoolean(AppSettings.KEY_ONLINE_LYRIC, false)
            LyricsSettings.useOnlineLyric = useOnline
            val useCustom: Boolean = musicPrefs.getBoolean(AppSettings.KEY_CUSTOM_LYRIC, false)
            LyricsSettings.useCustomLyric = useCustom
        }

        AppInit.init(this)

        RatingActivity.init(this, 4)
        RatingActivity.callback = (object : RatingActivity.Callback() {})
        AdManager.getInstance().callbacks = this

        val nightMode: Boolean = musicPrefs.getBoolean("night_model", false)
        if (nightMode) {
            setNightMode()
        } else {
            setDayMode()
        }
        RecommendAds.init(this)
        ImageUrlPool.loadUrls()
        UnityAdsInitializer.initAds(instance, "UNITY_GAME_ID_PLACEHOLDER", "Interstitial_Android", "Rewarded_Android")

        UMConfigure.init(instance, "UMENG_APP_KEY_PLACEHOLDER", "google_play", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        LoginState.context = instance
    }

    val playStateListener: f.p.b.c = object : f.p.b.c {
        override fun a(playState: f.p.b.m.m_2) {
            when (playState.c) {
                "STOP" -> {
                    // 清除当前的播放歌曲
                    EventBus.getDefault().post(TrackKey(""))
                }

                "ERROR" -> {
                    // 错误状态时重置歌曲信息
                    EventBus.getDefault().postSticky(PlayRequest(false, false, null))
                    EventBus.getDefault().removeStickyEvent(PlayRequest::class.java)
                    MusicHelper.showShortToastRes(R.string.playdsd_errsor)
                    val song = playState.a
                    if (song != null) {
                        song.J("")
                    }
                }

                "PAUSE" -> {
                    EventBus.getDefault().post(TrackKey(""))
                }

                "BUFFERING" -> BackgroundTask.getInstance().handler.postDelayed(loadingTimeoutTask, 120L)
                "PLAYING" -> {
                    val songInfo = playState.a
                    EventBus.getDefault().post(TrackKey(if (songInfo == null) "" else songInfo.p()))
                    // 在播放状态时移除超时任务
                    BackgroundTask.getInstance().handler.removeCallbacks(loadingTimeoutTask)

                    // 恢复播放参数
                    f.p.b.e_2.d().b(
                        false,
                        App.musicPrefs.getFloat(StringCodec.decode("VxMmEwA="), 1.0f)
                    )

                    // 获取当前歌曲
                    val currentSong = f.p.b.e_2.d().o()
                    currentSong?.let {
                        // 检查是否存在加载请求
                        val bus = EventBus.getDefault()
                        val request = synchronized(bus) {
                            bus.getStickyEvent(PlayRequest::class.java)
                        }
                        if (request != null) {
                            EventBus.getDefault().postSticky(PlayRequest(false, false, it))
                            EventBus.getDefault().removeStickyEvent(PlayRequest::class.java)
                        }
                    }
                }
            }
        }
    }

    val loadingTimeoutTask = Runnable {
        EventBus.getDefault().postSticky(
            PlayRequest(
                true, false, null
            )
        )
    }

    class PlayInterceptor(context: Context) : f.p.b.k.e_2 {
        override fun a(songInfo1: SongInfo?, e: f.p.a.e_2?,
                       callback: f.p.b.k.c) {
            val songInfo = songInfo1 ?: return
            EventBus.getDefault().removeStickyEvent(PlayRequest::class.java)

            // a different song was requested
            if (songInfo.p() != f.p.b.e_2.d().q()) {
                BackgroundTask.getInstance().handler.post(object : Runnable {
                    override fun run() {
                        try {
                            f.p.b.e_2.d().d()
                        } catch (e1: Throwable) {
                            e1.message
                        }
                    }
                })
            }
            if (TextUtils.isEmpty(songInfo.r())) {
                EventBus.getDefault().postSticky(
                    PlayRequest(
                        true,
                        true,
                        songInfo
                    )
                )

                //开始获取播放地址
                var getUrlState: Boolean
                try {
                    getUrlState = SongUrlResolver.resolveUrl(
                        instance, songInfo, false
                    )
                } catch (interupt: InterruptedIOException) {
                    interupt.printStackTrace()
                    val error = f.p.b.i.a_2(f.p.b.i.a_2::class.java.simpleName)
                    (callback as f.p.b.k.d_2.a).b(error)
                    EventBus.getDefault().postSticky(
                        PlayRequest(
                            false,
                            false,
                            songInfo
                        )
                    )
                    EventBus.getDefault().removeStickyEvent(PlayRequest::class.java)
                    return
                } catch (intr: InterruptedException) {
                    intr.printStackTrace()
                    val error = f.p.b.i.a_2(f.p.b.i.a_2::class.java.simpleName)
                    (callback as f.p.b.k.d_2.a).b(error)
                    EventBus.getDefault().postSticky(
                        PlayRequest(
                            false,
                            false,
                            songInfo
                        )
                    )
                    EventBus.getDefault().removeStickyEvent(PlayRequest::class.java)
                    return
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    MusicHelper.showLongToastRes(R.string.song_url_faild)
                    getUrlState = false
                }

                //获取播放地址回调
                if (getUrlState) {
                    if (!MusicEQActivity.isForeground && !(callback as f.p.b.k.d_2.a).c()) {
                        //播放歌曲
                        (callback as f.p.b.k.d_2.a).a(songInfo)
                        return
                    }
                    val error = f.p.b.i.a_2(f.p.b.i.a_2::class.java.simpleName)
                    (callback as f.p.b.k.d_2.a).b(error)
                    EventBus.getDefault().postSticky(
                        PlayRequest(
                            false,
                            false,
                            songInfo
                        )
                    )
                } else {
                    val error = RuntimeException(
                        " play url get is failed "
                    )
                    (callback as f.p.b.k.d_2.a).b(error)
                    EventBus.getDefault().postSticky(
                        PlayRequest(
                            false,
                            false,
                            songInfo
                        )
                    )
                }
            } else {
                if (songInfo.p() != f.p.b.e_2.d().q()) {
                    EventBus.getDefault().postSticky(
                        PlayRequest(false, true, songInfo)
                    )
                }
                if (!MusicEQActivity.isForeground && !(callback as f.p.b.k.d_2.a).c()) {
                    //播放歌曲
                    (callback as f.p.b.k.d_2.a).a(songInfo)
                    return
                }
                val error = f.p.b.i.a_2(f.p.b.i.a_2::class.java.simpleName)
                (callback as f.p.b.k.d_2.a).b(error)

                EventBus.getDefault().postSticky(
                    PlayRequest(
                        false,
                        false,
                        songInfo
                    )
                )
            }
            EventBus.getDefault().removeStickyEvent(PlayRequest::class.java)
        }
    }


    class GlideImageLoader : f.p.b.j.d_2 {
        override fun a(context: Context, url: String, callback: f.p.b.j.c) {
            // 使用 Glide 异步加载
            val requestBuilder = Glide.with(context)
                .asBitmap()
                .load(url)

            requestBuilder.into(object : CustomTarget<Bitmap>(
                Int.MIN_VALUE, // 不缩放原始大小
                Int.MIN_VALUE
            ) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    callback.a(resource)
                }

                override fun onLoadFailed(placeholder: Drawable?) {
                    callback.b(placeholder)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        if(level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory()
        }
        Glide.get(this).trimMemory(level)
    }
}
