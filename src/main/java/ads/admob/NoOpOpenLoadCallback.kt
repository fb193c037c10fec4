/*
 * Ignores the result of the app-open reload that showOpenAd starts when no fresh ad exists.
 */
package ads.admob

object NoOpOpenLoadCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
