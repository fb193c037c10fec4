package ads.admob

import android.app.Activity
import android.content.Context
import android.os.RemoteException
import com.startapp.sdk.adsbase.StartAppAd
import com.mivimex.seleven.App
import i.f.b.c.a.m_2
import i.f.b.c.e.a.ah
import i.f.b.c.e.a.an
import i.f.b.c.e.a.`in`
import i.f.b.c.e.a.ko
import i.f.b.c.e.a.pn
import i.f.b.c.e.a.r10
import i.f.b.c.e.a.rm
import i.f.b.c.e.a.sm
import java.util.Date
import java.util.Objects
import lalata.parkour.R

/**
 * Shared ad state; adShowing stops a second show while an ad is on screen.
 */
object AdManager {

    var interstitialAd: i.f.b.c.a.z.a? = null
    var openAd: i.f.b.c.a.u.a? = null
    private var interstitialSkipped = false
    private var adShowing = false

    //Keep record of open ad loaded time for showing only if not older than 4 hours
    private var openAdLoadedTime: Long = 0

    //Lazy initialized AdRequest object
    private val adRequest by lazy(AdRequestFactory)

    /**
     * True only for a loaded open ad younger than 4 hours (4 * 3600000 = 14,400,000 ms).
     */
    private val isOpenAdFresh: Boolean
        get() = openAd != null && Date().time - openAdLoadedTime < 4 * 3600000

    /**
     * Reports true without loading when App.adsEnabled is set or an interstitial is already
     * cached.
     */
    fun loadInterstitial(context: Context, adLoaded: (Boolean) -> Unit) {
        if (App.adsEnabled) return adLoaded(true)
        if (interstitialAd != null) return adLoaded(true) //Ad already loaded.
        i.f.b.c.a.z.a.a(
            context, context.getString(R.string.inter_ad),
            adRequest, object : i.f.b.c.a.z.b() {
                override fun a(adError: m_2) {
                    interstitialAd = null
                    adLoaded(false)
                }

                override fun b(interstitialAd: Any) {
                    this@AdManager.interstitialAd = interstitialAd as i.f.b.c.a.z.a
                    adLoaded(true)
                }
            },
        )
    }

    fun loadOpenAd(context: Context, adLoaded: (Boolean) -> Unit) {
        // A fresh cached open ad is reused instead of requesting another.
        if (App.adsEnabled || isOpenAdFresh) return adLoaded(true)
        val adUnitId = context.getString(R.string.open_ad)
        val loadCallback: i.f.b.c.a.u.a.a_2 = object : i.f.b.c.a.u.a.a_2() {
            override fun a(p0: m_2) {
                openAdLoadedTime = 0
                openAd = null
                adLoaded(false)
            }

            override fun b(p0: Any) {
                openAd = p0 as i.f.b.c.a.u.a
                openAdLoadedTime = Date().time
                adLoaded(true)
            }

        }
        i.f.b.c.a.w.a.e(context, "Context cannot be null.")
        i.f.b.c.a.w.a.e(adUnitId, "adUnitId cannot be null.")
        i.f.b.c.a.w.a.e(adRequest, "AdRequest cannot be null.")
        val requestInternal = adRequest.a
        val adapterCreator = r10()
        val requestConverter = rm.a
        try {
            val adSize = sm.b()
            val clientFactory = pn.a.c
            Objects.requireNonNull(clientFactory)
            // If the loader cannot be created, this returns without ever calling adLoaded.
            val openAdLoader = `in`(clientFactory, context, adSize, adUnitId, adapterCreator).d(context, false) as ko? ?: return
            openAdLoader.f2(an(1))
            openAdLoader.Z(ah(loadCallback, adUnitId))
            openAdLoader.z(requestConverter.a(context, requestInternal))
        } catch (e: RemoteException) {
            i.f.b.c.a.w.a.R3("#007 Could not call remote method.", e)
        }
    }

    fun showInterstitial(force: Boolean, activity: Activity, adShowed: (Boolean) -> Unit) {
        if (adShowing) return
        if (App.adsEnabled) return adShowed(true)
        // Without force, the first call only marks the interstitial as skipped, and the next call
        // shows it.
        if (force || interstitialSkipped) {
            // With nothing cached, this starts a background load and shows a StartApp ad instead.
            val interstitial = interstitialAd ?: return run {
                loadInterstitial(activity, NoOpLoadCallback)
                showStartAppInterstitial(activity, adShowed)
            }
            interstitial.b(object : i.f.b.c.a.l_2() {
                override fun a() {
                    // On dismissal the cached ad is dropped and a replacement is loaded for the
                    // next show.
                    interstitialAd = null
                    adShowing = false
                    interstitialSkipped = false
                    loadInterstitial(activity, NoOpInterstitialCloseCallback)
                    adShowed(true)
                }

                override fun b(adError: i.f.b.c.a.a?) {
                    showStartAppInterstitial(activity, adShowed)
                }

                override fun c() {
                    adShowing = true
                }
            })
            interstitialAd!!.d(activity)
        } else {
            interstitialSkipped = true
        }
    }

    fun showOpenAd(activity: Activity, adShowed: (Boolean) -> Unit) {
        if (App.adsEnabled) return adShowed(true)

        // A stale or missing open ad reports false at once and starts a reload for next time.
        if (!isOpenAdFresh) {
            adShowed(false)
            loadOpenAd(activity, NoOpOpenLoadCallback)
            return
        }
        // While another ad is on screen, adShowed is never called.
        if (adShowing) return

        openAd!!.a(object : i.f.b.c.a.l_2() {
            override fun a() {
                openAd = null
                adShowing = false
                loadOpenAd(activity, NoOpOpenCloseCallback)
                adShowed(true)
            }

            override fun b(p0: i.f.b.c.a.a) {
                adShowed(false)
            }

            override fun c() {
                adShowing = true
            }
        })
        openAd!!.b(activity)
    }

    private fun showStartAppInterstitial(context: Context, adShowed: (Boolean) -> Unit) {
        if (App.adsEnabled) return adShowed(true)
        if (adShowing) return
        // adShowed reports true right after this call, without waiting for the StartApp ad to
        // close.
        context.let { StartAppAd.showAd(it) }
        interstitialSkipped = false
        adShowing = false
        adShowed(true)
    }
}
