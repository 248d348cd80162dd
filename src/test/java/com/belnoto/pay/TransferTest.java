/*
 * Runs money transfers end to end through the app's screens: a wallet-to-wallet payment, a lookup
 * of an unknown member, bank transfers to a saved and to a new beneficiary, and PIN replies that
 * cannot be read. Each flow logs in with loginAs, fills fields with type, taps Continue, follows
 * the started screens with next into the PIN screen and then the status screen, and finally checks
 * walletBalance. Replies are polled with waitFor before they are read. The asserted balances agree
 * only if BP1001 starts every test at 5000.
 */
package com.belnoto.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TransferTest extends AppTestBase {

    /**
     * Opens the wallet screen and submits a login id. The member lookup has not finished on
     * return, so callers wait on tvMemberName.
     */
    private static WalletToWalletActivity recipient(String loginId) {
        WalletToWalletActivity wallet = Robolectric.buildActivity(WalletToWalletActivity.class).setup().get();
        type(wallet, R.id.txtMemberId, loginId);
        wallet.findViewById(R.id.txtContinue).performClick();
        return wallet;
    }

    /**
     * Takes the PIN screen that `from` started, enters `pin` and submits it. The PIN screen is
     * returned so the caller can check what it started next or retry on it.
     */
    private static TransactionPinActivity pin(android.app.Activity from, String pin) throws Exception {
        TransactionPinActivity pinScreen = next(from, TransactionPinActivity.class);
        typePin(pinScreen, pin);
        pinScreen.findViewById(R.id.txtContinue).performClick();
        return pinScreen;
    }

    @Test
    public void walletToWalletMovesTheMoneyBetweenMembers() throws Exception {
        loginAs("BP1001", "pass@123");
        WalletToWalletActivity wallet = recipient("BP1002");
        waitFor(() -> "Asha Singh".equals(text(wallet, R.id.tvMemberName)));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.linearAmount).getVisibility());
        // Both "0" and a lone "." count as no amount and are stopped on the screen with a toast.
        for (String notAnAmount : new String[]{"0", "."}) {
            type(wallet, R.id.txtAmount, notAnAmount);
            wallet.findViewById(R.id.txtContinue).performClick();
            assertEquals("Please enter Amount", ShadowToast.getTextOfLatestToast());
        }
        type(wallet, R.id.txtAmount, "250");
        wallet.findViewById(R.id.txtContinue).performClick();

        // A wrong PIN only shows a toast and starts no screen, so the same PIN screen is reused
        // for the correct PIN.
        TransactionPinActivity wrong = pin(wallet, "0000");
        waitFor(() -> "Invalid Transaction Pin".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(wrong).getNextStartedActivity());
        typePin(wrong, "1234");
        wrong.findViewById(R.id.txtContinue).performClick();
        TransactionStatusActivity status = next(wrong, TransactionStatusActivity.class);
        assertEquals("SUCCESS", text(status, R.id.tvStatus));
        assertEquals("BP1002 (Asha Singh)", text(status, R.id.tvRechargeNumber));

        // 4750 is 5000 less the 250 sent. After logging in as the recipient, a balance of 400
        // means BP1002 gained the same 250 on top of 150.
        assertEquals(4750.0, walletBalance(), 0.001);
        loginAs("BP1002", "asha@456");
        assertEquals(400.0, walletBalance(), 0.001);
    }

    @Test
    public void unknownRecipientIsShownInRed() throws Exception {
        // No login is done here, so the recipient lookup is checked without a session.
        WalletToWalletActivity wallet = recipient("BP9999");
        waitFor(() -> "Member not found".equals(text(wallet, R.id.tvMemberName)));
        assertEquals(ContextCompat.getColor(wallet, R.color.red_dark), ((TextView) wallet.findViewById(R.id.tvMemberName)).getCurrentTextColor());
        // For an unknown member the amount section stays hidden, so no amount can be entered.
        assertEquals(View.GONE, wallet.findViewById(R.id.linearAmount).getVisibility());
    }

    @Test
    public void bankTransferToASavedBeneficiaryDebitsAmountAndCharge() throws Exception {
        loginAs("BP1001", "pass@123");
        BankTransferActivity bank = Robolectric.buildActivity(BankTransferActivity.class).setup().get();
        Spinner beneficiaries = bank.findViewById(R.id.ddlBeneficiary);
        // The beneficiary list fills after setup and must reach three entries before a selection
        // can be made.
        waitFor(() -> beneficiaries.getAdapter().getCount() == 3);
        // Choosing entry 1 fills the account, name and IFSC fields from that beneficiary.
        beneficiaries.setSelection(1);
        waitFor(() -> "50100012345678".equals(text(bank, R.id.txtAccountNoConfirm)));
        assertEquals("SUNIL SHARMA", text(bank, R.id.txtBeneficiaryName));
        assertEquals("HDFC0000123", text(bank, R.id.txtIfsc));
        type(bank, R.id.txtTransferAmount, "1000");
        // The first Continue only fetches the charge: 1000 plus a 10.00 charge shows a total of
        // 1010.00. The second Continue then goes on to the PIN screen.
        bank.findViewById(R.id.txtContinue).performClick();
        waitFor(() -> "1010.00".equals(text(bank, R.id.txtTotalAmtDebit)));
        assertEquals("10.00", text(bank, R.id.txtTransactionCharge));
        bank.findViewById(R.id.txtContinue).performClick();

        TransactionStatusActivity status = next(pin(bank, "1234"), TransactionStatusActivity.class);
        assertEquals("SUCCESS", text(status, R.id.tvStatus));
        // 3990 is 5000 less the full 1010.00, so the charge is debited together with the amount.
        assertEquals(3990.0, walletBalance(), 0.001);
    }

    @Test
    public void newBeneficiaryIsCheckedPaidAndSaved() throws Exception {
        loginAs("BP1001", "pass@123");
        BankTransferActivity bank = Robolectric.buildActivity(BankTransferActivity.class).setup().get();
        type(bank, R.id.txtBeneficiaryName, "kiran rao");
        type(bank, R.id.txtAccountNo, "123456789012");
        // The confirm number differs in its last digit, so the first Continue is stopped on the
        // screen with a toast.
        type(bank, R.id.txtAccountNoConfirm, "123456789013");
        type(bank, R.id.txtIfsc, "icic0000456");
        type(bank, R.id.txtBeneficiaryMob, "9833344455");
        type(bank, R.id.txtTransferAmount, "300");
        bank.findViewById(R.id.txtContinue).performClick();
        assertEquals("Account Number not matched with Confirm Account Number", ShadowToast.getTextOfLatestToast());
        type(bank, R.id.txtAccountNoConfirm, "123456789012");
        type(bank, R.id.txtTransferAmount, ".");
        bank.findViewById(R.id.txtContinue).performClick();
        assertEquals("Please enter Amount", ShadowToast.getTextOfLatestToast());
        type(bank, R.id.txtTransferAmount, "300");
        bank.findViewById(R.id.txtContinue).performClick();
        // 300 plus its charge shows a total of 305.00, which leaves 4695 after the PIN is
        // accepted.
        waitFor(() -> "305.00".equals(text(bank, R.id.txtTotalAmtDebit)));
        bank.findViewById(R.id.txtContinue).performClick();

        TransactionStatusActivity status = next(pin(bank, "1234"), TransactionStatusActivity.class);
        assertEquals("SUCCESS", text(status, R.id.tvStatus));
        assertEquals(4695.0, walletBalance(), 0.001);

        // A fresh screen loads the list again. The new account is now the fourth entry, at index
        // 3, with the name that was typed in lower case shown upper-cased and followed by the
        // account number.
        BankTransferActivity again = Robolectric.buildActivity(BankTransferActivity.class).setup().get();
        Spinner beneficiaries = again.findViewById(R.id.ddlBeneficiary);
        waitFor(() -> beneficiaries.getAdapter().getCount() == 4);
        assertEquals("KIRAN RAO (123456789012)", beneficiaries.getAdapter().getItem(3));
    }

    @Test
    public void unreadableRepliesToThePinAreShown() throws Exception {
        loginAs("BP1001", "pass@123");
        // From here on, every request is answered with the text "Service Unavailable".
        answerEveryRequestWith("Service Unavailable");
        // The same PIN screen is tried for three kinds of transfer, chosen by its header text.
        for (String kind : new String[]{"Mobile Recharge", "Wallet To Wallet", "Send Money"}) {
            Intent intent = new Intent().putExtra("ActivityHeaderText", kind);
            // Every kind gets the same set of extras, each set to "1".
            for (String extra : new String[]{"RequestNo", "RechargeNo", "RechargeAmount", "BeneficiaryName", "AccountNo", "IFSC", "BeneficiaryMobileNo", "Remark"}) {
                intent.putExtra(extra, "1");
            }
            TransactionPinActivity pinScreen = Robolectric.buildActivity(TransactionPinActivity.class, intent).setup().get();
            // Toasts from the previous round are cleared, so waitFor stops only on a toast shown
            // for this kind.
            ShadowToast.reset();
            typePin(pinScreen, "1234");
            pinScreen.findViewById(R.id.txtContinue).performClick();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            // A message was shown, and the PIN screen started no other screen.
            assertNull(shadowOf(pinScreen).getNextStartedActivity());
        }
    }
}
