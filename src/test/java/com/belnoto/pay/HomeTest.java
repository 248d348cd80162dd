/*
 * Drives the home screen in Robolectric, first as a guest and then after loginAs, and checks the
 * greeting, the tiles and which screen each tap starts. Member data arrives asynchronously after
 * the screen is built, so those tests poll with waitFor instead of asserting straight away.
 * Requests and responses go through the inherited server fixture, whose received list the tests
 * clear and count.
 */
package com.belnoto.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.fragment.AccountStatementVr1Fragment;
import com.belnoto.pay.logic.ComplexPrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

public class HomeTest extends AppTestBase {

    /** Taps the service tile at the given position and returns the screen it opens. */
    private static Intent tapTile(HomePageActivity home, int position) {
        RecyclerView tiles = home.findViewById(R.id.rvRecharge);
        row(tiles, position).findViewById(R.id.linearBlock).performClick();
        // getNextStartedActivity takes the oldest intent from the shadow's queue of started
        // activities, so every call consumes one, and it returns null if nothing was started.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void guestSeesWelcomeAndTheServiceTiles() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        assertEquals("Welcome", text(home, R.id.tvWelcomeMessage));
        assertEquals("Guest", text(home, R.id.tvMemberName));
        // Without a login the tile grid holds eight entries.
        assertEquals(8, ((RecyclerView) home.findViewById(R.id.rvRecharge)).getAdapter().getItemCount());

        assertEquals(MobileRecharge1Activity.class.getName(), tapTile(home, 0).getComponent().getClassName());
        // Position 4 opens the shared biller list, and the extra sets that list's header, so the
        // same activity serves more than one bill type.
        Intent electricity = tapTile(home, 4);
        assertEquals(BillerListActivity.class.getName(), electricity.getComponent().getClassName());
        assertEquals("Electricity", electricity.getStringExtra("ActivityHeaderText"));
    }

    @Test
    public void transferEntriesAndOurAppsTilesOpenTheirTargets() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // A guest has no statement to show, so the link is hidden before any click is tried.
        assertEquals(View.GONE, home.findViewById(R.id.txtAccountStatement).getVisibility());
        home.findViewById(R.id.linearWalletToWallet).performClick();
        assertEquals(WalletToWalletActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.linearBankTransfer).performClick();
        assertEquals(BankTransferActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        row(home.findViewById(R.id.rvOurapps), 0).findViewById(R.id.linearBlock).performClick();
        assertEquals("market://details?id=com.belnoto.app", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void memberSeesNameGreetingAndFreshWalletBalance() throws Exception {
        loginAs("BP1001", "pass@123");
        // Clearing the stored preferences removes the wallets saved during login, so the balance
        // asserted below can only come from what this screen fetched.
        RuntimeEnvironment.getApplication().getSharedPreferences("ComplexPref", 0).edit().clear().commit();
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        waitFor(() -> "Ravi Kumar".equals(text(home, R.id.tvMemberName)));
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The greeting buckets the current hour: under 12 gives morning, 12 to 17 gives afternoon,
        // and 18 or later gives evening. For example, hour 14 fails the first test, passes the
        // second, and yields "Good Afternoon!".
        assertEquals(hour < 12 ? "Good Morning!" : hour < 18 ? "Good Afternoon!" : "Good Evening!", text(home, R.id.tvWelcomeMessage));
        waitFor(() -> new ComplexPrefUtils().getWallets(home) != null);
        // The balance is a double, so it is compared within a tolerance of 0.001.
        assertEquals(5000.0, new ComplexPrefUtils().getWallets(home).WalletSummary.get(0).walletbalanceINR, 0.001);
        home.findViewById(R.id.txtAccountStatement).performClick();
        assertEquals(AccountStatementVr1Fragment.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void memberWithoutTransactionPinIsSentToSetIt() throws Exception {
        // This account has no transaction PIN, so once its profile loads, the home screen must
        // start the PIN setup screen on its own.
        loginAs("BP1003", "new@789");
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        waitFor(() -> "Neha Verma".equals(text(home, R.id.tvMemberName)));
        assertEquals(TenPinActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingBeforeTheDashboardAnswersIsNoCrash() throws Exception {
        loginAs("BP1001", "pass@123");
        // The list is cleared so that the count awaited below covers only requests made by this
        // home screen.
        server.received.clear();
        synchronized (server) { // the backend answers under this lock: only once the screen is gone
            ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();
            // The screen is destroyed while the lock is still held, so no response can arrive
            // before it is gone.
            home.pause().stop().destroy();
        }
        // Two requests are expected from one home screen start-up.
        waitFor(() -> server.received.size() == 2);
        // Ten rounds of sleeping 50 ms and then idling give the late responses time to reach the
        // destroyed screen. The test passes as long as nothing throws.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            idle();
        }
    }
}
