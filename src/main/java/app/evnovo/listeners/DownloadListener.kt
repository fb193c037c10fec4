package app.evnovo.listeners

import com.downloader.Error
import com.downloader.OnDownloadListener
import com.mivimex.seleven.evnovo.SingleFragment

class DownloadListener(private val fragment: SingleFragment) : OnDownloadListener {
    override fun onDownloadComplete() {
        if (fragment.isAdded) {
            fragment.applyState(SingleStage.INSTALL)
        }
    }

    override fun onError(error: Error?) {
        if (fragment.isAdded) {
            // Any error returns to PICK; the error details are not used.
            fragment.applyState(SingleStage.PICK)
        }
    }
}
