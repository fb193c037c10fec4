package app.settings.listeners

/**
 * Accepts a toggle value and returns Unit; nothing is stored or changed.
 */
object ClearCacheToggleHandler : Function1<Boolean, Unit> {
    // Ignores the toggle value
    override fun invoke(value: Boolean) {
    }
}
