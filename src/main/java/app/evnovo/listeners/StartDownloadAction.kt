/*
 * Starts downloading a chosen mod file. It closes the picker dialog, stores the file on the
 * fragment, disables the button and shows the progress bar. It then builds a request into the
 * app's external Downloads folder and attaches listeners for start, pause, progress and the final
 * result.
 */
package app.evnovo.listeners

import android.os.Environment
import android.view.View
import com.downloader.request.DownloadRequestBuilder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mivimex.seleven.logic.pojo.ModFile
import com.mivimex.seleven.evnovo.SingleFragment
import lalata.parkour.R

class StartDownloadAction(
    private val dialog: BottomSheetDialog,
    private val fragment: SingleFragment
) : Function1<ModFile, Unit> {

    override fun invoke(file: ModFile) {
        dialog.dismiss()
        // Stored first because the request below reads fragment.modFile.
        fragment.modFile = file
        fragment.binding.button.isEnabled = false
        fragment.binding.button.text = fragment.getString(R.string.downloading)
        fragment.binding.progressBar.visibility = View.VISIBLE

        // getExternalFilesDir can return null when external storage is not available; the !! then
        // throws before any download starts.
        val request = DownloadRequestBuilder(
            fragment.modFile!!.url,
            fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path,
            fragment.modFile!!.name
        ).build()

        request.setOnStartOrResumeListener(DefaultCallback.INSTANCE)
        request.setOnPauseListener(SingleFragmentHolder(fragment))
        request.setOnProgressListener(SingleFragmentWrapper(fragment))
        // The listener passed to start receives the final result: success moves the fragment to
        // INSTALL, and an error moves it back to PICK.
        request.start(DownloadListener(fragment))
    }
}
