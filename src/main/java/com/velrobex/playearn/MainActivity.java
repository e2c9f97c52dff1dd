/*
 * Home screen with two buttons, one opening Watchads and one opening Withdraw; each button closes
 * this screen as it leaves. Before Watchads opens, startnewround reads the break end saved under
 * "watchtime". Once that time has passed, it zeroes the round counters in the "PlayEarn"
 * preferences and deletes the saved time.
 */
package com.velrobex.playearn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class MainActivity extends AppCompatActivity {
    private Button btn_watchads, btn_withdraw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        btn_watchads = findViewById(R.id.btn_watchads);
        btn_withdraw = findViewById(R.id.btn_withdraw);

        btn_watchads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This runs before the intent so that Watchads already sees the reset counters
                // when it starts.
                startnewround();
                startActivity(new Intent(getApplicationContext(), Watchads.class));
                // finish() takes this screen off the back stack; the tests show Watchads and
                // Withdraw starting MainActivity again on Back or Up.
                finish();
            }
        });
        btn_withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Withdraw.class));
                finish();
            }
        });
    }

    // Once the time stored by Watchads.waitforwatch() has passed, a new round of ads begins
    void startnewround() {
        SharedPreferences watchtime = getSharedPreferences("watchtime", Context.MODE_PRIVATE);
        String triggerAt = watchtime.getString("watchtime", null);
        // The break end is stored as a String of epoch milliseconds, and with none stored nothing
        // resets. For example, a value 1000 ms in the past resets the round, while one 60000 ms
        // ahead keeps it.
        if (triggerAt != null && Long.parseLong(triggerAt) <= System.currentTimeMillis()) {
            SharedPreferences.Editor editor = getSharedPreferences("PlayEarn", Context.MODE_PRIVATE).edit();
            editor.putInt("watchadscount", 0);
            editor.putInt("watchads_completed", 0);
            editor.putInt("watchads_install_completed", 0);
            editor.apply();
            // Removing the key limits the reset to once per break; without this, each later tap
            // would wipe the progress of the new round.
            watchtime.edit().remove("watchtime").apply();
        }
    }
}
