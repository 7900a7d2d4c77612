package com.melnelia.callannounce;

import android.support.v7.preference.PreferenceManager;

/**
 * Whether the pro version is bought, kept in the app's default SharedPreferences, and whether the
 * settings screens may offer to buy it.
 */
public class PurchaseUtility {

    private static final String KEY_PURCHASED = "pro_version_purchased";

    /** Set while in-app purchase is unavailable or the pro version is already bought. */
    public static boolean hideInappPurchase;

    public static boolean isPurchased() {
        return PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getInstance())
                .getBoolean(KEY_PURCHASED, false);
    }

    static void setPurchased() {
        PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getInstance()).edit()
                .putBoolean(KEY_PURCHASED, true).apply();
    }
}
