package app.evnovo.listeners

/**
 * Ignores the result of the interstitial shown when the file picker opens.
 */
object ModFileSelectAction : Function1<Boolean, Unit> {
    // Ignores the value
    override fun invoke(p1: Boolean) {
    }
}
