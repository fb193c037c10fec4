package app.evnovo.listeners;

import com.downloader.OnStartOrResumeListener;

/**
 * The download's start listener; it does nothing. Stateless, so one INSTANCE serves every download.
 */
public final class DefaultCallback implements OnStartOrResumeListener {
    public static final DefaultCallback INSTANCE = new DefaultCallback();

    @Override
    public void onStartOrResume() {
    }
}
