package app.settings.listeners

/**
 * Ignores the result of the interstitial shown when the use-last setting is toggled.
 */
object LastUsedToggleHandler : Function1<Boolean, Unit> {
    // Ignores the toggle value
    override fun invoke(p1: Boolean) {
    }
}
