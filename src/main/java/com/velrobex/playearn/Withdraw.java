/*
 * Shows the user's stored profile and dollar balance and lets them file a withdrawal request
 * through one of six payment options. Name, email, points and balance come from the "PlayEarn"
 * shared preferences, which are read in onCreate and again in onResume. The minimum amount and a
 * notice are read once from the root of the Firebase Realtime Database. Each option's click stores
 * its method text and opens the same input dialog; submit checks the account and amount, then
 * changeData compares the amount with the stored balance, calls addData to write the request under
 * withdraw/<name>, and lowers the stored balance. The fields mnumber, mamount, paymentmethod and
 * minimum_withdraw carry state from the handlers into those two methods, so they must be set
 * before changeData runs.
 */
package com.velrobex.playearn;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DecimalFormat;

public class Withdraw extends AppCompatActivity {
    /**
     * The six tappable rows; each gets its own click handler in onCreate, and the handlers differ
     * only in the method text they store.
     */
    private RelativeLayout bkash, bitcoin, paypal, rechage, paytm,freefire;
    /**
     * Header labels; tv_notice shows text fetched from Firebase, while the others show values from
     * shared preferences.
     */
    private TextView tv_name, tv_point, tv_gmail,tv_notice, tv_dollar;
    /**
     * paymentmethod is set by whichever row was tapped last and is read by addData when the
     * request is written.
     */
    String name, email, paymentmethod;
    float daily_checking_dollar, dollarcount;
    /**
     * minimum_withdraw is filled by the Firebase callback in onCreate and keeps its default 0
     * until that callback runs.
     */
    int pointcount, spincount, mathcount, captchacount, watchadscount, minimum_withdraw;
    /**
     * Raw text from the last submitted dialog; changeData parses mamount, and addData stores both
     * values as strings.
     */
    String mnumber, mamount;
    String notice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme provides no action bar, so the up button
        // is enabled only when a bar exists.
        if (actionBar!=null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        tv_point = findViewById(R.id.tv_point);
        tv_dollar = findViewById(R.id.tv_dollar);
        tv_name = findViewById(R.id.tv_name);
        tv_gmail = findViewById(R.id.tv_gmail);
        tv_notice = findViewById(R.id.tv_notice);

        rechage = findViewById(R.id.rechage);
        bkash = findViewById(R.id.bkash);
        bitcoin = findViewById(R.id.bitcoin);
        paypal = findViewById(R.id.paypal);
        freefire = findViewById(R.id.freefire);
        paytm = findViewById(R.id.paytm);


        // The "PlayEarn" preferences hold name, email, point and dollarcount; a missing key falls
        // back to empty text or 0.
        name = getSharedPreferences("PlayEarn", MODE_PRIVATE).getString("name", "");
        tv_name.setText(name);
        email = getSharedPreferences("PlayEarn", MODE_PRIVATE).getString("email", "");

        tv_gmail.setText(email);
        pointcount = getSharedPreferences("PlayEarn", MODE_PRIVATE).getInt("point", 0);
        tv_point.setText(String.valueOf(pointcount));
        dollarcount = getSharedPreferences("PlayEarn", MODE_PRIVATE).getFloat("dollarcount", 0);

        // "##.##" keeps at most two decimals and drops trailing zeros, so 3.456 shows as "3.46 $"
        // and 12.0 as "12 $".
        tv_dollar.setText(new DecimalFormat("##.##").format(dollarcount) + " $");

        // Reads the whole database root once rather than keeping a live listener, so later changes
        // to the minimum or the notice appear only when the activity is created again.
        FirebaseDatabase.getInstance().getReference().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Concatenating with "" turns the stored value into text whether Firebase returns
                // a Long or a String, so a stored 5 becomes "5" before parseInt reads it.
                String getminimumwithdraw = "" + snapshot.child("Minimum_withdraw").getValue();
                minimum_withdraw = Integer.parseInt(getminimumwithdraw);
                notice = "" + snapshot.child("withdraw_notice").getValue();
                // Firebase delivers this callback on the main thread, so the label can be set
                // directly.
                tv_notice.setText(notice);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        bkash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The method text goes into the shared field before the dialog opens; addData
                // reads it later, so the row tapped last decides the method recorded.
                paymentmethod = "Bkash";
                AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                // The content view is passed only so the inflated layout gets proper layout
                // params; attachToRoot is false, and setView places the view in the dialog
                // instead.
                ViewGroup viewGroup = findViewById(android.R.id.content);
                View dialogview = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                EditText enteraccount = dialogview.findViewById(R.id.enteraccount);
                EditText howmuch = dialogview.findViewById(R.id.howmuch);
                Button submit = dialogview.findViewById(R.id.submitid);
                TextView close = dialogview.findViewById(R.id.close);
                builder.setView(dialogview);
                AlertDialog ad = builder.create();
                // A transparent window background lets the layout's own shape show in place of the
                // default dialog panel.
                ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ad.show();
                // Although it is called after show, this still stops back presses and outside taps
                // from closing the dialog, so it closes only through close or submit.
                ad.setCancelable(false);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ad.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is dismissed before any check runs, so a failed check still
                        // closes it and the user must tap the row again to retry.
                        ad.dismiss();
                        mnumber = enteraccount.getText().toString();
                        mamount = howmuch.getText().toString();
                        // The checks run in order and only the first match shows a toast: both
                        // fields empty, then account empty, then amount empty, then amount below
                        // minimum_withdraw. With a minimum of 5, account "x" and amount "3" give 3
                        // < 5 and show "Minimum Amount is 5"; amount "abc" gives -1 and shows the
                        // same toast.
                        if (TextUtils.isEmpty(mamount) && TextUtils.isEmpty(mnumber)) {
                            MDToast.makeText(getApplicationContext(), "Please Enter your Minimum Withdraw amount, account Number and Payment Method",
                                    MDToast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(mnumber)) {
                            MDToast.makeText(getApplicationContext(), "Please Enter your account Number Where you want to receve money..",
                                    MDToast.LENGTH_SHORT).show();

                        } else if (TextUtils.isEmpty(mamount)) {
                            MDToast.makeText(getApplicationContext(), "Please Enter your Amount",
                                    MDToast.LENGTH_SHORT).show();
                        } else if (amountOf(mamount) < minimum_withdraw) {
                            MDToast.makeText(getApplicationContext(), "Minimum Amount is " + minimum_withdraw, MDToast.LENGTH_SHORT).show();
                        }
                        else {
                            // Any exception thrown by changeData or addData is caught here and its
                            // text is shown in a toast, so it does not end the activity.
                            try {
                                changeData();
                            } catch (Exception e) {

                                MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

            }
        });
        paypal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same dialog and checks as the Bkash handler; only the stored method text
                // differs.
                paymentmethod = "Paypal";
                AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                ViewGroup viewGroup = findViewById(android.R.id.content);
                View dialogview = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                EditText enteraccount = dialogview.findViewById(R.id.enteraccount);
                EditText howmuch = dialogview.findViewById(R.id.howmuch);
                Button submit = dialogview.findViewById(R.id.submitid);
                TextView close = dialogview.findViewById(R.id.close);
                builder.setView(dialogview);
                AlertDialog ad = builder.create();
                ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ad.show();
                ad.setCancelable(false);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ad.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closing first here too means a rejected amount or an empty account also
                        // closes the PayPal dialog.
                        ad.dismiss();
                        mnumber = enteraccount.getText().toString();
                        mamount = howmuch.getText().toString();
                        if (TextUtils.isEmpty(mamount) && TextUtils.isEmpty(mnumber)) {
                            MDToast.makeText(getApplicationContext(), "Please Enter your Minimum Withdraw amount, account Number and Payment Method",
                                    MDToast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(mnumber)) {
                            MDToast.makeText(getApplicationContext(), "Please Enter your account Number Where you want to receve money..",
                                    MDToast.LENGTH_SHORT).show();

                        } else if (TextUtils.isEmpty(mamount)) {
                            MDToast.makeText(getApplicationContext(), "Please Enter your Amount",
                                    MDToast.LENGTH_SHORT).show();
                        } else if (amountOf(mamount) < minimum_withdraw) {
                            MDToast.makeText(getApplicationContext(), "Minimum Amount is " + minimum_withdraw, MDToast.LENGTH_SHORT).show();
                        }
                        else {
                            try {
                                changeData();
                            } catch (Exception e) {

                                MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

            }
        });
        paytm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Paytm handler; the dialog, the checks and the submit path match the Bkash
                // handler above.
                paymentmethod = "Paytm";
                AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                ViewGroup viewGroup = findViewById(android.R.id.content);
                View dialogview = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                EditText enteraccount = dialogview.findViewById(R.id.enteraccount);
                EditText howmuch = dialogview.findViewById(R.id.howmuch);
                Button submit = dialogview.findViewById(R.id.submitid);
                TextView close = dialogview.findViewById(R.id.close);
                builder.setView(dialogview);
                AlertDialog ad = builder.create();
                ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ad.show();
                ad.setCancelable(false);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ad.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ad.dismiss();
                        mnumber = enteraccount.getText().toString();
                        mamount = howmuch.getText().toString();
                        if (TextUtils.isEmpty(mamount) && TextUtils.isEmpty(mnumber)) {
                            MDToast.makeText(getApplicationContext(), "Please Enter your Minimum Withdraw amount, account Number and Payment Method",
                                    MDToast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(mnumber)) {
                            MDToast.makeText(getApplicationContext(), "Please Enter your account Number Where you want to receve money..",
                                    MDToast.LENGTH_SHORT).show();

                        } else if (TextUtils.isEmpty(mamount)) {
                            MDToast.makeText(getApplicationContext(), "Please Enter your Amount",
                                    MDToast.LENGTH_SHORT).show();
                        } else if (amountOf(mamount) < minimum_withdraw) {
                            MDToast.makeText(getApplicationContext(), "Minimum Amount is " + minimum_withdraw, MDToast.LENGTH_SHORT).show();
                        }
                        else {
                            try {
                                changeData();
                            } catch (Exception e) {

                                MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

            }
        });
        rechage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recharge uses the same dialog layout and checks, and the account field holds
                // whatever the user types for this method.
                paymentmethod="Recharge";
                AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                ViewGroup viewGroup = findViewById(android.R.id.content);
                View dialogview = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                EditText enteraccount = dialogview.findViewById(R.id.enteraccount);
                EditText howmuch = dialogview.findViewById(R.id.howmuch);
                Button submit = dialogview.findViewById(R.id.submitid);
                TextView close = dialogview.findViewById(R.id.close);
                builder.setView(dialogview);
                AlertDialog ad = builder.create();
                ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ad.show();
                ad.setCancelable(false);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ad.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ad.dismiss();
                        mnumber = enteraccount.getText().toString();
                        mamount = howmuch.getText().toString();
                        if (TextUtils.isEmpty(mamount) && TextUtils.isEmpty(mnumber)) {
                            MDToast.makeText(getApplicationContext(), "Please Enter your Minimum Withdraw amount, account Number and Payment Method",
                                    MDToast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(mnumber)) {
                            MDToast.makeText(getApplicationContext(), "Please Enter your account Number Where you want to receve money..",
                                    MDToast.LENGTH_SHORT).show();

                        } else if (TextUtils.isEmpty(mamount)) {
                            MDToast.makeText(getApplicationContext(), "Please Enter your Amount",
                                    MDToast.LENGTH_SHORT).show();
                        } else if (amountOf(mamount) < minimum_withdraw) {
                            MDToast.makeText(getApplicationContext(), "Minimum Amount is " + minimum_withdraw, MDToast.LENGTH_SHORT).show();
                        }
                        else {
                            try {
                                changeData();
                            } catch (Exception e) {

                                MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

            }
        });
        bitcoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Bitcoin steps are identical to the others, so any change to the checks has
                // to be made in all six handlers.
                paymentmethod = "Bitcoin";
                AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                ViewGroup viewGroup = findViewById(android.R.id.content);
                View dialogview = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                EditText enteraccount = dialogview.findViewById(R.id.enteraccount);
                EditText howmuch = dialogview.findViewById(R.id.howmuch);
                Button submit = dialogview.findViewById(R.id.submitid);
                TextView close = dialogview.findViewById(R.id.close);
                builder.setView(dialogview);
                AlertDialog ad = builder.create();
                ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ad.show();
                ad.setCancelable(false);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ad.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ad.dismiss();
                        mnumber = enteraccount.getText().toString();
                        mamount = howmuch.getText().toString();
                        if (TextUtils.isEmpty(mamount) && TextUtils.isEmpty(mnumber)) {
                            MDToast.makeText(getApplicationContext(), "Please Enter your Minimum Withdraw amount, account Number and Payment Method",
                                    MDToast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(mnumber)) {
                            MDToast.makeText(getApplicationContext(), "Please Enter your account Number Where you want to receve money..",
                                    MDToast.LENGTH_SHORT).show();

                        } else if (TextUtils.isEmpty(mamount)) {
                            MDToast.makeText(getApplicationContext(), "Please Enter your Amount",
                                    MDToast.LENGTH_SHORT).show();
                        } else if (amountOf(mamount) < minimum_withdraw) {
                            MDToast.makeText(getApplicationContext(), "Minimum Amount is " + minimum_withdraw, MDToast.LENGTH_SHORT).show();
                        }
                        else {
                            try {
                                changeData();
                            } catch (Exception e) {

                                MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

            }
        });

        freefire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Freefire is the last of the six handlers; only its method text sets it apart.
                paymentmethod = "Freefire";
                AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                ViewGroup viewGroup = findViewById(android.R.id.content);
                View dialogview = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                EditText enteraccount = dialogview.findViewById(R.id.enteraccount);
                EditText howmuch = dialogview.findViewById(R.id.howmuch);
                Button submit = dialogview.findViewById(R.id.submitid);
                TextView close = dialogview.findViewById(R.id.close);
                builder.setView(dialogview);
                AlertDialog ad = builder.create();
                ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ad.show();
                ad.setCancelable(false);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ad.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // As in the other handlers, mnumber and mamount are overwritten on each
                        // submit, so changeData always sees the values from this dialog.
                        ad.dismiss();
                        mnumber = enteraccount.getText().toString();
                        mamount = howmuch.getText().toString();
                        if (TextUtils.isEmpty(mamount) && TextUtils.isEmpty(mnumber)) {
                            MDToast.makeText(getApplicationContext(), "Please Enter your Minimum Withdraw amount, account Number and Payment Method",
                                    MDToast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(mnumber)) {
                            MDToast.makeText(getApplicationContext(), "Please Enter your account Number Where you want to receve money..",
                                    MDToast.LENGTH_SHORT).show();

                        } else if (TextUtils.isEmpty(mamount)) {
                            MDToast.makeText(getApplicationContext(), "Please Enter your Amount",
                                    MDToast.LENGTH_SHORT).show();
                        } else if (amountOf(mamount) < minimum_withdraw) {
                            MDToast.makeText(getApplicationContext(), "Minimum Amount is " + minimum_withdraw, MDToast.LENGTH_SHORT).show();
                        }
                        else {
                            try {
                                changeData();
                            } catch (Exception e) {

                                MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

            }
        });





    }





    // The amount typed, or -1 (below any minimum) where it is no number
    float amountOf(String amount) {
        // Float.parseFloat trims surrounding whitespace and accepts forms such as "10", "10.5" and
        // "1e2" (100); any other text throws and is caught below.
        try {
            return Float.parseFloat(amount);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public void changeData() {

        // The balance is read again from preferences rather than from the dollarcount field, so
        // the check uses the latest stored value.
        float mydollarcount = getSharedPreferences("PlayEarn", MODE_PRIVATE).getFloat("dollarcount", 0);
        // mamount has already passed amountOf in the caller, so this parse sees text that parsed
        // once before.
        float s = Float.parseFloat(mamount);

        // Equal amounts pass: a balance of 10.0 with amount "10" is accepted and leaves 0.
        if (mydollarcount >= s) {

            Log.i("Withdraw", mydollarcount + "selected amount   " + s);
        // The request is written before the balance is lowered. For example, with 12.5 stored and
        // "10" typed, the request is issued and then 2.5 is stored; the deduction does not wait
        // for the Firebase writes to finish.
        addData();
        SharedPreferences.Editor editor = getSharedPreferences("PlayEarn", MODE_PRIVATE).edit();
        editor.putFloat("dollarcount", mydollarcount - s);
        // apply writes to disk in the background but updates the in-memory preferences at once;
        // the dollar label is not refreshed here and changes only on the next onResume.
        editor.apply();
        } else {
            MDToast.makeText(getApplicationContext(), "  Not enough dollar found", MDToast.LENGTH_SHORT).show();
        }

    }

    public void addData() {

        // Requests are keyed by the profile name from preferences, so a later request under the
        // same name writes to the same four children as an earlier one.
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("withdraw").child(name);
        databaseReference.child("account").setValue(mnumber);
        // The amount is stored as the text typed, such as "10.5", not as a number.
        databaseReference.child("amount").setValue(mamount);
        databaseReference.child("method").setValue(paymentmethod);
        // Every new request starts with status "pending".
        databaseReference.child("status").setValue("pending");
        // The toast appears as soon as the writes are issued, because setValue returns without
        // waiting for the server.
        MDToast.makeText(getApplicationContext(), "Success! Please Wait some moment", MDToast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar up arrow is handled here; other items fall through to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Opens MainActivity and finishes this activity instead of relying on the back
                // stack.
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // Back behaves the same as the up arrow, opening MainActivity and finishing this screen.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    @Override
    protected void onResume() {

        // Re-reading here refreshes the labels whenever the activity returns to the foreground,
        // for example after changeData lowered the stored balance. On first start these values are
        // read twice, once in onCreate and once here.
        name = getSharedPreferences("PlayEarn", MODE_PRIVATE).getString("name", "");
        tv_name.setText(name);
        email = getSharedPreferences("PlayEarn", MODE_PRIVATE).getString("email", "");

        tv_gmail.setText(email);
        pointcount = getSharedPreferences("PlayEarn", MODE_PRIVATE).getInt("point", 0);
        tv_point.setText(String.valueOf(pointcount));
        dollarcount = getSharedPreferences("PlayEarn", MODE_PRIVATE).getFloat("dollarcount", 0);

        tv_dollar.setText(new DecimalFormat("##.##").format(dollarcount) + " $");


        // super.onResume is called only after the labels have been updated.
        super.onResume();
    }
}
