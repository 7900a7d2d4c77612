/*
 * Builds the preference screen from R.xml.set for a Main2Activity host, with a "pro_version" entry
 * that launches an in-app purchase. onCreate stores the host and titles its action bar, and
 * onCreatePreferences either removes the entry when PurchaseUtility says it is purchased or wires
 * it to a click listener. A click goes to onPurchaseClicked, which relies on the stored activity's
 * purchase helper, and removePurchasePreference takes the entry away on demand.
 */
package com.melnelia.callannounce.fragments;

import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.widget.Toast;

import com.melnelia.callannounce.ApplicationClass;
import com.melnelia.callannounce.Main2Activity;
import com.melnelia.callannounce.PurchaseUtility;
import com.melnelia.callannounce.R;

public class MainFragment2 extends PreferenceBaseFragment {

    private static final String TAG = "com.melnelia.callannounce.fragments.MainFragment2";

    private Preference prefProVersion;

    Main2Activity activity;
    ApplicationClass application;

    public MainFragment2() {
    }


    private void onPurchaseClicked() {
        if (PurchaseUtility.hideInappPurchase) {
            // Setting hideInappPurchase turns the click into a toast with no purchase flow.
            Toast.makeText(activity.getApplicationContext(), "Inapp purchase not supported on your device or you have already purchased.", Toast.LENGTH_SHORT).show();
        } else {
            activity.myPurchase.launchPurchaseFlow(10001);
        }
    }

    private void removePreference(Preference pref) {
        // The field is null when R.xml.set lacks a "pro_version" key, so nothing is removed then.
        if (pref != null) {
            getPreferenceScreen().removePreference(pref);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate already triggers onCreatePreferences, before activity is assigned; only
        // clicks read it.
        super.onCreate(savedInstanceState);

        application = ApplicationClass.getInstance();

        // A host that is not a Main2Activity makes this cast throw ClassCastException.
        activity = (Main2Activity) getActivity();
        activity.getSupportActionBar().setTitle(R.string.app_name);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

        addPreferencesFromResource(R.xml.set);

        prefProVersion = findPreference("pro_version");
        // Without the preference, no listener is set and the field remains null.
        if (prefProVersion == null) {
            return;
        }
        if (PurchaseUtility.isPurchased()) {
            getPreferenceScreen().removePreference(prefProVersion);
        } else {
            prefProVersion.setOnPreferenceClickListener(new PurchaseClickListener());
        }
    }

    public void removePurchasePreference() {
        removePreference(prefProVersion);
    }

    class PurchaseClickListener implements Preference.OnPreferenceClickListener {
        @Override
        public boolean onPreferenceClick(Preference preference) {
            onPurchaseClicked();
            // true tells the preference framework the click was consumed.
            return true;
        }
    }
}
