/*
 * Puts a new MainFragment into android.R.id.content and pairs it with a MyPurchase whose paid
 * callback has that fragment drop its purchase entry.
 */
package com.melnelia.callannounce;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melnelia.callannounce.fragments.MainFragment;

/**
 * Shows the settings screen MainFragment; myPurchase sells the pro version from it.
 */
public class MainActivity extends AppCompatActivity {

    public MyPurchase myPurchase;

    private MainFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = new MainFragment();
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
