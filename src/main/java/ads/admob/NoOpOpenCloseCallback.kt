/*
 * Ignores the result of the app-open reload that starts after a dismissal.
 */
package ads.admob

object NoOpOpenCloseCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}

}
