/*
 * Drives the fragment's main button, branching on fragment.downloadState at click time. PICK
 * checks storage permission, shows an interstitial and opens a bottom sheet listing the mod's
 * files, where a pick goes to StartDownloadAction. INSTALL and CHECK disable the button, show the
 * progress bar, store a new Job on fragment.scopeJob and launch installCoroutine or checkCoroutine
 * on the main dispatcher. OPEN sends the downloaded file through a chooser to one fixed package,
 * and any other state, including null, returns without effect.
 */
package app.evnovo.listeners;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.mivimex.seleven.logic.pojo.ModFile;
import com.mivimex.seleven.evnovo.SingleFragment;

import ads.admob.AdManager;
import kotlinx.coroutines.Dispatchers;
import ads.admob.NoOpCallback;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;

import java.io.File;
import java.util.List;

import lalata.parkour.R;

public final class DownloadButtonListener implements View.OnClickListener {
    public final SingleFragment fragment;

    public DownloadButtonListener(SingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Starts true and is cleared only when a permission request is made; only the PICK branch
        // reads it.
        boolean permissionsGranted = true;
        // PICK opens the file picker, INSTALL installs, CHECK checks, OPEN opens the file; LOAD
        // does nothing.
        SingleStage state = fragment.downloadState;
        if (state == SingleStage.PICK) {
            // Storage access is requested only when neither permission is held
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Activity activity = fragment.requireActivity();
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                // Request code 1; the click then returns without opening the picker, and nothing
                // in this method retries after the user answers.
                ActivityCompat.requestPermissions(activity, permissions, 1);
                permissionsGranted = false;
            }
            if (!permissionsGranted) {
                return;
            }
            // ModFileSelectAction goes to the ad call as its callback; the sheet below is built in
            // this same click, once that call returns.
            AdManager.INSTANCE.showInterstitial(false, fragment.requireActivity(), ModFileSelectAction.INSTANCE);
            BottomSheetDialog dialog = new BottomSheetDialog(fragment.requireContext());
            View inflate = fragment.getLayoutInflater().inflate(R.layout.pick_file, null, false);
            // missingId always holds the id of the lookup in progress, so the throw at the end
            // names the first absent view; e.g. with headlineTitle missing, control falls through
            // with missingId set to headlineTitle.
            int missingId = R.id.headlineIcon;
            ImageView imageView = inflate.findViewById(R.id.headlineIcon);
            if (imageView != null) {
                missingId = R.id.headlineTitle;
                TextView textView = inflate.findViewById(R.id.headlineTitle);
                if (textView != null) {
                    missingId = R.id.recyclerView;
                    RecyclerView recyclerView = inflate.findViewById(R.id.recyclerView);
                    if (recyclerView != null) {
                        missingId = R.id.text;
                        TextView textView2 = inflate.findViewById(R.id.text);
                        if (textView2 != null) {
                            // The layout's root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            dialog.setContentView(constraintLayout);
                            dialog.setOnCancelListener(new PickerCancelListener(fragment));
                            // The file list and title image are read from the static
                            // SingleFragment.modData, not from this fragment instance.
                            List<ModFile> list = SingleFragment.modData.getFiles().getList();
                            String titleImage = SingleFragment.modData.getTitleImage();
                            StartDownloadAction filePickedCallback = new StartDownloadAction(dialog, fragment);
                            // Picking a file goes through StartDownloadAction, which also receives
                            // the dialog.
                            recyclerView.setAdapter(new ModListAdapter(list, titleImage, filePickedCallback));
                            dialog.show();
                            return;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        } else if (state == SingleStage.INSTALL) {
            // The ad call comes before the modFile check, so it runs even when modFile is null and
            // the branch does nothing else.
            AdManager.INSTANCE.showInterstitial(false, fragment.requireActivity(), NoOpCallback.INSTANCE);
            if (fragment.modFile != null) {
                // Nothing in this method re-enables the button afterwards.
                fragment.getBinding().button.setEnabled(false);
                fragment.getBinding().button.setText(fragment.getString(R.string.installing));
                fragment.getBinding().progressBar.setVisibility(View.VISIBLE);
                // A new parentless Job replaces whatever fragment.scopeJob held, so code reaching
                // the fragment can cancel this run; adding it to the main dispatcher starts the
                // coroutine on the UI thread.
                CompletableJob job = JobKt.Job(null);
                fragment.scopeJob = job;
                // The lambda ignores its scope and hands the fragment and continuation straight to
                // installCoroutine.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> InstallCoroutineKt.installCoroutine(fragment, continuation));
            }
        } else if (state != SingleStage.CHECK) {
            // Reached for OPEN and every state other than PICK, INSTALL and CHECK; all of them
            // return here unless the state is OPEN with a non-null modFile.
            if (state != SingleStage.OPEN || fragment.modFile == null) {
                return;
            }
            // Hand the downloaded file to Minecraft
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Context context = fragment.requireContext();
            // The path is the app-specific external Downloads folder joined with the mod file's
            // name, so the file is only found if it sits there under that name.
            File externalFilesDir = fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            ModFile modFile = fragment.modFile;
            // The authority must match a FileProvider declared in the manifest, otherwise
            // getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(context, "lalata.parkour.provider", new File(externalFilesDir, modFile.getName()));
            intent.setType(".mcpack");
            // Lets the receiving app read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // The MIME type comes from the URI's extension; when MimeTypeMap knows no type for it,
            // text/plain is used.
            String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
            String mimeType = mimeTypeFromExtension != null ? mimeTypeFromExtension : "text/plain";
            intent.setDataAndType(uri, mimeType);
            // Restricting the intent to one package means only that app's activities can handle
            // it.
            intent.setPackage("com.mojang.minecraftpe");
            fragment.requireContext().startActivity(Intent.createChooser(intent, "Open with"));
        } else {
            // CHECK mirrors INSTALL step for step, launching checkCoroutine instead.
            AdManager.INSTANCE.showInterstitial(false, fragment.requireActivity(), NoOpCallback.INSTANCE);
            if (fragment.modFile != null) {
                fragment.getBinding().button.setEnabled(false);
                fragment.getBinding().progressBar.setVisibility(View.VISIBLE);
                fragment.getBinding().button.setText(fragment.getString(R.string.checking));
                CompletableJob job = JobKt.Job(null);
                fragment.scopeJob = job;
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CheckCoroutineKt.checkCoroutine(fragment, continuation));
            }
        }
    }
}
