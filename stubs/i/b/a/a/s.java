// Stand-in for Play Billing's fixed BillingResults (i.b.a.a.s) that the launch flow reports.
package i.b.a.a;

public final class s {
    public static final g_2 g = result(-2, "Client does not support extra params.");
    public static final g_2 h = result(-2, "Client does not support offer_id_token.");
    public static final g_2 l = result(0, "");
    public static final g_2 m = result(-1, "Service connection is disconnected.");
    public static final g_2 n = result(-3, "Timeout communicating with service.");
    public static final g_2 o = result(-2, "Client does not support subscriptions.");
    public static final g_2 p = result(-2, "Client does not support multi-item purchases.");

    private static g_2 result(int code, String message) {
        g_2 result = new g_2();
        result.a = code;
        result.b = message;
        return result;
    }
}
