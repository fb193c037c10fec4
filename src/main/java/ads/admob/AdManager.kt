/*
 * Keeps one Google interstitial and one app-open ad in memory, loads them with the shared
 * adRequest and shows them through full-screen callbacks, using a StartApp interstitial as the
 * fallback. Three fields are shared by all calls: adShowing stops overlapping shows,
 * interstitialSkipped makes calls without force alternate between skipping and showing, and
 * openAdLoadedTime decides whether the open ad is still fresh. After an ad is dismissed, its field
 * is cleared and a replacement is loaded with a no-op callback. When App.adsEnabled is true, the
 * load methods and showOpenAd report true at once and touch no ad.
 */
package ads.admob

import android.app.Activity
import android.content.Context
import com.startapp.sdk.adsbase.StartAppAd
import com.mivimex.seleven.App
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.util.Date
import lalata.parkour.R

object AdManager {

    /**
     * Non-null only between a successful load and the dismissal or failed show of that ad, so a
     * value here means an ad is ready.
     */
    var interstitialAd: InterstitialAd? = null
    var openAd: AppOpenAd? = null
    /**
     * While false, a showInterstitial call without force sets it and skips; a shown or dismissed
     * ad resets it.
     */
    private var interstitialSkipped = false
    /**
     * Set when an ad reports it is on screen and cleared on dismissal; while it is true, show
     * calls return without calling their callback.
     */
    private var adShowing = false

    //Keep record of open ad loaded time for showing only if not older than 4 hours
    private var openAdLoadedTime: Long = 0

    //Lazy initialized AdRequest object
    val adRequest by lazy(AdRequestFactory)

    /**
     * Example: an ad loaded at time t counts as fresh at t + 3 h and as stale at t + 5 h.
     */
    private val isOpenAdFresh: Boolean
        get() = openAd != null && Date().time - openAdLoadedTime < 4 * 3600000

    /**
     * The callback runs at once when no request is needed; otherwise it runs later from the SDK
     * load callback.
     */
    fun loadInterstitial(context: Context, adLoaded: (Boolean) -> Unit) {
        if (App.adsEnabled) return adLoaded(true)
        if (interstitialAd != null) return adLoaded(true) //Ad already loaded.
        InterstitialAd.load(
            context, context.getString(R.string.inter_ad),
            adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    adLoaded(false)
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    this@AdManager.interstitialAd = interstitialAd
                    adLoaded(true)
                }
            },
        )
    }

    fun loadOpenAd(context: Context, adLoaded: (Boolean) -> Unit) {
        // A fresh cached open ad counts as loaded, so no duplicate request is made.
        if (App.adsEnabled || isOpenAdFresh) return adLoaded(true)
        val adUnitId = context.getString(R.string.open_ad)
        val loadCallback: AppOpenAd.AppOpenAdLoadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                openAdLoadedTime = 0
                openAd = null
                adLoaded(false)
            }

            override fun onAdLoaded(appOpenAd: AppOpenAd) {
                openAd = appOpenAd
                openAdLoadedTime = Date().time
                adLoaded(true)
            }

        }
        AppOpenAd.load(context, adUnitId, adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback)
    }

    /**
     * Trace without force: the first call reports false, and the second call finds
     * interstitialSkipped true and shows the ad.
     */
    fun showInterstitial(force: Boolean, activity: Activity, adShowed: (Boolean) -> Unit) {
        if (adShowing) return
        if (App.adsEnabled) return adShowed(true)
        // Without force, the first call marks the interstitial as skipped and reports false, and the
        // next call shows it.
        if (force || interstitialSkipped) {
            // With no cached interstitial, a load starts for a later call and the StartApp ad is
            // shown now.
            val interstitial = interstitialAd ?: return run {
                loadInterstitial(activity, NoOpLoadCallback)
                showStartAppInterstitial(activity, adShowed)
            }
            interstitial.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    interstitialAd = null
                    adShowing = false
                    interstitialSkipped = false
                    // The dismissed ad cannot be reused, so a replacement is requested straight
                    // away.
                    loadInterstitial(activity, NoOpInterstitialCloseCallback)
                    adShowed(true)
                }

                // The failed ad is dropped and StartApp takes over, which still reports true to
                // adShowed.
                override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                    interstitialAd = null
                    showStartAppInterstitial(activity, adShowed)
                }

                override fun onAdShowedFullScreenContent() {
                    adShowing = true
                }
            })
            interstitial.show(activity)
        } else {
            interstitialSkipped = true
            adShowed(false)
        }
    }

    fun showOpenAd(activity: Activity, adShowed: (Boolean) -> Unit) {
        if (App.adsEnabled) return adShowed(true)

        // A stale or missing ad reports false first and then starts a background reload, so the
        // caller can move on without waiting.
        if (!isOpenAdFresh) {
            adShowed(false)
            loadOpenAd(activity, NoOpOpenLoadCallback)
            return
        }
        // This check comes after the freshness check, so a stale ad still reports false even while
        // another ad is showing.
        if (adShowing) return

        // isOpenAdFresh has just confirmed that openAd is non-null.
        openAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                openAd = null
                adShowing = false
                loadOpenAd(activity, NoOpOpenCloseCallback)
                adShowed(true)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                adShowed(false)
            }

            override fun onAdShowedFullScreenContent() {
                adShowing = true
            }
        })
        openAd!!.show(activity)
    }

    /**
     * Reports true as soon as the StartApp ad is requested, not when it closes, and resets the
     * skip toggle.
     */
    private fun showStartAppInterstitial(context: Context, adShowed: (Boolean) -> Unit) {
        if (App.adsEnabled) return adShowed(true)
        if (adShowing) return
        StartAppAd.showAd(context)
        interstitialSkipped = false
        adShowing = false
        adShowed(true)
    }
}
