package app.evnovo.listeners

/**
 * Accepts a value and returns Unit; nothing is cancelled.
 */
object ModFileCancelAction : Function1<Boolean, Unit> {
    // Ignores the value
    override fun invoke(p1: Boolean) {
    }
}
