package app.evnovo.listeners;

import com.downloader.OnStartOrResumeListener;

/**
 * The download's start listener; it does nothing.
 * Stateless shared instance; every user gets the same INSTANCE object.
 */
public final class DefaultCallback implements OnStartOrResumeListener {
    public static final DefaultCallback INSTANCE = new DefaultCallback();

    @Override
    public void onStartOrResume() {
    }
}
