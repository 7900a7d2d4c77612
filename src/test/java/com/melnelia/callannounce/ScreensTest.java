/*
 * Checks the three settings screens under Robolectric with native graphics, so the list can be
 * drawn into a bitmap and its divider pixels read. The main screen is opened directly; the other
 * two are reached by clicking its second and third rows and building the activity from the intent
 * that the click records. Every screen gets the same title, first-entry and divider checks.
 * fragment() finds the fragment in android.R.id.content and is also used by PurchaseTest and
 * Start.
 */
package com.melnelia.callannounce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.widget.RecyclerView;

import com.melnelia.callannounce.fragments.MainFragment2;
import com.melnelia.callannounce.fragments.MainFragment3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

    @Test
    public void mainScreenShowsTitleProEntryAndLinksWithDividers() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        PreferenceFragmentCompat fragment = fragment(activity);
        assertEquals("Call Announce", activity.getSupportActionBar().getTitle());
        // Three entries: the pro entry followed by the two rows that open the other screens.
        assertEquals(3, fragment.getPreferenceScreen().getPreferenceCount());
        assertEquals("pro_version", fragment.getPreferenceScreen().getPreference(0).getKey());
        assertDividers(activity);
    }

    @Test
    public void secondEntryOpensMain2ActivityWithItsScreen() {
        AppCompatActivity activity = openFromMainScreen(1, Main2Activity.class);
        assertTrue(fragment(activity) instanceof MainFragment2);
    }

    @Test
    public void thirdEntryOpensMain3ActivityWithItsScreen() {
        AppCompatActivity activity = openFromMainScreen(2, Main3Activity.class);
        assertTrue(fragment(activity) instanceof MainFragment3);
    }

    private static <T extends AppCompatActivity> T openFromMainScreen(int row, Class<T> type) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((RecyclerView) main.findViewById(R.id.list)).getChildAt(row).performClick();
        // Robolectric does not launch the next activity by itself; the click only records the
        // intent, so the test checks its target class and builds that activity from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        assertEquals("Call Announce", activity.getSupportActionBar().getTitle());
        assertEquals("pro_version", fragment(activity).getPreferenceScreen().getPreference(0).getKey());
        assertDividers(activity);
        return activity;
    }

    static PreferenceFragmentCompat fragment(AppCompatActivity activity) {
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** A divider lies under every row but the last, inset on both sides. */
    private static void assertDividers(AppCompatActivity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        Bitmap bitmap = Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888);
        list.draw(new Canvas(bitmap));
        // Dividers are inset by the row's horizontal margin on both sides, so the outermost
        // divider pixels sit at inset and width - inset - 1.
        int inset = activity.getResources().getDimensionPixelSize(R.dimen.row_preferences_margin_horizontal);
        int left = inset;
        int right = list.getWidth() - inset - 1;
        // The colour every checked divider pixel must match exactly.
        int divider = 0xFF607D8B;
        int last = list.getChildCount() - 1;
        for (int i = 0; i < last; i++) {
            // The divider lies on the row's bottom edge; e.g. with an inset of 16 px on a 480 px
            // wide list, x = 16 and x = 463 must be divider colour while x = 15 and x = 464 must
            // not.
            int y = list.getChildAt(i).getBottom();
            assertEquals(divider, bitmap.getPixel(left, y));
            assertEquals(divider, bitmap.getPixel(right, y));
            assertNotEquals(divider, bitmap.getPixel(left - 1, y));
            assertNotEquals(divider, bitmap.getPixel(right + 1, y));
        }
        // No divider is drawn under the last row, so even its first inset pixel must differ.
        assertNotEquals(divider, bitmap.getPixel(left, list.getChildAt(last).getBottom()));
    }
}
