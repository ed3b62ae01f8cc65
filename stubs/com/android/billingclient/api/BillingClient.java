/* Stand-in for Google Play Billing, which can't be had here: every purchase answers unpaid. */
package com.android.billingclient.api;

public class BillingClient {
    public static BillingClient client = new BillingClient();

    public boolean purchase(String product) { return false; }
}
