package app.evnovo.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.mivimex.seleven.logic.pojo.ModData;
import com.mivimex.seleven.logic.pojo.ModFile;
import com.mivimex.seleven.evnovo.SingleFragment;

import ads.admob.AdManager;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import ads.admob.NoOpCallback;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import lalata.parkour.R;

public final class DownloadButtonListener implements View.OnClickListener {
    public final SingleFragment fragment;

    public DownloadButtonListener(SingleFragment singleFragment) {
        this.fragment = singleFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SingleFragment singleFragment = this.fragment;
        ModData modData = SingleFragment.modData;
        boolean permissionsGranted = true;
        // Ordinal 0 opens the file picker, 2 installs, 3 checks, 4 opens the file; any other value
        // does nothing.
        int ordinal = singleFragment.downloadState.ordinal();
        if (ordinal == 0) {
            // Storage access is requested only when neither permission is held
            if (ContextCompat.checkSelfPermission(singleFragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0 && ContextCompat.checkSelfPermission(singleFragment.requireContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                Activity activity = singleFragment.requireActivity();
                String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                // Rejects an empty permission name before the request is made.
                int index = 0;
                while (index < 2) {
                    if (TextUtils.isEmpty(permissions[index])) {
                        throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(permissions)
                                + " must not contain null or empty values");
                    }
                    index++;
                }
                // From API 23 permissions are requested at runtime with request code 1; below that
                // the request is posted to the main looper.
                if (Build.VERSION.SDK_INT >= 23) {
                    activity.requestPermissions(permissions, 1);
                } else {
                    ActivityCompat.requestPermissions(activity, permissions, 1);
                }
                permissionsGranted = false;
            }
            // Without storage access the picker is not shown; the user must tap again after
            // granting.
            if (!permissionsGranted) {
                return;
            }
            AdManager adManager = AdManager.INSTANCE;
            FragmentActivity hostActivity = singleFragment.requireActivity();
            adManager.showInterstitial(false, hostActivity, ModFileSelectAction.INSTANCE);
            BottomSheetDialog dialog = new BottomSheetDialog(singleFragment.requireContext());
            View inflate = singleFragment.getLayoutInflater().inflate(R.layout.pick_file, null, false);
            // missingId follows each lookup, so the exception names the first view not found.
            int missingId = R.id.headlineIcon;
            ImageView imageView = (ImageView) inflate.findViewById(R.id.headlineIcon);
            if (imageView != null) {
                missingId = R.id.headlineTitle;
                TextView textView = (TextView) inflate.findViewById(R.id.headlineTitle);
                if (textView != null) {
                    missingId = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
                    if (recyclerView != null) {
                        missingId = R.id.text;
                        TextView textView2 = (TextView) inflate.findViewById(R.id.text);
                        if (textView2 != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            dialog.setContentView(constraintLayout);
                            // Cancelling the picker shows another interstitial.
                            dialog.setOnCancelListener(new PickerCancelListener(singleFragment));
                            ModData modData2 = SingleFragment.modData;
                            List<ModFile> list = modData2.getFiles().getList();
                            ModData modData3 = SingleFragment.modData;
                            String titleImage = modData3.getTitleImage();
                            StartDownloadAction filePickedCallback = new StartDownloadAction(dialog, singleFragment);
                            // Picking a file goes through FilePickedCallback, which also receives
                            // the dialog.
                            recyclerView.setAdapter(new ModListAdapter(list, titleImage, filePickedCallback));
                            dialog.show();
                            return;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        } else if (ordinal == 2) {
            AdManager adManager2 = AdManager.INSTANCE;
            FragmentActivity hostActivity = singleFragment.requireActivity();
            adManager2.showInterstitial(false, hostActivity, NoOpCallback.INSTANCE);
            // With no file chosen only the interstitial is shown.
            if (singleFragment.modFile != null) {
                // The button is disabled before the coroutine starts, so further taps cannot
                // launch a second install.
                singleFragment.getBinding().button.setEnabled(false);
                singleFragment.getBinding().button.setText(singleFragment.getString(R.string.installing));
                singleFragment.getBinding().progressBar.setVisibility(0);
                // The new job is kept in scopeJob and added to the launch context, so the install
                // can be cancelled through it.
                CompletableJob job = (CompletableJob) (singleFragment.scopeJob = JobKt.Job(null));
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> InstallCoroutineKt.installCoroutine(singleFragment, continuation));
            }
        } else if (ordinal != 3) {
            if (ordinal != 4 || singleFragment.modFile == null) {
                return;
            }
            // Hand the downloaded file to Minecraft
            Intent intent = new Intent("android.intent.action.VIEW");
            Context context = singleFragment.requireContext();
            File externalFilesDir = singleFragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            ModFile modFile = singleFragment.modFile;
            // The authority must match the FileProvider declared in the manifest, or no URI is
            // returned.
            Uri uri = FileProvider.getUriForFile(context, "lalata.parkour.provider", new File(externalFilesDir, modFile.getName()));
            intent.setType(".mcpack");
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, letting the receiving app read the content
            // URI.
            intent.addFlags(1);
            intent.putExtra("android.intent.extra.STREAM", uri);
            String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
            // An unknown extension falls back to "text/plain".
            String mimeType = mimeTypeFromExtension != null ? mimeTypeFromExtension : "text/plain";
            intent.setDataAndType(uri, mimeType);
            // Restricting the package limits the chooser to that single app.
            intent.setPackage("com.mojang.minecraftpe");
            singleFragment.requireContext().startActivity(Intent.createChooser(intent, "Open with"));
        } else {
            AdManager adManager3 = AdManager.INSTANCE;
            FragmentActivity hostActivity = singleFragment.requireActivity();
            adManager3.showInterstitial(false, hostActivity, NoOpCallback.INSTANCE);
            // Same sequence as install: disable the button, show progress, and keep the job in
            // scopeJob for cancellation.
            if (singleFragment.modFile != null) {
                singleFragment.getBinding().button.setEnabled(false);
                singleFragment.getBinding().progressBar.setVisibility(0);
                singleFragment.getBinding().button.setText(singleFragment.getString(R.string.checking));
                CompletableJob job = (CompletableJob) (singleFragment.scopeJob = JobKt.Job(null));
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CheckCoroutineKt.checkCoroutine(singleFragment, continuation));
            }
        }
    }
}
