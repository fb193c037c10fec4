package app.settings.listeners

/**
 * Ignores the result of the interstitial shown when the clear-cache setting is toggled.
 */
object ClearCacheToggleHandler : Function1<Boolean, Unit> {
    // Ignores the toggle value
    override fun invoke(value: Boolean) {
    }
}
