/*
 * Puts a new MainFragment3 into android.R.id.content and pairs it with a MyPurchase whose paid
 * callback has that fragment drop its purchase entry.
 */
package com.melnelia.callannounce;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melnelia.callannounce.fragments.MainFragment3;

/**
 * Shows the settings screen MainFragment3; myPurchase sells the pro version from it.
 */
public class Main3Activity extends AppCompatActivity {

    public MyPurchase myPurchase;

    private MainFragment3 fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = new MainFragment3();
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        // Building MyPurchase here recomputes PurchaseUtility.hideInappPurchase from billing
        // support and the stored purchase flag each time this screen is created.
        myPurchase = new MyPurchase(new PurchasedListener());
    }

    class PurchasedListener implements Runnable {
        @Override
        public void run() {
            // Runs only on a paid answer, after onCreate has assigned fragment.
            fragment.removePurchasePreference();
        }
    }
}
