/*
 * Drives bill payments end to end against the seeded backend: the biller list, the kind's entry
 * screen, the PIN screen, then the status screen. pay holds that shared path. The tests cover
 * success and the wallet debit for six bill kinds, a wrong PIN that stays on its screen, a short
 * balance that ends in an error status, and a DTH list whose taps open nothing.
 */
package com.belnoto.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BillPaymentTest extends AppTestBase {

    /**
     * Passes the kind as the header extra, then waits until the backend's billers have filled the
     * list.
     */
    private static BillerListActivity billers(String kind) throws Exception {
        Intent intent = new Intent().putExtra("ActivityHeaderText", kind);
        BillerListActivity billers = Robolectric.buildActivity(BillerListActivity.class, intent).setup().get();
        RecyclerView list = billers.findViewById(R.id.rvBillers);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return billers;
    }

    /** Pays through the kind's biller list, its *2 screen, the PIN screen, and returns the status screen. */
    private static TransactionStatusActivity pay(String kind, int operator, Class<? extends Activity> screenType,
                                                 String number, String optional1, String amount, String billed) throws Exception {
        BillerListActivity billers = billers(kind);
        row(billers.findViewById(R.id.rvBillers), operator).performClick();
        Activity screen = next(billers, screenType);
        // The entry screen shows the kind that was passed along from the list.
        assertEquals(kind, text(screen, R.id.txtVerification));
        type(screen, R.id.txtRechargeNumber, number);
        // A non-null optional1 means this biller needs an extra field, and that field must then be
        // visible.
        if (optional1 != null) {
            assertEquals(View.VISIBLE, screen.findViewById(R.id.linearParam1).getVisibility());
            type(screen, R.id.txtParam1, optional1);
        }
        screen.findViewById(R.id.txtContinue).performClick();
        // For billed kinds, tapping Continue fetches the due amount into the field. For the
        // others, the test types the amount.
        if (billed != null) {
            waitFor(() -> billed.equals(text(screen, R.id.txtRechargeAmount)));
        } else {
            type(screen, R.id.txtRechargeAmount, amount);
        }
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linearAmount).getVisibility());
        // The due amount is saved so it can be restored after the lone "." check, which has no
        // number and must be rejected with a toast.
        String due = text(screen, R.id.txtRechargeAmount);
        type(screen, R.id.txtRechargeAmount, ".");
        screen.findViewById(R.id.txtContinue).performClick();
        assertEquals("Please enter Amount", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.txtRechargeAmount, due);
        screen.findViewById(R.id.txtContinue).performClick();
        TransactionPinActivity pin = next(screen, TransactionPinActivity.class);
        typePin(pin, "1234");
        pin.findViewById(R.id.txtContinue).performClick();
        return next(pin, TransactionStatusActivity.class);
    }

    @Test
    public void eachBillScreenPaysThroughPinAndStatus() throws Exception {
        loginAs("BP1001", "pass@123");
        // The columns are: kind, biller row, expected screen, number, optional field, typed
        // amount, and expected fetched bill. Each row sets exactly one of the last two.
        Object[][] bills = {
                {"Landline", 0, LandlineRecharge2Activity.class, "01123456789", "ACC1", null, "875.5"},
                {"Broadband", 1, Broadband2Activity.class, "HW12345", null, "500", null},
                {"Electricity", 0, Electricity2Activity.class, "60001234567", null, null, "450.0"},
                {"Gas", 1, Gas2Activity.class, "1234567", null, "300", null},
                {"Water", 0, Water2Activity.class, "2011223344", null, null, "238.0"},
                {"Insurance", 1, Insurance2Activity.class, "87654321", null, "1000", null},
        };
        for (Object[] bill : bills) {
            @SuppressWarnings("unchecked")
            TransactionStatusActivity status = pay((String) bill[0], (Integer) bill[1], (Class<? extends Activity>) bill[2],
                    (String) bill[3], (String) bill[4], (String) bill[5], (String) bill[6]);
            assertEquals("SUCCESS", text(status, R.id.tvStatus));
            assertEquals(bill[0], text(status, R.id.txtVerification));
            assertEquals(bill[3], text(status, R.id.tvRechargeNumber));
        }
        // Starting from 5000, the six payments total 3363.5, which leaves 1636.5.
        assertEquals(5000 - 875.5 - 500 - 450 - 300 - 238 - 1000, walletBalance(), 0.001);
    }

    @Test
    public void wrongPinStaysAndShortBalanceEndsInError() throws Exception {
        loginAs("BP1002", "asha@456");
        BillerListActivity billers = billers("Electricity");
        row(billers.findViewById(R.id.rvBillers), 0).performClick();
        Electricity2Activity screen = next(billers, Electricity2Activity.class);
        type(screen, R.id.txtRechargeNumber, "60001234567");
        screen.findViewById(R.id.txtContinue).performClick();
        waitFor(() -> "450.0".equals(text(screen, R.id.txtRechargeAmount)));
        // The fetched amount is left unchanged, so Continue goes straight to the PIN screen.
        screen.findViewById(R.id.txtContinue).performClick();
        TransactionPinActivity pin = next(screen, TransactionPinActivity.class);

        typePin(pin, "9999");
        pin.findViewById(R.id.txtContinue).performClick();
        // After a wrong PIN, the toast appears and no screen starts, so the same PIN screen takes
        // the retry.
        waitFor(() -> "Invalid Transaction Pin".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(pin).getNextStartedActivity());

        typePin(pin, "4321");
        pin.findViewById(R.id.txtContinue).performClick();
        TransactionStatusActivity status = next(pin, TransactionStatusActivity.class);
        assertEquals("ERROR", text(status, R.id.tvStatus));
        assertEquals("Insufficient wallet balance", text(status, R.id.tvMessage));
        // The balance stays at 150.0, below the 450.0 bill, so the failed payment debits nothing.
        assertEquals(150.0, walletBalance(), 0.001);
    }

    @Test
    public void dthListsItsOperatorsAndATapOpensNothing() throws Exception {
        // There is no login in this test, because listing billers needs no session.
        BillerListActivity billers = billers("DTH");
        assertEquals(2, ((RecyclerView) billers.findViewById(R.id.rvBillers)).getAdapter().getItemCount());
        // row lays the list out first, so the holder for row 0 exists to be tapped.
        row(billers.findViewById(R.id.rvBillers), 0).performClick();
        assertNull(shadowOf(billers).getNextStartedActivity());
    }
}
