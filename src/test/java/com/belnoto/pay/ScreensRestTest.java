/*
 * Drives the remaining screens in Robolectric and checks what each one shows and which screen a
 * tap starts. Most tests open an activity, read rows from its RecyclerView or pages from its
 * ViewPager, click a view, run the main looper with idle(), and compare the class name that next()
 * reports. tabsSwitchPages is shared by the tabbed screens and leaves the pager on the page it
 * checked, so later asserts can read views from that page.
 */
package com.belnoto.pay;

import static com.belnoto.pay.AppTestBase.idle;
import static com.belnoto.pay.AppTestBase.next;
import static com.belnoto.pay.AppTestBase.open;
import static com.belnoto.pay.AppTestBase.row;
import static com.belnoto.pay.AppTestBase.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensRestTest {

    /**
     * Checks the tab–pager link in both directions: selecting tab `page` must move the pager, and
     * moving the pager to 0 must select tab 0. `page` must be a valid tab index, because getTabAt
     * gives null past the last tab and the select() call would then throw NullPointerException.
     */
    private static void tabsSwitchPages(Activity a, int tabsId, int pagerId, int page) {
        TabLayout tabs = a.findViewById(tabsId);
        ViewPager pager = a.findViewById(pagerId);
        tabs.getTabAt(page).select();
        // idle() runs between each change and its check, so anything the change left queued on the
        // main looper has run before the value is read.
        idle();
        assertEquals(page, pager.getCurrentItem());
        pager.setCurrentItem(0);
        idle();
        assertEquals(0, tabs.getSelectedTabPosition());
        // Selecting the page again leaves the screen on it;
        // bookingsToggleKindAndCancelledTabListsTrips relies on this to read a row from the list
        // on page 2.
        tabs.getTabAt(page).select();
        idle();
    }

    @Test
    public void utilityOperatorRowOpensItsOwnSecondScreenOnlyWhenTapped() {
        // Each pair is a utility first screen and the second screen that a tap on its operator row
        // must start.
        Class<?>[][] screens = {
                {DthRecharge1Activity.class, DthRecharge2Activity.class},
                {LandlineRecharge1Activity.class, LandlineRecharge2Activity.class},
                {Broadband1Activity.class, Broadband2Activity.class},
                {Electricity1Activity.class, Electricity2Activity.class},
                {Gas1Activity.class, Gas2Activity.class},
                {Water1Activity.class, Water2Activity.class},
                {Insurance1Activity.class, Insurance2Activity.class},
        };
        for (Class<?>[] s : screens) {
            // The cast is unchecked because the array holds Class<?>; every first entry is an
            // activity class.
            @SuppressWarnings("unchecked")
            Activity a = open((Class<? extends Activity>) s[0]);
            // The first operator row is fetched and the looper drained before any tap, so a screen
            // started just by laying out the list is caught by the next assert.
            View first = row(a, R.id.rvOperator, 0);
            idle();
            assertNull(s[0].getSimpleName() + " opened a screen before a tap", next(a));
            first.performClick();
            idle();
            // The message names the first screen, so a failure shows which pair broke; the
            // assertNull after it checks that one tap started exactly one screen.
            assertEquals(s[0].getSimpleName(), s[1].getName(), next(a));
            assertNull(next(a));
        }
    }

    @Test
    public void dthRecharge2ShowsBannersAndProceeds() {
        DthRecharge2Activity a = open(DthRecharge2Activity.class);
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.rvRechargePlan)).getAdapter().getItemCount());
        a.findViewById(R.id.txtContinue).performClick();
        idle();
        // Continue on this screen is expected to start LandlineRecharge1Activity.
        assertEquals(LandlineRecharge1Activity.class.getName(), next(a));
    }

    @Test
    public void browsePlansTabsSwitchPages() {
        BrowsePlansActivity a = open(BrowsePlansActivity.class);
        // Four pages, so 3 is the last page the tabs can reach.
        assertEquals(4, ((ViewPager) a.findViewById(R.id.viewpagerPlan)).getAdapter().getCount());
        tabsSwitchPages(a, R.id.tablayoutPlan, R.id.viewpagerPlan, 3);
    }

    @Test
    public void eVouchersAllTabListsBrandsAndTabsSwitchPages() {
        EVouchers1Activity a = open(EVouchers1Activity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.imgSearch).getVisibility());
        assertEquals(5, ((RecyclerView) a.findViewById(R.id.rvAll)).getAdapter().getItemCount());
        View first = row(a, R.id.rvAll, 0);
        assertEquals("Allen Solly", text(first, R.id.txtBrand));
        assertEquals("500", text(first, R.id.txtAmount));
        // This voucher screen uses the tablayout_bus and viewpager_bus ids for its tabs and pager.
        tabsSwitchPages(a, R.id.tablayout_bus, R.id.viewpager_bus, 2);
    }

    @Test
    public void eVouchers2ProceedsToPayment() {
        EVouchers2Activity a = open(EVouchers2Activity.class);
        assertEquals("Proceed to payment", ((TextView) a.findViewById(R.id.txtContinue)).getText().toString());
        a.findViewById(R.id.txtContinue).performClick();
        idle();
        assertEquals(BusBookingActivity.class.getName(), next(a));
    }

    @Test
    public void bookingsToggleKindAndCancelledTabListsTrips() {
        BookingTabActivity a = open(BookingTabActivity.class);
        // No idle() is run after these clicks, so the colour and icon changes must happen inside
        // the click itself. The selected kind's text turns #0f58a5 and the others turn #adadad.
        a.findViewById(R.id.llHotel).performClick();
        assertEquals(Color.parseColor("#0f58a5"), ((TextView) a.findViewById(R.id.tvHotel)).getCurrentTextColor());
        assertEquals(Color.parseColor("#adadad"), ((TextView) a.findViewById(R.id.tvBus)).getCurrentTextColor());
        assertEquals(R.drawable.ic_hotel_blue, shadowOf(((ImageView) a.findViewById(R.id.ivHotel))
                .getDrawable()).getCreatedFromResId());
        // Picking flight must also turn hotel back to grey, so only one kind shows as selected.
        a.findViewById(R.id.llFlight).performClick();
        assertEquals(Color.parseColor("#0f58a5"), ((TextView) a.findViewById(R.id.tvFlight)).getCurrentTextColor());
        assertEquals(Color.parseColor("#adadad"), ((TextView) a.findViewById(R.id.tvHotel)).getCurrentTextColor());

        // Page 2 holds the cancelled list; tabsSwitchPages leaves it showing, so its first row, a
        // DEL - BOM trip, can be read.
        tabsSwitchPages(a, R.id.tabBusBooking, R.id.vpBusBooking, 2);
        assertEquals("DEL - BOM", text(row(a, R.id.cancel_list, 0), R.id.source_destination));
    }

    @Test
    public void manageKycListsDocuments() {
        ManageKycActivity a = open(ManageKycActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.imgSearch).getVisibility());
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.rvKycUpdate)).getAdapter().getItemCount());
        // The GST document is the last of the three rows, at index 2; its subtitle contains a line
        // break.
        View gst = row(a, R.id.rvKycUpdate, 2);
        assertEquals("GST Certificate(optional)", text(gst, R.id.tvTitle));
        assertEquals("Please upload GSTIN certificate\nCopy.", text(gst, R.id.tvSubTitle));
    }

    @Test
    public void moreServicesDthTileOpensBillerList() {
        MoreServiceActivity a = open(MoreServiceActivity.class);
        // The tap goes to linearBlock inside the second tile, not to the row view itself.
        row(a, R.id.rvRecharge, 1).findViewById(R.id.linearBlock).performClick();
        idle();
        // The Intent is read directly rather than through next(), because the header text extra it
        // carries must be checked too.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(BillerListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("DTH", i.getStringExtra("ActivityHeaderText"));
    }

    @Test
    public void demoMobileTileOpensMobileRecharge() {
        DemoActivity a = open(DemoActivity.class);
        row(a, R.id.rvRecharge, 0).findViewById(R.id.linearBlock).performClick();
        idle();
        assertEquals(MobileRecharge1Activity.class.getName(), next(a));
    }

    @Test
    public void blankAndEditProfileShowTitleAndGoBack() {
        // Built with its own Intent because this screen takes its title from the
        // ActivityHeaderText extra.
        BlankActivity blank = Robolectric.buildActivity(BlankActivity.class,
                new Intent().putExtra("ActivityHeaderText", "KYC")).setup().get();
        assertEquals("KYC", ((TextView) blank.findViewById(R.id.txtVerification)).getText().toString());
        blank.findViewById(R.id.imgBack).performClick();
        // A tap on back must finish the activity, which Robolectric reports through isFinishing().
        assertTrue(blank.isFinishing());

        EditProfileActivity edit = open(EditProfileActivity.class);
        // Uses the same title and back views as BlankActivity, but shows a fixed title when opened
        // without an extra.
        assertEquals("Edit Profile", ((TextView) edit.findViewById(R.id.txtVerification)).getText().toString());
        edit.findViewById(R.id.imgBack).performClick();
        assertTrue(edit.isFinishing());
    }
}
