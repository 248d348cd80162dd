/*
 * Drives the login screen through input checks, the guest skip and server-backed logins, reading
 * results from toasts and started intents. The server answers asynchronously, so outcomes are
 * awaited with waitFor. A good login stores the user in SessionManager and the wallets through
 * ComplexPrefUtils, and these are awaited separately.
 */
package com.belnoto.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.belnoto.pay.logic.ComplexPrefUtils;
import com.belnoto.pay.logic.SessionManager;
import com.belnoto.pay.model.WalletModelList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    /**
     * Builds a fresh login screen, fills both fields and taps login, then returns the activity so
     * callers can inspect what it showed or started.
     */
    private LoginActivity open(String loginId, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.txtLoginId)).setText(loginId);
        ((EditText) activity.findViewById(R.id.txtPassword)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        open("", "secret");
        assertEquals("Please enter Member Id or Mobile Number", ShadowToast.getTextOfLatestToast());
        open("BP1001", "");
        assertEquals("Please enter Password", ShadowToast.getTextOfLatestToast());
        // Both refusals happen in the activity itself, since the server recorded no request at
        // all.
        assertTrue(server.received.isEmpty());
    }

    @Test
    public void skipOpensHomeAsGuest() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.btn_Skip).performClick();
        assertEquals(HomePageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The skip button finishes the login screen, so Back does not return to it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity activity = open("BP1001", "wrong");
        waitFor(() -> "Invalid Member Id or Password".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected login starts no screen and leaves no session behind.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(!new SessionManager(activity).isLoggedIn());
    }

    @Test
    public void rightPasswordStoresSessionAndWalletsAndOpensHome() throws Exception {
        // Logging in by mobile number resolves to the same user, id 1001, as the member id does.
        LoginActivity activity = open("9876543210", "pass@123");
        SessionManager session = new SessionManager(activity);
        waitFor(session::isLoggedIn);
        assertEquals("1001", session.getUserDetails().get("UserId"));
        assertEquals("Ravi Kumar", session.getUserDetails().get("UserName"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        // The wallets are saved apart from the session, so they get their own wait before they are
        // read.
        waitFor(() -> new ComplexPrefUtils().getWallets(RuntimeEnvironment.getApplication()) != null);
        WalletModelList wallets = new ComplexPrefUtils().getWallets(activity);
        assertEquals(5000.0, wallets.WalletSummary.get(0).walletbalanceINR, 0.001);
    }
}
