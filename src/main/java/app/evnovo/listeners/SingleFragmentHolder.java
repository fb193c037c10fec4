package app.evnovo.listeners;

import com.downloader.OnPauseListener;
import com.mivimex.seleven.evnovo.SingleFragment;

/**
 * The download's pause listener; a pause changes nothing on the detail screen.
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
