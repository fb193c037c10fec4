package app.evnovo.listeners;

import com.mivimex.seleven.evnovo.SingleFragment;

/**
 * Holds one SingleFragment reference, fixed at construction, with no behaviour.
 */
public final class SingleFragmentWrapper {
    public final SingleFragment fragment;

    public SingleFragmentWrapper(SingleFragment fragment) {
        this.fragment = fragment;
    }
}
