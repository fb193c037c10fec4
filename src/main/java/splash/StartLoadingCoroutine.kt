/*
 * Runs the splash progress bar from 0 to 100 in 101 steps of 42 ms, about 4.2 seconds, and swaps
 * the icon twice along the way. It then calls goNext, first trying the open ad and falling back to
 * a forced interstitial.
 */
package splash

import ads.admob.AdManager
import com.mivimex.seleven.App
import com.mivimex.seleven.splash.SplashFragment
import kotlinx.coroutines.delay
import lalata.parkour.R

suspend fun SplashFragment.startLoadingCoroutine() {
    for (i in 0..100) {
        binding.progress.setProgress(i)
        when {
            i == 42 -> binding.icon.setImageResource(R.drawable.splash_2)
            i == 90 -> binding.icon.setImageResource(R.drawable.splash_3)
        }
        delay(42)
    }

    if (App.adsEnabled)
        goNext()
    else AdManager.showOpenAd(requireActivity()) {
        if (it) {
            goNext()
        } else
            AdManager.showInterstitial(true, requireActivity()) { goNext() }
    }
}
