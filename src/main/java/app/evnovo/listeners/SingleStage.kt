package app.evnovo.listeners

/**
 * Stages passed to SingleFragment.applyState; the shown code moves from INSTALL through CHECK to
 * OPEN, and back to PICK on error.
 */
enum class SingleStage {
    PICK, LOAD, INSTALL, CHECK, OPEN
}
