/*
 * A Boolean callback that ignores its argument and does nothing.
 */
package ads.admob

object NoOpCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {

    }
}
