package app.evnovo.listeners;

/**
 * Stateless shared instance; every user gets the same INSTANCE object.
 */
public final class DefaultCallback implements i.e.c {
    public static final DefaultCallback INSTANCE = new DefaultCallback();
}
