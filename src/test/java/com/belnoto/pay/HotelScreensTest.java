/*
 * Opens each hotel booking screen on its own with AppTestBase.open, with no login or server
 * involved. Each test checks what the screen binds into its lists, how a tap changes a view's
 * state, and which activity the forward button starts. The class runs under RobolectricTestRunner
 * without extending AppTestBase and uses its static helpers instead. Icon state is compared by the
 * drawable resource id that Robolectric records, and sheets opened from the filter screen are
 * reached through ShadowDialog.
 */
package com.belnoto.pay;

import static com.belnoto.pay.AppTestBase.click;
import static com.belnoto.pay.AppTestBase.next;
import static com.belnoto.pay.AppTestBase.open;
import static com.belnoto.pay.AppTestBase.rebound;
import static com.belnoto.pay.AppTestBase.row;
import static com.belnoto.pay.AppTestBase.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belnoto.pay.fragment.SlideOneFragment;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HotelScreensTest {

    /**
     * Returns the R.drawable id that the view's current drawable was created from, so icons can be
     * compared by resource rather than by bitmap.
     */
    private static int resId(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    // Drags the thumb nearest `from` (a value in 0..100) to `to`.
    private static void drag(CrystalRangeSeekbar bar, int from, int to) {
        // r is 10 dp in pixels and is treated as the thumb inset at both ends. Values from 0 to
        // 100 map linearly onto the width between the insets. With a width of 1000 px and a
        // density of 1, r is 10, so a value of 25 lands at x = 10 + 980 × 0.25 = 255. y stays on
        // the vertical centre.
        float r = 10 * bar.getResources().getDisplayMetrics().density, y = bar.getHeight() / 2f;
        float x0 = r + (bar.getWidth() - 2 * r) * from / 100f, x1 = r + (bar.getWidth() - 2 * r) * to / 100f;
        // All three events share down time t, and their event times rise by 10 ms so the bar reads
        // them as one press, move and release.
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y, 0));
    }

    @Test
    public void selectRoomGuestPicksAdultsAndApplyOpensCitySearch() {
        HotelSelectRoomGuestActivity a = open(HotelSelectRoomGuestActivity.class);
        // Before anything is picked, the second room row shows no children section.
        assertEquals(View.GONE, row(a.getWindow().getDecorView(), R.id.rvSelectRoom, 1)
                .findViewById(R.id.liChildren).getVisibility());
        TextView two = row(a.getWindow().getDecorView(), R.id.rvSelectRoom, 0).findViewById(R.id.tvTwo);
        click(two);
        // The chosen adult count is highlighted by turning its text white.
        assertEquals(Color.WHITE, two.getCurrentTextColor());
        RecyclerView rooms = a.findViewById(R.id.rvSelectRoom);
        // One child is picked in both room rows, and each pick swaps in the oval_blue background.
        for (int room = 0; room < 2; room++) {
            TextView oneChild = row(rooms, room).findViewById(R.id.tvOneChild);
            click(oneChild);
            assertEquals(R.drawable.oval_blue, shadowOf(oneChild.getBackground()).getCreatedFromResId());
        }
        // After the rows are bound again, the second room still shows its children section and the
        // first still offers deletion, so the choice lives in the data rather than only in the old
        // views.
        assertEquals(View.VISIBLE, rebound(rooms, 1, 0).findViewById(R.id.liChildren).getVisibility());
        assertEquals(View.VISIBLE, rebound(rooms, 0, 1).findViewById(R.id.txtDeleteRoom).getVisibility());
        click(a.findViewById(R.id.txtContinue));
        // next returns the class name of the activity the screen started.
        assertEquals(HotelEnterCityHotelNameActivity.class.getName(), next(a));
    }

    @Test
    public void enterCityListsCitiesAndLocationOpensResults() {
        HotelEnterCityHotelNameActivity a = open(HotelEnterCityHotelNameActivity.class);
        assertEquals("Chennai", text(row(a.getWindow().getDecorView(), R.id.rvCity, 0), R.id.txtcity));
        click(a.findViewById(R.id.liLocation));
        assertEquals(HotelSearchResultActivity.class.getName(), next(a));
    }

    @Test
    public void searchResultShowsHotelsWithTheirPhotos() {
        HotelSearchResultActivity a = open(HotelSearchResultActivity.class);
        // The header view txtVerification is reused here to show the searched city.
        assertEquals("Goa", text(a.getWindow().getDecorView(), R.id.txtVerification));
        View hotel = row(a.getWindow().getDecorView(), R.id.rvHotelSearchResult, 1);
        assertEquals("Hotel Surya", text(hotel, R.id.txtcity));
        // Each hotel row holds its own nested photo list, and this takes that list's second photo.
        View photo = row(hotel, R.id.recyclerhotelimage, 1);
        assertEquals(R.drawable.imghotel, resId(photo.findViewById(R.id.imghotel)));
        assertEquals(View.VISIBLE, photo.findViewById(R.id.imglike).getVisibility());
        // The like icon shows on photo 1 but is gone on photo 0, so visibility is set per
        // position.
        assertEquals(View.GONE, rebound(hotel.findViewById(R.id.recyclerhotelimage), 1, 0).findViewById(R.id.imglike).getVisibility());
        click(a.findViewById(R.id.imgBack));
        assertTrue(a.isFinishing());
    }

    @Test
    public void filterRangeBarMovesLabelsAndApplyOpensDetail() {
        HotelFilterActivity a = open(HotelFilterActivity.class);
        CrystalRangeSeekbar bar = a.findViewById(R.id.rangeSeekbar1);
        // The maximum label's id is textMin2, and it is used as it stands.
        TextView min = a.findViewById(R.id.textMin1), max = a.findViewById(R.id.textMin2);
        assertEquals("0", min.getText().toString());
        assertEquals("100", max.getText().toString());
        // The first drag moves the lower thumb from 0 to 25 and the second moves the upper thumb
        // from 100 to 75, and the labels below must follow each thumb.
        drag(bar, 0, 25);
        drag(bar, 100, 75);
        assertEquals("25", min.getText().toString());
        assertEquals("75", max.getText().toString());
        click(a.findViewById(R.id.txtContinue));
        assertEquals(HotelDetailActivity.class.getName(), next(a));
    }

    @Test
    public void filterSheetsListAmenitiesAndPropertyTypes() {
        HotelFilterActivity a = open(HotelFilterActivity.class);
        click(a.findViewById(R.id.linear_amenities));
        // getLatestDialog returns the most recently shown dialog, which is the amenities sheet
        // just opened.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Breakfast", text(row(d.getWindow().getDecorView(), R.id.recycler_amenities, 1), R.id.txtdth));
        // Continue closes the sheet.
        click(d.findViewById(R.id.txtContinue));
        assertFalse(d.isShowing());
        click(a.findViewById(R.id.linear_category));
        d = ShadowDialog.getLatestDialog();
        // Row 8 is the ninth property type, so at least nine are bound.
        assertEquals("Farm House", text(row(d.getWindow().getDecorView(), R.id.recycler_category, 8), R.id.txtcity));
        // The cross closes the category sheet just as Continue closed the amenities one.
        click(d.findViewById(R.id.imgCross));
        assertFalse(d.isShowing());
    }

    @Test
    public void detailShowsPhotosTogglesLikeAndOpensReviews() {
        HotelDetailActivity a = open(HotelDetailActivity.class);
        ViewPager pager = a.findViewById(R.id.vpHotelDetail);
        assertTrue(pager.getAdapter().getCount() > 1);
        // The pager's first fragment is the SlideOneFragment slide.
        assertTrue(a.getSupportFragmentManager().getFragments().get(0) instanceof SlideOneFragment);
        View recycled = rebound(a.findViewById(R.id.rvHotelDetail), 1, 0);
        // A room row bound again shows the unselected "Select" label with its remove cross hidden.
        assertEquals("Select", text(recycled, R.id.tvContinue));
        assertEquals(View.GONE, recycled.findViewById(R.id.imgCross).getVisibility());
        ImageView like = a.findViewById(R.id.imgLike);
        // Each click flips the like icon between the red and the outline heart drawables.
        click(like);
        assertEquals(R.drawable.ic_valentines_red, resId(like));
        click(like);
        assertEquals(R.drawable.ic_valentines_heart, resId(like));
        click(a.findViewById(R.id.tvSelected));
        assertEquals(HotelReviewListActivity.class.getName(), next(a));
    }

    @Test
    public void reviewListOpensSelectRoomOnlyOnRowTapAndChecksToggle() {
        HotelReviewListActivity a = open(HotelReviewListActivity.class);
        View first = row(a.getWindow().getDecorView(), R.id.rvReviewList, 0);
        assertEquals("John Doe", text(first, R.id.tvTitle));
        // Opening the screen starts nothing, so any start seen below comes from the row tap.
        assertNull(shadowOf(a).getNextStartedActivity());
        click(first);
        assertEquals(HotelSelectRoomActivity.class.getName(), next(a));
        // One row tap starts exactly one activity.
        assertNull(shadowOf(a).getNextStartedActivity());
        CheckBox check1 = a.findViewById(R.id.check1), check2 = a.findViewById(R.id.check2);
        // The two checkboxes act as a pair: checking one clears the other.
        click(check2);
        assertTrue(check2.isChecked() && !check1.isChecked());
        click(check1);
        assertTrue(check1.isChecked() && !check2.isChecked());
    }

    @Test
    public void selectRoomOpensBookingReview() {
        HotelSelectRoomActivity a = open(HotelSelectRoomActivity.class);
        // The third room row shows the hotel image banner.
        assertEquals(R.drawable.imghotel, resId(row(a.getWindow().getDecorView(), R.id.rvSelectRoom, 2)
                .findViewById(R.id.imgBanner)));
        click(a.findViewById(R.id.tvSelected));
        assertEquals(HotelBookingReviewActivity.class.getName(), next(a));
    }

    @Test
    public void reviewScreensShowTitleAndGoBack() {
        // Both review screens are opened side by side, and their back buttons are checked
        // together.
        Activity booking = open(HotelBookingReviewActivity.class);
        Activity bookings = open(BookingsHotelReviewActivity.class);
        assertEquals("Review Booking", text(booking.getWindow().getDecorView(), R.id.txtVerification));
        assertEquals("Give Rating & Review", text(bookings.getWindow().getDecorView(), R.id.txtVerification));
        click(booking.findViewById(R.id.imgBack));
        click(bookings.findViewById(R.id.imgBack));
        assertTrue(booking.isFinishing() && bookings.isFinishing());
    }
}
