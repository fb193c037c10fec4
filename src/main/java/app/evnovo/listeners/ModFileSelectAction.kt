package app.evnovo.listeners

/**
 * The callback of the interstitial shown when the file picker opens.
 * Accepts a value and returns Unit; no selection is made.
 */
object ModFileSelectAction : Function1<Boolean, Unit> {
    // Ignores the value
    override fun invoke(p1: Boolean) {
    }
}
