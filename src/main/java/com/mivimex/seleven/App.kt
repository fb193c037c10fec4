/*
 * Sets up process-wide state when the application starts. Analytics activation runs in every
 * process. After that, the method returns unless the current process name equals the package name.
 * In the main process it restores the rating flag and favourite ids from shared preferences into
 * ModListRepository, queues one Volley request for the mod list, and initialises the ad SDKs. The
 * request URL comes from a string resource.
 */
package com.mivimex.seleven

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import android.util.Base64
import com.android.volley.Response
import com.android.volley.toolbox.Volley
import app.rating.AlwaysStrategy
import app.rating.ModListRepository
import app.rating.NoneStrategy
import com.google.android.gms.ads.MobileAds
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.mivimex.seleven.logic.pojo.ModList
import com.mivimex.seleven.utils.ad.AppOpenManager
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import lalata.parkour.R

class App : Application() {

    companion object {
        /**
         * Assigned at the start of onCreate; because it is lateinit, reading it before then
         * throws.
         */
        lateinit var appContext: Context
        @JvmField var adsEnabled = false
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext

        val config = YandexMetricaConfig.newConfigBuilder(getString(R.string.app_metrica)).build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)
        val packageName: String = this.packageName
        val pid = Process.myPid()
        val manager =
            this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Stays empty if no running process matches this pid, and the comparison below then
        // returns early.
        var processName = ""
        for (process in manager.runningAppProcesses) {
            if (process.pid == pid) processName = process.processName
        }
        if (packageName != processName) {
            return // Initialise only in the main process
        }

        val data = Base64.decode(getString(R.string.link), Base64.URL_SAFE)
        // The decoded bytes become a String in the platform default charset, and its first 12
        // characters are dropped; the remainder is the request URL.
        val url = String(data).drop(12)
        val sharedPref = this.getSharedPreferences("seleven", Context.MODE_PRIVATE)
        ModListRepository.appRated = sharedPref.getBoolean("appRate", false)

        // Favourites are stored as a JSON array of ints; a missing or blank value leaves
        // ModListRepository.favoriteIds as it was.
        sharedPref.getString("favIds", "")?.let { idList ->
            if(idList.isNotBlank()) {
                ModListRepository.favoriteIds = Gson().fromJson(idList, object : TypeToken<List<Int?>?>(){}.type)
            }
        }

        val queue = Volley.newRequestQueue(applicationContext)
        val request: ModListRepository.ModListRequest<ModList> = ModListRepository.ModListRequest(
            url,
            ModList::class.java,
            null,
            AlwaysStrategy.INSTANCE,
            NoneStrategy.INSTANCE
        )

        queue.add(request)

        MobileAds.initialize(this) {
        }


        StartAppAd.disableSplash()
        StartAppSDK.setTestAdsEnabled(false)
        AppOpenManager(this)
    }
}
