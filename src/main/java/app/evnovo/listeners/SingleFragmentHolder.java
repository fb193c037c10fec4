package app.evnovo.listeners;

import com.mivimex.seleven.evnovo.SingleFragment;

/**
 * Holds one SingleFragment reference, fixed at construction, with no behaviour.
 */
public final class SingleFragmentHolder {
    public final SingleFragment fragment;

    public SingleFragmentHolder(SingleFragment fragment) {
        this.fragment = fragment;
    }
}
