package com.belnoto.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MobileRechargeTest extends AppTestBase {

    private static MobileRecharge1Activity lookUp(String number, String shown) throws Exception {
        MobileRecharge1Activity recharge = Robolectric.buildActivity(MobileRecharge1Activity.class).setup().get();
        type(recharge, R.id.txtRechargeNumber, number);
        if (shown != null) {
            waitFor(() -> shown.equals(text(recharge, R.id.tvRechargeOperator)));
        }
        return recharge;
    }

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
        waitFor(() -> ((TabLayout) plans.findViewById(R.id.tabLayout)).getTabCount() == 3);
        waitFor(() -> plans.findViewById(R.id.rvRechargePlan) != null);
        row(plans.findViewById(R.id.rvRechargePlan), 0).findViewById(R.id.btnSelectPlan).performClick();
        assertTrue(plans.isFinishing());
        shadowOf(recharge).receiveResult(plans.getIntent(), Activity.RESULT_OK, shadowOf(plans).getResultIntent());
        assertEquals("100", text(recharge, R.id.txtRechargeAmount));
        assertEquals("Talktime of Rs 81.75", text(recharge, R.id.tvPlanDetail));

        TransactionStatusActivity status = payWithPin(recharge);
        assertEquals("SUCCESS", text(status, R.id.tvStatus));
        assertEquals(4900.0, walletBalance(), 0.001);
    }

    @Test
    public void postpaidNumberFetchesItsBillIntoTheAmount() throws Exception {
        loginAs("BP1001", "pass@123");
        MobileRecharge1Activity recharge = lookUp("9812345678", "POSTPAID Airtel Mumbai");
        waitFor(() -> "649.0".equals(text(recharge, R.id.txtRechargeAmount)));
        assertEquals("Fetch Bill", text(recharge, R.id.btn_BrowsePlan));
        assertEquals("SUCCESS", text(payWithPin(recharge), R.id.tvStatus));
        assertEquals(4351.0, walletBalance(), 0.001);
    }

    @Test
    public void unknownNumberAndTheOperatorCirclePicker() throws Exception {
        lookUp("9123456789", null);
        waitFor(() -> "Mobile Operator not found for this number".equals(ShadowToast.getTextOfLatestToast()));

        MobileRecharge1Activity recharge = lookUp("9876543210", "PREPAID Airtel Delhi NCR");
        recharge.findViewById(R.id.btn_ChangeOperator).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        row(dialog.findViewById(R.id.recylOperatorList), 1).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.linearCircle).getVisibility());
        row(dialog.findViewById(R.id.recylOperatorCircleList), 1).performClick();
        assertEquals("PREPAID BSNL Mumbai", text(recharge, R.id.tvRechargeOperator));
    }

    @Test
    public void guestIsSentToLoginAndComesBackToPay() throws Exception {
        MobileRecharge1Activity recharge = lookUp("9876543210", "PREPAID Airtel Delhi NCR");
        type(recharge, R.id.txtRechargeAmount, "50");
        recharge.findViewById(R.id.txtContinue).performClick();
        LoginActivity login = next(recharge, LoginActivity.class);
        type(login, R.id.txtLoginId, "BP1001");
        type(login, R.id.txtPassword, "pass@123");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("SUCCESS", text(payWithPin(recharge), R.id.tvStatus));
    }
}
