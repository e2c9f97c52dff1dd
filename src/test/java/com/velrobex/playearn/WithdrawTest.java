/*
 * Robolectric tests for Withdraw, which open it through MainActivity's button. Before each test, a
 * signed-in user with 40 points and 12.5 dollars is seeded in "PlayEarn", and the "withdraw" node
 * of the database is cleared. request() submits a method's dialog and returns the toast it shows,
 * while requested() reads the record kept under withdraw/Rahim. Together they check the first
 * display, what accepted requests deduct and record, and the refusals that change nothing.
 */
package com.velrobex.playearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    /**
     * These are the same "PlayEarn" preferences Withdraw writes, so the tests can read the balance
     * after each request.
     */
    private SharedPreferences prefs;

    @Before
    public void signedIn() {
        // Writing null removes the node, so records from earlier tests cannot show up in
        // requested().
        FirebaseDatabase.getInstance().getReference("withdraw").setValue(null);
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PlayEarn", Context.MODE_PRIVATE);
        // The name is used as the key under "withdraw", and the balance of 12.5 is what the
        // amounts below are measured against.
        prefs.edit().putString("name", "Rahim").putString("email", "rahim@example.com")
                .putInt("point", 40).putFloat("dollarcount", 12.5f).apply();
    }

    // Opens Withdraw the way the app does: through MainActivity's button
    private static Withdraw openWithdraw() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_withdraw).performClick();
        return Robolectric.buildActivity(Withdraw.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static String text(Withdraw withdraw, int id) {
        return ((TextView) withdraw.findViewById(id)).getText().toString();
    }

    // Taps a method, fills the dialog and submits it; gives the toast shown
    private static String request(Withdraw withdraw, int method, String account, String amount) {
        withdraw.findViewById(method).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.enteraccount)).setText(account);
        ((EditText) dialog.findViewById(R.id.howmuch)).setText(amount);
        dialog.findViewById(R.id.submitid).performClick();
        // The dialog closes on submit whether the request is accepted or refused.
        assertFalse(dialog.isShowing());
        return ShadowToast.getTextOfLatestToast();
    }

    private static Object requested() {
        // A one-element array lets the anonymous listener hand its result back out of the
        // callback.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference("withdraw").child("Rahim").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The value is read right after the call, so it is set only if the listener has already
        // run by then; otherwise this gives null.
        return value[0];
    }

    @Test
    public void opensWithAccountAndNotice() {
        Withdraw withdraw = openWithdraw();
        assertEquals("Rahim", text(withdraw, R.id.tv_name));
        assertEquals("rahim@example.com", text(withdraw, R.id.tv_gmail));
        assertEquals("40", text(withdraw, R.id.tv_point));
        assertEquals("12.5 $", text(withdraw, R.id.tv_dollar));
        assertEquals("Requests are paid within 24 hours", text(withdraw, R.id.tv_notice));
        // minimum_withdraw is read straight off the activity, and 5 is the limit the refusal
        // messages below name.
        assertEquals(5, withdraw.minimum_withdraw);
    }

    @Test
    public void requestIsDeductedAndRecorded() {
        Withdraw withdraw = openWithdraw();
        // Since 12.5 - 7 = 5.5, the accepted amount is taken from dollarcount.
        assertEquals("Success! Please Wait some moment", request(withdraw, R.id.paypal, "rahim@pay.example", "7"));
        assertEquals(5.5f, prefs.getFloat("dollarcount", 0), 0.001f);
        // The amount is recorded as the typed text "7", not as a number, with the status
        // "pending".
        assertEquals(Map.of("account", "rahim@pay.example", "amount", "7", "method", "Paypal", "status", "pending"),
                requested());

        // A decimal amount is accepted too: 5.5 - 5.25 = 0.25.
        assertEquals("Success! Please Wait some moment", request(withdraw, R.id.bkash, "01700000000", "5.25"));
        assertEquals(0.25f, prefs.getFloat("dollarcount", 0), 0.001f);
    }

    @Test
    public void recordThatCannotBeWrittenDeductsNothing() {
        // A name containing '.' cannot be used as a database path, so the request ends with the
        // sad toast and the balance stays at 12.5.
        prefs.edit().putString("name", "Rahim.K").apply();
        Withdraw withdraw = openWithdraw();
        assertTrue(request(withdraw, R.id.paypal, "rahim@pay.example", "7").startsWith("This is very sad "));
        assertEquals(12.5f, prefs.getFloat("dollarcount", 0), 0.001f);
    }

    @Test
    public void refusedRequestsDeductAndRecordNothing() {
        Withdraw withdraw = openWithdraw();
        // With both fields empty, this combined message is shown rather than either single-field
        // one.
        assertEquals("Please Enter your Minimum Withdraw amount, account Number and Payment Method",
                request(withdraw, R.id.bkash, "", ""));
        // A non-numeric amount gets the same message as one below 5.
        assertEquals("Minimum Amount is 5", request(withdraw, R.id.bitcoin, "bc1qexample", "abc"));
        assertEquals("Please Enter your account Number Where you want to receve money..",
                request(withdraw, R.id.paytm, "", "7"));
        assertEquals("Please Enter your Amount", request(withdraw, R.id.rechage, "01700000000", ""));
        // Since 4 is below the minimum of 5, this is refused.
        assertEquals("Minimum Amount is 5", request(withdraw, R.id.bitcoin, "bc1qexample", "4"));
        // Since 13 is more than the 12.5 balance, this is refused; the message starts with two
        // spaces.
        assertEquals("  Not enough dollar found", request(withdraw, R.id.freefire, "123456789", "13"));
        assertEquals(12.5f, prefs.getFloat("dollarcount", 0), 0.001f);
        // None of the refused requests wrote a record, and the node was cleared before the test.
        assertNull(requested());

        withdraw.findViewById(R.id.paypal).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The close button dismisses the dialog without submitting it.
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backAndUpLeadToMainActivity() {
        Withdraw withdraw = openWithdraw();
        withdraw.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(withdraw).getNextStartedActivity().getComponent().getClassName());
        assertTrue(withdraw.isFinishing());

        // A fresh Withdraw is needed because the Back press above finished the first one.
        withdraw = openWithdraw();
        shadowOf(withdraw).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(), shadowOf(withdraw).getNextStartedActivity().getComponent().getClassName());
        assertTrue(withdraw.isFinishing());
    }
}
