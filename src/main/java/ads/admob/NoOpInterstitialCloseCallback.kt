/*
 * Ignores the result of the interstitial reload that starts after a dismissal.
 */
package ads.admob

object NoOpInterstitialCloseCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}

}
