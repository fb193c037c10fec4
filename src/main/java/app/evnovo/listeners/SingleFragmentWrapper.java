package app.evnovo.listeners;

import com.downloader.OnProgressListener;
import com.downloader.Progress;
import com.mivimex.seleven.evnovo.SingleFragment;

/**
 * The download's progress listener; the detail screen shows no download progress.
 */
public final class SingleFragmentWrapper implements OnProgressListener {
    public final SingleFragment fragment;

    public SingleFragmentWrapper(SingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(Progress progress) {
    }
}
