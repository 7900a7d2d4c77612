/*
 * Drives the pro-version purchase on each of the three settings activities under Robolectric by
 * clicking the first list row, then checks the "pro_version" entry, the stored purchase flag and
 * the latest toast. The billing service's private static paid flag is set by reflection inside a
 * test and put back to unpaid after every test. The app's default SharedPreferences and the static
 * hideInappPurchase are shared by all screens and tests, so each test sets up the parts of that
 * state it depends on.
 */
package com.melnelia.callannounce;

import static com.melnelia.callannounce.ScreensTest.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;

import com.android.vending.billing.InAppBillingService;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    private static final List<Class<? extends AppCompatActivity>> SCREENS =
            Arrays.asList(MainActivity.class, Main2Activity.class, Main3Activity.class);

    @After
    public void storeAnswersUnpaid() throws Exception {
        storeAnswersPaid(false);
    }

    @Test
    public void unpaidTapKeepsEntryAndRecordsNothing() {
        for (Class<? extends AppCompatActivity> screen : SCREENS) {
            AppCompatActivity activity = Robolectric.setupActivity(screen);
            tapProEntry(activity);
            assertNotNull(proEntry(activity));
            assertFalse(PurchaseUtility.isPurchased());
            assertNull(ShadowToast.getLatestToast());
        }
    }

    @Test
    public void paidAnswerDropsEntryFromOpenScreenAndLaterOnes() throws Exception {
        storeAnswersPaid(true);
        for (Class<? extends AppCompatActivity> screen : SCREENS) {
            // Cleared on every pass because the previous screen's paid answer stored the flag;
            // otherwise the new MyPurchase would set hideInappPurchase and the tap would only show
            // a toast, leaving the entry in place.
            PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getInstance()).edit().clear().commit();
            AppCompatActivity activity = Robolectric.setupActivity(screen);
            tapProEntry(activity);
            assertNull(proEntry(activity));
            assertTrue(PurchaseUtility.isPurchased());
        }
        // Fresh activities after all purchases, checking that the stored flag alone keeps the
        // entry off every screen.
        for (Class<? extends AppCompatActivity> screen : SCREENS) {
            assertNull(proEntry(Robolectric.setupActivity(screen)));
        }
    }

    @Test
    public void hiddenPurchaseTapOnlyShowsToast() throws Exception {
        storeAnswersPaid(true);
        for (Class<? extends AppCompatActivity> screen : SCREENS) {
            AppCompatActivity activity = Robolectric.setupActivity(screen);
            // Set after setupActivity, because the MyPurchase built in onCreate overwrites this
            // field.
            PurchaseUtility.hideInappPurchase = true;
            tapProEntry(activity);
            assertEquals("Inapp purchase not supported on your device or you have already purchased.",
                    ShadowToast.getTextOfLatestToast());
            assertNotNull(proEntry(activity));
            assertFalse(PurchaseUtility.isPurchased());
        }
    }

    /**
     * Row 0 is the "pro_version" entry, which ScreensTest checks on every screen.
     */
    private static void tapProEntry(AppCompatActivity activity) {
        ((RecyclerView) activity.findViewById(R.id.list)).getChildAt(0).performClick();
    }

    private static Preference proEntry(AppCompatActivity activity) {
        // Null once the entry has been removed from the screen.
        return fragment(activity).getPreferenceScreen().findPreference("pro_version");
    }

    /** Only a test can make the store stand-in answer paid. */
    private static void storeAnswersPaid(boolean paid) throws Exception {
        // launchPurchaseFlow hands this field to the listener as the purchased answer; it is
        // static, so null is passed as the target instance.
        Field field = InAppBillingService.class.getDeclaredField("paid");
        field.setAccessible(true);
        field.setBoolean(null, paid);
    }
}
