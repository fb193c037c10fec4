package app.settings.listeners

/**
 * The callback of the interstitial shown when the clear-cache setting is toggled.
 * Accepts a toggle value and returns Unit; nothing is stored or changed.
 */
object ClearCacheToggleHandler : Function1<Boolean, Unit> {
    // Ignores the toggle value
    override fun invoke(value: Boolean) {
    }
}
