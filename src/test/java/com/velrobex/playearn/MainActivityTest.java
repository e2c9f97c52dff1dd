/*
 * Robolectric tests check that MainActivity's buttons open the right screens and that the round
 * reset happens only after the saved break end. finishedRound seeds a finished round: twelve ads
 * watched, both completion flags set, and a chosen break end. Each test then opens Watchads
 * through MainActivity and checks what that screen shows and what is left in the preferences.
 */
package com.velrobex.playearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void buttonsOpenWatchadsAndWithdraw() {
        // Each button needs a fresh activity, because every click calls finish() on the one it
        // belongs to.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_watchads).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Watchads.class.getName(), next.getComponent().getClassName());

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_withdraw).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(Withdraw.class.getName(), next.getComponent().getClassName());
    }

    /**
     * The break end is written as a String because startnewround parses it with Long.parseLong.
     * The "PlayEarn" preferences are returned so the caller can read what the reset left behind.
     */
    private static SharedPreferences finishedRound(long watchtime) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("watchtime", Context.MODE_PRIVATE).edit()
                .putString("watchtime", "" + watchtime).apply();
        SharedPreferences prefs = context.getSharedPreferences("PlayEarn", Context.MODE_PRIVATE);
        prefs.edit().putInt("watchadscount", 12).putInt("watchads_completed", 1)
                .putInt("watchads_install_completed", 1).apply();
        return prefs;
    }

    @Test
    public void newRoundStartsOnceTheBreakIsOver() {
        // With the break over one second ago, the reset runs: the count shows "0/11" and the bonus
        // button starts disabled.
        SharedPreferences prefs = finishedRound(System.currentTimeMillis() - 1000);
        Watchads watchads = WatchadsTest.openWatchads();
        assertEquals("0/11", ((TextView) watchads.findViewById(R.id.tv_watchcount)).getText().toString());
        assertFalse(watchads.findViewById(R.id.getbonus).isEnabled());
        // The default of 1 means this passes only if the reset actually wrote 0.
        assertEquals(0, prefs.getInt("watchads_install_completed", 1));
        // The saved break end is gone, so later taps will not reset again.
        assertFalse(watchads.getSharedPreferences("watchtime", Context.MODE_PRIVATE).contains("watchtime"));
    }

    @Test
    public void noNewRoundDuringTheBreak() {
        // With the break ending a minute from now, nothing is reset: the count stays "12/11" and
        // the bonus stays enabled because watchads_completed is still 1.
        SharedPreferences prefs = finishedRound(System.currentTimeMillis() + 60 * 1000);
        Watchads watchads = WatchadsTest.openWatchads();
        assertEquals("12/11", ((TextView) watchads.findViewById(R.id.tv_watchcount)).getText().toString());
        assertTrue(watchads.findViewById(R.id.getbonus).isEnabled());
        // The default of 0 means this passes only if the stored 1 survived.
        assertEquals(1, prefs.getInt("watchads_install_completed", 0));
    }
}
