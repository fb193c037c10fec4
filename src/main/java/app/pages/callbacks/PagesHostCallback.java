package app.pages.callbacks;

import com.mivimex.seleven.pages.host.PagesHostFragment;

import i.f.b.d.a0.d;

/**
 * Holds the pages host fragment and declares no methods of its own.
 */
public final class PagesHostCallback implements d.b {
    public final PagesHostFragment fragment;

    public PagesHostCallback(PagesHostFragment fragment) {
        this.fragment = fragment;
    }
}
