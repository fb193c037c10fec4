package app.settings.listeners

/**
 * The callback of the interstitial shown when the use-last setting is toggled.
 * Accepts a toggle value and returns Unit; nothing is stored or changed.
 */
object LastUsedToggleHandler : Function1<Boolean, Unit> {
    // Ignores the toggle value
    override fun invoke(p1: Boolean) {
    }
}
