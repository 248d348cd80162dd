/*
 * Exercises the mobile recharge flow: the operator lookup after a number is typed, plan browsing,
 * the postpaid bill fetch, the operator and circle picker, contact picking, and payment through
 * the PIN screen to the status screen. Screens are chained with next, which builds the activity
 * that was just started, and activity results are handed back with the shadow's receiveResult.
 * Payments are checked against walletBalance, which starts at 5000 after login. A guest's payment
 * takes a detour through login before reaching the PIN.
 */
package com.belnoto.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MobileRechargeTest extends AppTestBase {

    /** The phone's contacts: one contact, whose number is stored as it was typed in. */
    public static class ContactsProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The query is routed on the first path segment. A contacts URI gets one row with id 7
            // that reports a phone number, and every other URI, such as the phone lookup, gets the
            // single number row.
            if (uri.getPathSegments().get(0).equals("contacts")) {
                MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER});
                contact.addRow(new Object[]{"7", "1"});
                return contact;
            }
            MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            // The number is stored with a country code, spaces and a dash, and the screen must
            // reduce it to the ten digits 9876543210.
            phones.addRow(new Object[]{"+91 98765-43210"});
            return phones;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    /**
     * Builds a fresh recharge screen and types the number. It waits for the operator label only
     * when shown is not null, so numbers that are expected to fail can pass null.
     */
    private static MobileRecharge1Activity lookUp(String number, String shown) throws Exception {
        MobileRecharge1Activity recharge = Robolectric.buildActivity(MobileRecharge1Activity.class).setup().get();
        type(recharge, R.id.txtRechargeNumber, number);
        if (shown != null) {
            waitFor(() -> shown.equals(text(recharge, R.id.tvRechargeOperator)));
        }
        return recharge;
    }

    /**
     * Taps continue, enters PIN 1234 on the PIN screen and continues again, then returns the
     * status screen that starts.
     */
    private static TransactionStatusActivity payWithPin(MobileRecharge1Activity recharge) throws Exception {
        recharge.findViewById(R.id.txtContinue).performClick();
        TransactionPinActivity pin = next(recharge, TransactionPinActivity.class);
        typePin(pin, "1234");
        pin.findViewById(R.id.txtContinue).performClick();
        return next(pin, TransactionStatusActivity.class);
    }

    @Test
    public void prepaidRechargeWithAChosenPlan() throws Exception {
        loginAs("BP1001", "pass@123");
        MobileRecharge1Activity recharge = lookUp("9876543210", "PREPAID Airtel Delhi NCR");
        recharge.findViewById(R.id.btn_BrowsePlan).performClick();
        MobileRechargePlanActivity plans = next(recharge, MobileRechargePlanActivity.class);
        // The plans load asynchronously, so the test waits for three tabs and then for the list to
        // exist.
        waitFor(() -> ((TabLayout) plans.findViewById(R.id.tabLayout)).getTabCount() == 3);
        waitFor(() -> plans.findViewById(R.id.rvRechargePlan) != null);
        row(plans.findViewById(R.id.rvRechargePlan), 0).findViewById(R.id.btnSelectPlan).performClick();
        assertTrue(plans.isFinishing());
        // Picking a plan finishes the plan screen with a result, and receiveResult hands that
        // result intent to the recharge screen's onActivityResult.
        shadowOf(recharge).receiveResult(plans.getIntent(), Activity.RESULT_OK, shadowOf(plans).getResultIntent());
        assertEquals("100", text(recharge, R.id.txtRechargeAmount));
        assertEquals("Talktime of Rs 81.75", text(recharge, R.id.tvPlanDetail));

        TransactionStatusActivity status = payWithPin(recharge);
        assertEquals("SUCCESS", text(status, R.id.tvStatus));
        // A balance of 5000 minus the 100 plan gives 4900.
        assertEquals(4900.0, walletBalance(), 0.001);
    }

    @Test
    public void postpaidNumberFetchesItsBillIntoTheAmount() throws Exception {
        loginAs("BP1001", "pass@123");
        MobileRecharge1Activity recharge = lookUp("9812345678", "POSTPAID Airtel Mumbai");
        // For a postpaid number, the fetched bill of 649.0 fills the amount field, and the browse
        // button is relabelled.
        waitFor(() -> "649.0".equals(text(recharge, R.id.txtRechargeAmount)));
        assertEquals("Fetch Bill", text(recharge, R.id.btn_BrowsePlan));
        assertEquals("SUCCESS", text(payWithPin(recharge), R.id.tvStatus));
        // A balance of 5000 minus the 649 bill gives 4351.
        assertEquals(4351.0, walletBalance(), 0.001);
    }

    @Test
    public void unknownNumberAndTheOperatorCirclePicker() throws Exception {
        // The lookup runs without a login. An unknown number only raises a toast, so no label is
        // awaited.
        lookUp("9123456789", null);
        waitFor(() -> "Mobile Operator not found for this number".equals(ShadowToast.getTextOfLatestToast()));

        MobileRecharge1Activity recharge = lookUp("9876543210", "PREPAID Airtel Delhi NCR");
        recharge.findViewById(R.id.btn_ChangeOperator).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing the second operator reveals the circle list.
        row(dialog.findViewById(R.id.recylOperatorList), 1).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.linearCircle).getVisibility());
        RecyclerView circles = dialog.findViewById(R.id.recylOperatorCircleList);
        ((Filterable) circles.getAdapter()).getFilter().filter("mum");
        waitFor(() -> circles.getAdapter().getItemCount() == 1);
        ((Filterable) circles.getAdapter()).getFilter().filter("");
        waitFor(() -> circles.getAdapter().getItemCount() == 5);
        // Picking a circle from the full list rewrites the label from the chosen operator and
        // circle.
        row(dialog.findViewById(R.id.recylOperatorCircleList), 1).performClick();
        assertEquals("PREPAID BSNL Mumbai", text(recharge, R.id.tvRechargeOperator));
    }

    @Test
    public void guestIsSentToLoginAndComesBackToPay() throws Exception {
        MobileRecharge1Activity recharge = lookUp("9876543210", "PREPAID Airtel Delhi NCR");
        // A lone "." counts as no amount and is refused.
        type(recharge, R.id.txtRechargeAmount, ".");
        recharge.findViewById(R.id.txtContinue).performClick();
        assertEquals("Please enter Amount", ShadowToast.getTextOfLatestToast());
        type(recharge, R.id.txtRechargeAmount, "50");
        // A guest who taps continue is sent to login instead of the PIN screen.
        recharge.findViewById(R.id.txtContinue).performClick();
        LoginActivity login = next(recharge, LoginActivity.class);
        type(login, R.id.txtLoginId, "BP1001");
        type(login, R.id.txtPassword, "pass@123");
        login.findViewById(R.id.btn_login).performClick();
        // A login started from the recharge screen finishes without opening home, so control
        // returns to the waiting recharge, which can then pay.
        waitFor(login::isFinishing);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("SUCCESS", text(payWithPin(recharge), R.id.tvStatus));
    }

    @Test
    public void pickedContactKeepsTheLastTenDigitsOfItsNumber() throws Exception {
        // The provider is registered under the contacts authority so the screen's contact queries
        // reach it.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        MobileRecharge1Activity recharge = Robolectric.buildActivity(MobileRecharge1Activity.class).setup().get();
        recharge.findViewById(R.id.btn_ContactList).performClick();
        Intent pick = shadowOf(recharge).getNextStartedActivity();
        // The pick result carries contact 7's URI as its data.
        shadowOf(recharge).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
        assertEquals("9876543210", text(recharge, R.id.txtRechargeNumber));
        waitFor(() -> "PREPAID Airtel Delhi NCR".equals(text(recharge, R.id.tvRechargeOperator)));
    }

    @Test
    public void planTabsAreShownAgainWhenTheScreenIsRecreated() throws Exception {
        MobileRecharge1Activity recharge = lookUp("9876543210", "PREPAID Airtel Delhi NCR");
        recharge.findViewById(R.id.btn_BrowsePlan).performClick();
        ActivityController<MobileRechargePlanActivity> plans =
                Robolectric.buildActivity(MobileRechargePlanActivity.class, shadowOf(recharge).getNextStartedActivity()).setup();
        waitFor(() -> plans.get().findViewById(R.id.rvRechargePlan) != null);
        // recreate destroys the plan screen and builds a new instance, and that new instance's
        // list must be filled again.
        plans.recreate();
        RecyclerView restored = plans.get().findViewById(R.id.rvRechargePlan);
        assertTrue(restored.getAdapter().getItemCount() > 0);
    }
}
