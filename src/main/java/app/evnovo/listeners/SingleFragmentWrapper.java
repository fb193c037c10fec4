package app.evnovo.listeners;

import com.downloader.OnProgressListener;
import com.downloader.Progress;
import com.mivimex.seleven.evnovo.SingleFragment;

/**
 * The download's progress listener.
 * Holds one SingleFragment reference, fixed at construction, with no behaviour.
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
