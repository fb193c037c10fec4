// Stand-in for Play Billing's BillingFlowParams (i.b.a.a.f_2): a has a package name, b account
// id, c old purchase token, d profile id, e proration mode, f the products, g vr.
package i.b.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class f_2 {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public ArrayList<SkuDetails> f;
    public boolean g;
}
