package app.rating;

import i.b.c.q;

/**
 * Has no state, so the shared INSTANCE serves every caller.
 */
public final class AlwaysStrategy implements q.b {
    public static final AlwaysStrategy INSTANCE = new AlwaysStrategy();
}
