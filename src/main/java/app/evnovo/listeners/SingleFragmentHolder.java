package app.evnovo.listeners;

import com.downloader.OnPauseListener;
import com.mivimex.seleven.evnovo.SingleFragment;

/**
 * The download's pause listener.
 * Holds one SingleFragment reference, fixed at construction, with no behaviour.
 */
public final class SingleFragmentHolder implements OnPauseListener {
    public final SingleFragment fragment;

    public SingleFragmentHolder(SingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPause() {
    }
}
