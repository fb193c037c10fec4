// Stand-in for Play Billing's BillingResult (i.b.a.a.g_2): a response code, b debug message.
package i.b.a.a;

public class g_2 {
    public int a;
    public String b;
}
