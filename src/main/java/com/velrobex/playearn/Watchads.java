/*
 * Runs a screen where each tap on the watch button shows a full-screen ad and then a reward dialog
 * that cannot be cancelled. Collecting the reward starts a ten-second countdown, and when it ends
 * the tap counter and point balance grow and are saved. Reward sizes and the break length are read
 * once from the root of a Firebase Realtime Database. Counters and balances live in the "PlayEarn"
 * shared preferences and are reloaded in onResume, so they outlast the activity. After the counter
 * passes 11, the watch button unlocks the bonus button, whose two-minute countdown adds a dollar
 * amount once, marks the bonus as taken and stores when watching may resume.
 */
package com.velrobex.playearn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DecimalFormat;

public class Watchads extends AppCompatActivity {
    private LinearLayout getbonus;
    private LinearLayout watchads;
    TextView tv_watchads, tv_getbonus, tv_point, tv_dollar, tv_notice;
    /**
     * point and watchadscount mirror the stored "point" and "watchadscount" values loaded in
     * onResume, and are written back when the ten-second countdown finishes. watch_video_point
     * stays 0 until the database read completes, so a round finished before then adds nothing.
     */
    int point, watchads_completed, watchadscount, watchads_install_completed, watch_video_point;

    private ImageView backbtn;
    private StartAppAd startAppAd;
    /**
     * dollar_for_install comes from the database, and dollarcount mirrors the stored "dollarcount"
     * balance that it is added to when the bonus countdown finishes.
     */
    float point_for_reference, dollar_for_install , dollarcount;
    /**
     * Holds whichever of the two timers started last and is null until one starts, which is why
     * the navigation handlers check isrunning before calling cancel.
     */
    CountDownTimer countDownTimer;
    /**
     * Break length in minutes, read from the "break_time1" node; waitforwatch turns it into
     * milliseconds.
     */
    long break_time;
    double pointcount;
    TextView tv_watchcount;
    /**
     * True from a timer's first tick until its onFinish, so it also reads false in the short
     * moment between start() and that first tick.
     */
    boolean isrunning = false;
    private AppLovinAd loadedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watchads);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        getbonus = findViewById(R.id.getbonus);
        watchads = findViewById(R.id.watchads);
        tv_watchads = findViewById(R.id.tv_watchads);
        tv_getbonus = findViewById(R.id.tv_getbonus);
        tv_point = findViewById(R.id.tv_point);
        tv_dollar = findViewById(R.id.tv_dollar);
        tv_notice = findViewById(R.id.tv_notice);
        tv_watchcount = findViewById(R.id.tv_watchcount);


        // The listener is attached to the root reference, so one snapshot of the whole tree
        // arrives, once, and later changes in the database are not picked up.
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Concatenating with "" turns a missing child into the text "null" instead of a
                // null reference.
                String Notice = "" + dataSnapshot.child("Notice").getValue();
                tv_notice.setText(Notice);
                String dollar_for_install_ = "" + dataSnapshot.child("dollar_for_install").getValue();
                String watch_video_point_ = "" + dataSnapshot.child("watch_video_point").getValue();
                // The cast needs the node to hold a whole number, which the database returns as a
                // Long. A missing node gives null, and unboxing it throws.
                break_time = (long) dataSnapshot.child("break_time1").getValue();

                // Both parses throw NumberFormatException on text that is not a number, including
                // the "null" produced by a missing child. Until this line runs, both fields keep
                // their default of 0.
                dollar_for_install = Float.parseFloat(dollar_for_install_);
                watch_video_point = Integer.parseInt(watch_video_point_);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // A received interstitial is kept in loadedAd; if loading fails, the field stays null.
        AppLovinSdk.getInstance( this ).getAdService().loadNextAd( AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener()
        {
            @Override
            public void adReceived(AppLovinAd ad)
            {
                loadedAd = ad;
            }

            @Override
            public void failedToReceiveAd(int errorCode)
            {
            }
        } );


        // This instance preloads an ad, while the click paths below call the static showAd with
        // the application context.
        startAppAd = new StartAppAd(this);
        startAppAd.loadAd();
        watchads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counter values 0 through 11 run a reward round, and anything else goes to the
                // else branch. That means 12, reached after twelve finished rounds, or a negative
                // value. Every in-range branch builds the same dialog and differs only in the
                // action behind Collect. At 3, 5 and 8 it calls showaplovinads; at all other
                // values it calls DisplayInterstitialAd. Both start the same ten-second countdown.
                // For example, a stored count of 5 shows the dialog, and Collect leads to
                // showaplovinads.
                if (watchadscount >= 0 && watchadscount <= 11) {

                    if (watchadscount >= 0 && watchadscount <= 2) {
                        StartAppAd.showAd(getApplicationContext());
                        AlertDialog.Builder dialog =
                                new AlertDialog.Builder(Watchads.this);
                        // The content root serves only as the inflate parent so the dialog
                        // layout's parameters resolve; attachToRoot is false, so the view is not
                        // added to the screen.
                        ViewGroup viewGroup = findViewById(android.R.id.content);

//                        then we will inflate the custom alert dialog xml that we created
                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_coin, viewGroup, false);

                        TextView text = dialogView.findViewById(R.id.wincointext);
                        Button collect = dialogView.findViewById(R.id.collectid);
                        // The amount is read at tap time, so it shows 0 if the database values
                        // have not arrived yet.
                        text.setText("Congratulation \n You Win " + String.valueOf(watch_video_point) + " point");

                        dialog.setView(dialogView);

//         creating alertDialog object
                        AlertDialog alertDialog = dialog.create();


                        // A transparent window background lets the custom layout's own shape show
                        // in place of the default dialog frame.
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        //show the alertDialog
                        alertDialog.show();
                        // Back presses and outside taps cannot close the dialog, so Collect is the
                        // only way out and every dialog shown here leads into a countdown.
                        alertDialog.setCancelable(false);


                        collect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                // The dialog is dismissed before the ad and timer start, so it
                                // does not sit on top of them.
                                DisplayInterstitialAd();
                            }
                        });

                    }
                    // Same dialog as the 0 to 2 branch; Collect goes through showaplovinads, which
                    // starts the countdown before showing the ad.
                    if (watchadscount == 3) {
                        StartAppAd.showAd(getApplicationContext());
                        AlertDialog.Builder dialog =
                                new AlertDialog.Builder(Watchads.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

//                        then we will inflate the custom alert dialog xml that we created
                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_coin, viewGroup, false);

                        TextView text = dialogView.findViewById(R.id.wincointext);
                        Button collect = dialogView.findViewById(R.id.collectid);
                        text.setText("Congratulation \n You Win " + String.valueOf(watch_video_point) + " point");

                        dialog.setView(dialogView);

//         creating alertDialog object
                        AlertDialog alertDialog = dialog.create();


                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        //show the alertDialog
                        alertDialog.show();
                        alertDialog.setCancelable(false);


                        collect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                showaplovinads();
                            }
                        });


                    }
                    // Same dialog; Collect uses DisplayInterstitialAd, like counts 0 to 2.
                    if (watchadscount == 4) {
                        StartAppAd.showAd(getApplicationContext());
                        AlertDialog.Builder dialog =
                                new AlertDialog.Builder(Watchads.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

//                        then we will inflate the custom alert dialog xml that we created
                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_coin, viewGroup, false);

                        TextView text = dialogView.findViewById(R.id.wincointext);
                        Button collect = dialogView.findViewById(R.id.collectid);
                        text.setText("Congratulation \n You Win " + String.valueOf(watch_video_point) + " point");

                        dialog.setView(dialogView);

//         creating alertDialog object
                        AlertDialog alertDialog = dialog.create();


                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        //show the alertDialog
                        alertDialog.show();
                        alertDialog.setCancelable(false);


                        collect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                DisplayInterstitialAd();
                            }
                        });


                    }
                    if (watchadscount == 5) {
                        StartAppAd.showAd(getApplicationContext());
                        AlertDialog.Builder dialog =
                                new AlertDialog.Builder(Watchads.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

//                        then we will inflate the custom alert dialog xml that we created
                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_coin, viewGroup, false);

                        TextView text = dialogView.findViewById(R.id.wincointext);
                        Button collect = dialogView.findViewById(R.id.collectid);
                        text.setText("Congratulation \n You Win " + String.valueOf(watch_video_point) + " point");

                        dialog.setView(dialogView);

//         creating alertDialog object
                        AlertDialog alertDialog = dialog.create();


                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        //show the alertDialog
                        alertDialog.show();
                        alertDialog.setCancelable(false);


                        collect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                showaplovinads();
                            }
                        });

                    }
                    // Counts 6 and 7 share one branch, with Collect using DisplayInterstitialAd.
                    if (watchadscount >= 6 && watchadscount <= 7) {
                        StartAppAd.showAd(getApplicationContext());
                        AlertDialog.Builder dialog =
                                new AlertDialog.Builder(Watchads.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

//                        then we will inflate the custom alert dialog xml that we created
                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_coin, viewGroup, false);

                        TextView text = dialogView.findViewById(R.id.wincointext);
                        Button collect = dialogView.findViewById(R.id.collectid);
                        text.setText("Congratulation \n You Win " + String.valueOf(watch_video_point) + " point");

                        dialog.setView(dialogView);

//         creating alertDialog object
                        AlertDialog alertDialog = dialog.create();


                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        //show the alertDialog
                        alertDialog.show();
                        alertDialog.setCancelable(false);


                        collect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                DisplayInterstitialAd();
                            }
                        });

                    }
                    // Count 8 is the last value routed through showaplovinads.
                    if (watchadscount == 8) {
                        StartAppAd.showAd(getApplicationContext());
                        AlertDialog.Builder dialog =
                                new AlertDialog.Builder(Watchads.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

//                        then we will inflate the custom alert dialog xml that we created
                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_coin, viewGroup, false);

                        TextView text = dialogView.findViewById(R.id.wincointext);
                        Button collect = dialogView.findViewById(R.id.collectid);
                        text.setText("Congratulation \n You Win " + String.valueOf(watch_video_point) + " point");

                        dialog.setView(dialogView);

//         creating alertDialog object
                        AlertDialog alertDialog = dialog.create();


                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        //show the alertDialog
                        alertDialog.show();
                        alertDialog.setCancelable(false);


                        collect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                showaplovinads();
                            }
                        });
                    }
                    // Counts 9 to 11 run the final rounds. The round that starts at 11 finishes
                    // with the counter at 12, and the next tap takes the else branch.
                    if (watchadscount >= 9 && watchadscount <= 11) {
                        StartAppAd.showAd(getApplicationContext());
                        AlertDialog.Builder dialog =
                                new AlertDialog.Builder(Watchads.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

//                        then we will inflate the custom alert dialog xml that we created
                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_coin, viewGroup, false);

                        TextView text = dialogView.findViewById(R.id.wincointext);
                        Button collect = dialogView.findViewById(R.id.collectid);
                        text.setText("Congratulation \n You Win " + String.valueOf(watch_video_point) + " point");

                        dialog.setView(dialogView);

//         creating alertDialog object
                        AlertDialog alertDialog = dialog.create();


                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        //show the alertDialog
                        alertDialog.show();
                        alertDialog.setCancelable(false);


                        collect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                DisplayInterstitialAd();
                            }
                        });
                    }
                } else {
                    // Saving this flag lets onResume keep the bonus button enabled on later
                    // visits.
                    SharedPreferences.Editor editor = getSharedPreferences("PlayEarn", Context.MODE_PRIVATE).edit();
                    editor.putInt("watchads_completed", 1);
                    editor.apply();

                    // Enables the button at once, without waiting for the next onResume.
                    getbonus.setClickable(true);
                    getbonus.setEnabled(true);
                }

            }
        });
        getbonus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The install flag is written on the first tick of the bonus countdown, so once
                // that countdown starts, later taps only show this message, even if the countdown
                // was left before it finished.
                if (watchads_install_completed == 1) {
                    MDToast.makeText(Watchads.this, "No more for now", MDToast.LENGTH_LONG).show();
                } else {
                    StartAppAd.showAd(getApplicationContext());

                    AlertDialog.Builder dialog =
                            new AlertDialog.Builder(Watchads.this);
                    ViewGroup viewGroup = findViewById(android.R.id.content);
//                    then we will inflate the custom alert dialog xml that we created
                    View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_click, viewGroup, false);

                    TextView text = dialogView.findViewById(R.id.wincointext);
                    Button collect = dialogView.findViewById(R.id.collectid);
                    // The float is printed with String.valueOf, so 0.5 appears as "0.5" and 1.0 as
                    // "1.0".
                    text.setText("Collect your $ " + "\n " + String.valueOf(dollar_for_install) + " " + "Bonus !");
                    collect.setText("Get Bonus");
                    dialog.setView(dialogView);

//         creating alertDialog object
                    AlertDialog alertDialog = dialog.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    //show the alertDialog
                    alertDialog.show();
                    alertDialog.setCancelable(false);
                    collect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                            // The bonus is not paid here; it is paid only when the two-minute
                            // countdown reaches onFinish.
                            DisplayInterstitialforInstall();

                        }
                    });
                }
            }
        });
    }
    /**
     * Shows an ad and then starts the ten-second countdown. showaplovinads does the same two steps
     * in the opposite order.
     */
    public void DisplayInterstitialAd() {
        StartAppAd.showAd(getApplicationContext());
        countdown();
    }
    public void showaplovinads(){
        countdown();
        StartAppAd.showAd(getApplicationContext());
    }
    /**
     * Starts the two-minute bonus countdown and then shows an ad.
     */
    public void DisplayInterstitialforInstall() {
        countdownForInstall();
        StartAppAd.showAd(getApplicationContext());
    }



    @Override
    protected void onResume() {
        // Values are reloaded on every resume, so amounts saved by a timer's onFinish appear on
        // the next resume. The counter is shown against 11; for example, a stored 4 displays as
        // "4/11".
        watchadscount = getSharedPreferences("PlayEarn", Context.MODE_PRIVATE).getInt("watchadscount", 0);
        tv_watchcount.setText(String.valueOf(watchadscount) + "/11");
        point = getSharedPreferences("PlayEarn", Context.MODE_PRIVATE).getInt("point", 0);
        tv_point.setText(String.valueOf(point));


        watchads_completed = getSharedPreferences("PlayEarn", Context.MODE_PRIVATE).getInt("watchads_completed", 0);
        watchads_install_completed = getSharedPreferences("PlayEarn", Context.MODE_PRIVATE).getInt("watchads_install_completed", 0);
        dollarcount = getSharedPreferences("PlayEarn", Context.MODE_PRIVATE).getFloat("dollarcount", 0);
        // "##.##" keeps at most two decimals and drops trailing zeros; for example, 1.5 shows as
        // "1.5" and 0.256 as "0.26", with a leading space added.
        tv_dollar.setText(" " + new DecimalFormat("##.##").format(dollarcount));
        // The bonus button's enabled state depends only on watchads_completed; the install flag is
        // checked later, when the button is tapped.
        if (watchads_completed == 1) {
            getbonus.setClickable(true);
            getbonus.setEnabled(true);
        } else {
            getbonus.setClickable(false);
            getbonus.setEnabled(false);
        }

        // The base onResume is called after the preferences are read and the views updated.
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // A cancelled timer never reaches onFinish, so an unfinished ten-second round is
            // neither counted nor paid.
            if (isrunning) countDownTimer.cancel();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // Both branches return to MainActivity and finish; a running timer is only cancelled
        // first.
        if (isrunning) {
            countDownTimer.cancel();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        } else {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
    }

    void countdown() {
        // Ten seconds with one-second ticks; onTick shows whole seconds left, so 9400 ms remaining
        // displays as "9".
        countDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_watchads.setText(String.valueOf(millisUntilFinished / 1000));
                // Disabling on every tick keeps the watch button from starting another round while
                // this one runs.
                watchads.setEnabled(false);
                watchads.setClickable(false);
                isrunning = true;

            }

            @Override
            public void onFinish() {
                isrunning = false;
                tv_watchads.setText("WATCH ADS");
                watchads.setEnabled(true);
                watchads.setClickable(true);
                // The round is counted and paid only here. For example, a balance of 50 with
                // watch_video_point 10 becomes 60.
                watchadscount++;
                point = point + watch_video_point;

                // Two separate editors on the same file each apply one key, so the counter and the
                // balance are written independently.
                SharedPreferences.Editor editor = getSharedPreferences("PlayEarn", Context.MODE_PRIVATE).edit();
                editor.putInt("watchadscount", watchadscount);
                editor.apply();
                SharedPreferences.Editor editor2 = getSharedPreferences("PlayEarn", Context.MODE_PRIVATE).edit();
                editor2.putInt("point", point);
                editor2.apply();
                MDToast.makeText(getApplicationContext(), "Congratulations You have own " + watch_video_point + " Points", Toast.LENGTH_SHORT).show();

            }
        }.start();
    }

    void countdownForInstall() {
        // Two minutes with one-second ticks, shown as minutes and seconds.
        countDownTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For 75000 ms left: 75 / 60 gives 1 minute and 75 % 60 gives 15 seconds, shown as
                // "1 : 15". Seconds are not padded, so 65000 ms shows "1 : 5".
                String seconds = String.valueOf((millisUntilFinished / 1000) % 60);
                String minutes = String.valueOf(millisUntilFinished / 1000 / 60);

                tv_getbonus.setText(minutes + " : " + seconds);
                isrunning = true;
                watchads.setEnabled(false);
                watchads.setClickable(false);
                getbonus.setEnabled(false);
                getbonus.setClickable(false);
                // The flag is set and saved on every tick, so the bonus counts as taken from the
                // first tick, even if the countdown is cancelled later.
                watchads_install_completed = 1;
                SharedPreferences.Editor editor = getSharedPreferences("PlayEarn", Context.MODE_PRIVATE).edit();
                editor.putInt("watchads_install_completed", 1);
                editor.apply();
            }

            @Override
            public void onFinish() {
                watchads.setEnabled(true);
                watchads.setClickable(true);
                getbonus.setEnabled(true);
                getbonus.setClickable(true);
                // Records when watching may resume before the dollar amount is added.
                waitforwatch();
                isrunning = false;
                tv_getbonus.setText("Get Bonus");
                // For example, 1.25 plus a bonus of 0.5 gives 1.75, which is saved and shows as
                // "1.75" on the next resume.
                dollarcount = dollarcount + dollar_for_install;

                SharedPreferences.Editor editor = getSharedPreferences("PlayEarn", Context.MODE_PRIVATE).edit();
                editor.putFloat("dollarcount", dollarcount);
                editor.apply();
                StartAppAd.showAd(getApplicationContext());
                MDToast.makeText(Watchads.this, "Congratulation \n You Win $" + String.valueOf(dollar_for_install) + " as Bonus", MDToast.LENGTH_LONG).show();

            }
        }.start();
    }

    // Stores the time (break_time minutes from now) after which watching is allowed again
    public void waitforwatch() {
        // 1000 * 60 is evaluated as an int, then multiplied by the long break_time in long
        // arithmetic. A break of 30 minutes gives 1,800,000 ms.
        long interval = 1000 * 60 * break_time;
        long now = System.currentTimeMillis();
        final long triggerAt = now + interval;
        SharedPreferences.Editor editor = getSharedPreferences("watchtime", Context.MODE_PRIVATE).edit();
        // The moment is stored as a decimal string of epoch milliseconds, in a separate
        // "watchtime" preferences file rather than in "PlayEarn".
        editor.putString("watchtime", "" + triggerAt);
        editor.apply();
    }
}
