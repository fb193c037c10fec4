package app.rating;

import i.b.c.q;

/**
 * Has no state, so the shared INSTANCE serves every caller.
 */
public final class NoneStrategy implements q.a {
    public static final NoneStrategy INSTANCE = new NoneStrategy();
}
