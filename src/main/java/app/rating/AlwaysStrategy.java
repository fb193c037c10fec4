package app.rating;

import com.android.volley.Response;
import com.mivimex.seleven.logic.pojo.ModList;

/**
 * The mod list request's response listener; it does nothing, as the request posts the list itself.
 * Has no state, so the shared INSTANCE serves every caller.
 */
public final class AlwaysStrategy implements Response.Listener<ModList> {
    public static final AlwaysStrategy INSTANCE = new AlwaysStrategy();

    @Override
    public void onResponse(ModList response) {
    }
}
