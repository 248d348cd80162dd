package com.belnoto.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.logic.ComplexPrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

public class HomeTest extends AppTestBase {

    private static String text(HomePageActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** Taps the service tile at the given position and returns the screen it opens. */
    private static Intent tapTile(HomePageActivity home, int position) {
        RecyclerView tiles = home.findViewById(R.id.rvRecharge);
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1080, 1920);
        tiles.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.linearBlock).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void guestSeesWelcomeAndTheServiceTiles() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        assertEquals("Welcome", text(home, R.id.tvWelcomeMessage));
        assertEquals("Guest", text(home, R.id.tvMemberName));
        assertEquals(8, ((RecyclerView) home.findViewById(R.id.rvRecharge)).getAdapter().getItemCount());

        assertEquals(MobileRecharge1Activity.class.getName(), tapTile(home, 0).getComponent().getClassName());
        Intent electricity = tapTile(home, 4);
        assertEquals(BillerListActivity.class.getName(), electricity.getComponent().getClassName());
        assertEquals("Electricity", electricity.getStringExtra("ActivityHeaderText"));
    }

    @Test
    public void memberSeesNameGreetingAndFreshWalletBalance() throws Exception {
        loginAs("BP1001", "pass@123");
        RuntimeEnvironment.getApplication().getSharedPreferences("ComplexPref", 0).edit().clear().commit();
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        waitFor(() -> "Ravi Kumar".equals(text(home, R.id.tvMemberName)));
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        assertEquals(hour < 12 ? "Good Morning!" : hour < 18 ? "Good Afternoon!" : "Good Evening!", text(home, R.id.tvWelcomeMessage));
        waitFor(() -> new ComplexPrefUtils().getWallets(home) != null);
        assertEquals(5000.0, new ComplexPrefUtils().getWallets(home).WalletSummary.get(0).walletbalanceINR, 0.001);
    }

    @Test
    public void memberWithoutTransactionPinIsSentToSetIt() throws Exception {
        loginAs("BP1003", "new@789");
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        waitFor(() -> "Neha Verma".equals(text(home, R.id.tvMemberName)));
        assertEquals(TenPinActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
