package app.rating;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The mod list request's error listener; a failed load is ignored.
 * Has no state, so the shared INSTANCE serves every caller.
 */
public final class NoneStrategy implements Response.ErrorListener {
    public static final NoneStrategy INSTANCE = new NoneStrategy();

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
