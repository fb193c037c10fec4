/*
 * Ignores the result of a background interstitial load started when none was cached.
 */
package ads.admob

object NoOpLoadCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
