/*
 * Runs the check step: animates progress, then moves to OPEN if the fragment is still attached.
 */
package app.evnovo.listeners

import com.mivimex.seleven.evnovo.SingleFragment

suspend fun checkCoroutine(fragment: SingleFragment) {
    SingleFragment.animateProgress(fragment, 50)
    if (fragment.isAdded) SingleFragment.applyState(fragment, SingleStage.OPEN)
}
