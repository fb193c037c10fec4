package app.evnovo.listeners;

import com.downloader.OnStartOrResumeListener;

/**
 * Stateless shared instance; every user gets the same INSTANCE object.
 */
public final class DefaultCallback implements OnStartOrResumeListener {
    public static final DefaultCallback INSTANCE = new DefaultCallback();

    @Override
    public void onStartOrResume() {
    }
}
