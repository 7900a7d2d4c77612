/*
 * A stand-in for the store's in-app billing service, which can't be had here. It takes purchase
 * requests and answers every one unpaid; only code among the tests can make it answer paid.
 */
package com.android.vending.billing;

public class InAppBillingService {

    /** The answer to a purchase; nothing outside the tests sets it. */
    private static boolean paid;

    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(String sku, boolean purchased);
    }

    public boolean isBillingSupported() {
        return true;
    }

    public void launchPurchaseFlow(String sku, int requestCode, OnPurchaseFinishedListener listener) {
        listener.onPurchaseFinished(sku, paid);
    }
}
