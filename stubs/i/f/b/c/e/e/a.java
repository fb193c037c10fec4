// Stand-in for Play Billing's internal logging and response helper (i.f.b.c.e.e.a): a() and d()
// read a service answer's RESPONSE_CODE and DEBUG_MESSAGE, e() and f() log.
package i.f.b.c.e.e;

import android.os.Bundle;
import android.util.Log;

public final class a {
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            f(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) return 0;
        if (code instanceof Integer) return (Integer) code;
        f(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    public static String d(Bundle bundle, String tag) {
        if (bundle == null) return "";
        Object message = bundle.get("DEBUG_MESSAGE");
        return message == null ? "" : message.toString();
    }

    public static void e(String tag, String message) {
        Log.v(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
