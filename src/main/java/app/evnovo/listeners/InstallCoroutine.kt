package app.evnovo.listeners

import com.mivimex.seleven.evnovo.SingleFragment

suspend fun installCoroutine(ref: SingleFragment) {
    SingleFragment.animateProgress(ref, 50)
    // The delay may outlast the fragment, so the state is applied only while it is still added.
    if (ref.isAdded) SingleFragment.applyState(ref, SingleStage.CHECK)
}
