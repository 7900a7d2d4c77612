package com.melnelia.callannounce;

import com.android.vending.billing.InAppBillingService;

/**
 * Sells the pro version through the store's in-app billing. A paid answer records the purchase
 * and runs onPurchased, which has the open screen drop its "pro_version" entry.
 */
public class MyPurchase {

    static final String SKU_PRO_VERSION = "pro_version";

    private final InAppBillingService billing = new InAppBillingService();
    private final Runnable onPurchased;

    public MyPurchase(Runnable onPurchased) {
        this.onPurchased = onPurchased;
        PurchaseUtility.hideInappPurchase = !billing.isBillingSupported() || PurchaseUtility.isPurchased();
    }

    public void launchPurchaseFlow(int requestCode) {
        billing.launchPurchaseFlow(SKU_PRO_VERSION, requestCode, new PurchaseFinishedListener());
    }

    class PurchaseFinishedListener implements InAppBillingService.OnPurchaseFinishedListener {
        @Override
        public void onPurchaseFinished(String sku, boolean purchased) {
            if (purchased) {
                PurchaseUtility.setPurchased();
                PurchaseUtility.hideInappPurchase = true;
                onPurchased.run();
            }
        }
    }
}
