/*
 * Walks the bus and hotel booking screens one at a time. Each test opens a screen through the
 * shared static helpers, taps views, and checks text colors, background drawables, toasts, or the
 * class of the next screen started. The class does not extend AppTestBase, so no backend is
 * started, no login is done, and no check waits on a server reply. Two private helpers read a text
 * view's current color and search nested seat views by tag.
 */
package com.belnoto.pay;

import static com.belnoto.pay.AppTestBase.click;
import static com.belnoto.pay.AppTestBase.idle;
import static com.belnoto.pay.AppTestBase.next;
import static com.belnoto.pay.AppTestBase.open;
import static com.belnoto.pay.AppTestBase.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The class declares its own runner because it does not extend the base that carries one.
 */
@RunWith(RobolectricTestRunner.class)
public class BusScreensTest {

    private static int color(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getCurrentTextColor();
    }

    /**
     * Searches nested groups depth first for the first leaf view whose tag equals the given
     * number. Groups themselves never match, and null means no such view.
     */
    private static TextView seatWithTag(ViewGroup group, int tag) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof ViewGroup) {
                TextView found = seatWithTag((ViewGroup) v, tag);
                if (found != null) return found;
            } else if (Integer.valueOf(tag).equals(v.getTag())) {
                return (TextView) v;
            }
        }
        return null;
    }

    @Test
    public void busBookingPicksDateTogglesDayAndSearches() {
        BusBookingActivity a = open(BusBookingActivity.class);
        click(a, R.id.tvDate);
        // The latest dialog is the date picker opened by the tap on the date.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(2030, 0, 5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The expected text formats the picked date with the same pattern. For example, 5 January
        // 2030 gives "5 Jan,Sat" in an English locale.
        Calendar c = Calendar.getInstance();
        c.set(2030, 0, 5);
        assertEquals(new SimpleDateFormat("d MMM,EEE").format(c.getTime()),
                ((TextView) a.findViewById(R.id.tvDate)).getText().toString());

        // Tomorrow and Today work as a pair: the tapped one turns blue and the other turns grey.
        click(a, R.id.tvTomorrow);
        assertEquals(Color.parseColor("#087cba"), color(a, R.id.tvTomorrow));
        assertEquals(Color.parseColor("#adadad"), color(a, R.id.tVToday));
        click(a, R.id.tVToday);
        assertEquals(Color.parseColor("#087cba"), color(a, R.id.tVToday));

        click(a, R.id.txtContinue);
        assertEquals(SearchFromCityActivity.class.getName(), next(a));
    }

    @Test
    public void cityTapOpensResultsAndTravelsOpensSeats() {
        SearchFromCityActivity city = open(SearchFromCityActivity.class);
        // row lays the list out first, so the first city's holder exists.
        View first = row(city, R.id.rvCity, 0);
        assertTrue(((TextView) first.findViewById(R.id.txtcity)).getText().length() > 0);
        first.performClick();
        idle();
        assertEquals(BusResultActivity.class.getName(), next(city));

        // The results screen is opened directly rather than from the started intent, so it
        // receives no extras.
        BusResultActivity result = open(BusResultActivity.class);
        // Row 1, the second result, is expected to read Neeta Travels.
        assertEquals("Neeta Travels",
                ((TextView) row(result, R.id.rvBusResult, 1).findViewById(R.id.txtCity)).getText().toString());
        click(result, R.id.liTravels);
        assertEquals(BusSelectSeatActivity.class.getName(), next(result));
    }

    @Test
    public void lowerSeatSelectsDeselectsAndBookedSeatToasts() {
        BusSelectSeatActivity a = open(BusSelectSeatActivity.class);
        ViewGroup seats = a.findViewById(R.id.layoutSeat);
        // The checks below treat tag 1 as a free seat and tag 2 as a booked one.
        TextView free = seatWithTag(seats, 1);
        TextView booked = seatWithTag(seats, 2);

        // One tap turns a free seat blue, and a second tap turns it back to orange.
        free.performClick();
        assertEquals(R.drawable.blue_seat, shadowOf(free.getBackground()).getCreatedFromResId());
        free.performClick();
        assertEquals(R.drawable.orange_seat, shadowOf(free.getBackground()).getCreatedFromResId());
        booked.performClick();
        idle();
        // The toast names the seat by its view id.
        assertEquals("Seat " + booked.getId() + " is Booked", ShadowToast.getTextOfLatestToast());

        // Detaching and reattaching the first fragment rebuilds its view, which checks that the
        // seat grid is drawn again with seat 1 in its place.
        Fragment lower = a.getSupportFragmentManager().getFragments().get(0);
        a.getSupportFragmentManager().beginTransaction().detach(lower).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(lower).commitNow();
        // This takes the second child of the grid's first row, whose first child should read 1.
        ViewGroup rows = (ViewGroup) ((ViewGroup) lower.getView().findViewById(R.id.layoutSeat)).getChildAt(0);
        assertEquals("1", ((TextView) ((ViewGroup) rows.getChildAt(1)).getChildAt(0)).getText().toString());
    }

    @Test
    public void upperBerthTogglesAndContinueOpensPoints() {
        BusSelectSeatActivity a = open(BusSelectSeatActivity.class);
        TabLayout tabs = a.findViewById(R.id.tabSeat);
        // Selecting the second tab moves the pager and shows that tab's underline.
        tabs.getTabAt(1).select();
        idle();
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vpSeat)).getCurrentItem());
        assertEquals(View.VISIBLE, tabs.getTabAt(1).getCustomView().findViewById(R.id.imgLine).getVisibility());

        // row lays the list out again on each call, so every lookup sees the holder as bound after
        // the latest tap.
        row(a, R.id.rvSeatBooking, 0).findViewById(R.id.img_seat).performClick();
        assertEquals(View.VISIBLE, row(a, R.id.rvSeatBooking, 0).findViewById(R.id.img_seat_selected).getVisibility());
        row(a, R.id.rvSeatBooking, 0).findViewById(R.id.img_seat).performClick();
        // A deselected seat becomes INVISIBLE rather than GONE, so it keeps its space in the row.
        assertEquals(View.INVISIBLE, row(a, R.id.rvSeatBooking, 0).findViewById(R.id.img_seat_selected).getVisibility());

        click(a, R.id.txtContinue);
        assertEquals(BusSelectBoardingPointActivity.class.getName(), next(a));
    }

    @Test
    public void filterTogglesAndApplies() {
        BusFilterActivity a = open(BusFilterActivity.class);
        click(a, R.id.txtsleeper);
        assertEquals(Color.parseColor("#087cba"), color(a, R.id.txtsleeper));
        assertEquals(Color.parseColor("#adadad"), color(a, R.id.txtac));
        click(a, R.id.txtContinue);
        assertEquals(BusSelectBoardingPointActivity.class.getName(), next(a));
    }

    @Test
    public void boardingPointOpensReviewAndDroppingTabShows() {
        BusSelectBoardingPointActivity a = open(BusSelectBoardingPointActivity.class);
        // Tapping a boarding point leads straight to the review screen.
        row(a, R.id.rvBoarding, 0).performClick();
        idle();
        assertEquals(BusReviewBookingActivity.class.getName(), next(a));

        ((TabLayout) a.findViewById(R.id.tabBusSelectPoint)).getTabAt(1).select();
        idle();
        // The dropping tab has its own list, rvDropping, which shows once the pager moves to page
        // 1.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vpBus)).getCurrentItem());
        assertEquals("Central Bus Station", ((TextView) row(a, R.id.rvDropping, 0)
                .findViewById(R.id.txtboardingpoint)).getText().toString());
    }

    @Test
    public void reviewTogglesWalletAndPays() {
        BusReviewBookingActivity a = open(BusReviewBookingActivity.class);
        // Selection is shown by swapping the radio's background drawable rather than through a
        // checked state.
        click(a, R.id.li3);
        assertEquals(R.drawable.ic_radio_on_button,
                shadowOf(a.findViewById(R.id.rd3).getBackground()).getCreatedFromResId());
        assertEquals(Color.parseColor("#313131"), color(a, R.id.tvSales));
        assertEquals(Color.parseColor("#9e9faf"), color(a, R.id.tvBonus));
        click(a, R.id.txtContinue);
        assertEquals(BusBookingSuccessfulActivity.class.getName(), next(a));
    }

    @Test
    public void successfulOkOpensPassengerDetails() {
        BusBookingSuccessfulActivity a = open(BusBookingSuccessfulActivity.class);
        click(a, R.id.txtContinue);
        assertEquals(BusAddPassengerDetailActivity.class.getName(), next(a));
    }

    @Test
    public void passengerGenderTogglesAndContinues() {
        BusAddPassengerDetailActivity a = open(BusAddPassengerDetailActivity.class);
        // Each gender pair styles the chosen option blue and the other grey, and rdMale1 belongs
        // to a second pair.
        click(a, R.id.rdFeMale);
        assertEquals(Color.parseColor("#0f58a5"), color(a, R.id.rdFeMale));
        assertEquals(Color.parseColor("#9e9faf"), color(a, R.id.rdMale));
        click(a, R.id.rdMale1);
        assertEquals(Color.parseColor("#0f58a5"), color(a, R.id.rdMale1));
        click(a, R.id.txtContinue);
        assertEquals(HotelBookingActivity.class.getName(), next(a));
    }

    @Test
    public void bookingDetailShareOpensHotelBookingDetail() {
        BusBookingDetailActivity a = open(BusBookingDetailActivity.class);
        click(a, R.id.txtsharebooking);
        assertEquals(HotelBookingDetailActivity.class.getName(), next(a));
    }

    @Test
    public void twinsOpenAndHotelHeadersGoBack() {
        // The two twin screens only need to open, and finding rdMale shows that the passenger
        // layout was inflated.
        assertNotNull(open(BusAddPassengerDetialActivity.class).findViewById(R.id.rdMale));
        assertNotNull(open(BusSelectBordingPointActivity.class));

        HotelBookingActivity booking = open(HotelBookingActivity.class);
        // The hotel screens add only a header to their base screen, so imgBack and its handling
        // come from the base.
        click(booking, R.id.imgBack);
        assertTrue(booking.isFinishing());
        HotelBookingDetailActivity detail = open(HotelBookingDetailActivity.class);
        click(detail, R.id.imgBack);
        assertTrue(detail.isFinishing());
    }
}
