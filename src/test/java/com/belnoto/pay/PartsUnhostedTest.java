/*
 * Mounts fragments into EditProfileActivity's content area one after another and checks that each
 * one creates a view. For fragments with lists, it also checks the item count and the first row's
 * text. The baggage fragment is also checked for per-row counters that keep their values when rows
 * are bound again. The final loop checks only that the remaining fragments inflate without
 * throwing.
 */
package com.belnoto.pay;

import static com.belnoto.pay.AppTestBase.idle;
import static com.belnoto.pay.AppTestBase.open;
import static com.belnoto.pay.AppTestBase.rebound;
import static com.belnoto.pay.AppTestBase.row;
import static com.belnoto.pay.AppTestBase.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.fragment.AmenitiesFragment;
import com.belnoto.pay.fragment.BaggagFragment;
import com.belnoto.pay.fragment.BreakUpFragment;
import com.belnoto.pay.fragment.BusFragment;
import com.belnoto.pay.fragment.EmptyFragment;
import com.belnoto.pay.fragment.FlightBaggagesFragment;
import com.belnoto.pay.fragment.FlightDataChangeFragment;
import com.belnoto.pay.fragment.FlightFragment;
import com.belnoto.pay.fragment.WalkthroughFragment;
import com.belnoto.pay.fragment.WalkthroughFragment2;
import com.belnoto.pay.fragment.WalkthroughFragment3;
import com.belnoto.pay.fragment.WalkthroughFragment4;
import com.belnoto.pay.fragment.WalkthroughFragment5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PartsUnhostedTest {

    private static View show(EditProfileActivity host, Fragment f) {
        // replace swaps out the previously shown fragment, and commitNow applies the change at
        // once. idle then runs any work the fragment posted.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, f).commitNow();
        idle();
        // The fragment's simple class name is the failure message, so a fragment that creates no
        // view is named in the report.
        assertNotNull(f.getClass().getSimpleName(), f.getView());
        return f.getView();
    }

    private static void assertListBound(View root, int rvId, int count, int textId, String first) {
        RecyclerView rv = root.findViewById(rvId);
        assertEquals(count, rv.getAdapter().getItemCount());
        assertEquals(first, text(row(rv, 0), textId));
    }

    @Test
    public void eachUnhostedFragmentInflatesAndBindsItsList() {
        EditProfileActivity host = open(EditProfileActivity.class);

        // The amenities list binds eight items, starting with Wifi.
        assertListBound(show(host, new AmenitiesFragment()), R.id.rvAmenities, 8, R.id.tvTitle, "Wifi");
        View baggage = show(host, new BaggagFragment());
        assertListBound(baggage, R.id.meal_list, 2, R.id.food, "Additional 5 Kg");
        RecyclerView meals = baggage.findViewById(R.id.meal_list);
        // On row 0, add and then plus reach 2. On row 1, a single add reaches 1.
        row(meals, 0).findViewById(R.id.linear_add).performClick();
        row(meals, 0).findViewById(R.id.plus).performClick();
        row(meals, 1).findViewById(R.id.linear_add).performClick();
        assertEquals("2", text(row(meals, 0), R.id.number));
        assertEquals("1", text(row(meals, 1), R.id.number));
        // After the rows are bound again, the count of 2 survives, and the add button stays hidden
        // for an item that was already added.
        View recycled = rebound(meals, 1, 0);
        assertEquals("2", text(recycled, R.id.number));
        assertEquals(View.GONE, recycled.findViewById(R.id.linear_add).getVisibility());
        assertListBound(show(host, new FlightDataChangeFragment()), R.id.cancel_list, 2, R.id.source_destination, "DEL - BOM");
        assertListBound(show(host, new FlightBaggagesFragment()), R.id.baggages_list, 2, R.id.source_destination, "DEL - BOM");

        // EmptyFragment shows a blank title.
        assertEquals("", ((TextView) show(host, new EmptyFragment()).findViewById(R.id.txtVerification)).getText().toString());
        for (Fragment f : new Fragment[]{new BreakUpFragment(), new BusFragment(), new FlightFragment(),
                new WalkthroughFragment(), new WalkthroughFragment2(), new WalkthroughFragment3(),
                new WalkthroughFragment4(), new WalkthroughFragment5()}) {
            show(host, f);
        }
    }
}
