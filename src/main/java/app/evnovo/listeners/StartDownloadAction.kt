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
        val ref = fragment
        // Stored first because the request below reads ref.modFile.
        ref.modFile = file
        // Disabled so another download cannot start while this one runs.
        ref.binding.button.setEnabled(false)
        ref.binding.button.text = ref.getString(R.string.downloading)
        ref.binding.progressBar.visibility = View.VISIBLE

        // getExternalFilesDir returns null when shared storage is unavailable, and the !! then
        // throws.
        val request = DownloadRequestBuilder(
            ref.modFile!!.url,
            ref.requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path,
            ref.modFile!!.name
        ).build()

        // All listeners are set before start so no callback is missed.
        request.setOnStartOrResumeListener(DefaultCallback.INSTANCE)
        request.setOnPauseListener(SingleFragmentHolder(ref))
        request.setOnProgressListener(SingleFragmentWrapper(ref))
        request.start(DownloadListener(ref))
    }
}
