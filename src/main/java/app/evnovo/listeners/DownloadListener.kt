/*
 * Maps download results to fragment stages. Completion moves to INSTALL and an error returns to
 * PICK, each only while the fragment is still added, so a result that arrives after the fragment
 * is gone changes nothing.
 */
package app.evnovo.listeners

import com.downloader.Error
import com.downloader.OnDownloadListener
import com.mivimex.seleven.evnovo.SingleFragment

class DownloadListener(private val fragment: SingleFragment) : OnDownloadListener {
    override fun onDownloadComplete() {
        if (fragment.isAdded) {
            SingleFragment.applyState(fragment, SingleStage.INSTALL)
        }
    }

    override fun onError(error: Error?) {
        if (fragment.isAdded) {
            SingleFragment.applyState(fragment, SingleStage.PICK)
        }
    }
}
