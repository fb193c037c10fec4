package app.evnovo.listeners

/**
 * The callback of the interstitial shown when the file picker is cancelled.
 * Accepts a value and returns Unit; nothing is cancelled.
 */
object ModFileCancelAction : Function1<Boolean, Unit> {
    // Ignores the value
    override fun invoke(p1: Boolean) {
    }
}
