/*
 * Robolectric tests for Watchads, which always open it through MainActivity's button so that
 * startnewround runs first, as it does in the app. The helpers tap through the win dialog and move
 * the paused main looper's clock forward so the countdowns finish. The tests cover the first
 * display from the "PlayEarn" preferences, one ad paying 10 points, the round ending after the
 * twelfth ad, the bonus paying once and saving a one-hour break, and leaving in the middle of a
 * countdown.
 */
package com.velrobex.playearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WatchadsTest {

    /**
     * Values written here are seen by any activity created afterwards in the same test, since both
     * use the application's "PlayEarn" file.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PlayEarn", Context.MODE_PRIVATE);
    }

    // Opens Watchads the way the app does: through MainActivity's button
    static Watchads openWatchads() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_watchads).performClick();
        // Building Watchads from the intent MainActivity started keeps it on the app's own path
        // rather than launching it directly.
        return Robolectric.buildActivity(Watchads.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static String text(Watchads watchads, int id) {
        return ((TextView) watchads.findViewById(id)).getText().toString();
    }

    private static void idle(long seconds) {
        // idleFor moves the main looper's clock forward and runs the messages that fall due, which
        // is what lets the countdown timers tick and finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // Taps watchads, collects in the win dialog, and lets the 10-second countdown run out
    private static void watchOneAd(Watchads watchads) {
        watchads.findViewById(R.id.watchads).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Congratulation \n You Win 10 point",
                ((TextView) dialog.findViewById(R.id.wincointext)).getText().toString());
        dialog.findViewById(R.id.collectid).performClick();
        assertFalse(dialog.isShowing());
        // One second in, the button is disabled, which shows the countdown is running; the further
        // 10 seconds (11 in all) let it end.
        idle(1);
        assertFalse(watchads.findViewById(R.id.watchads).isEnabled());
        idle(10);
    }

    @Test
    public void opensWithSavedStateAndNotice() {
        // The seeded values should show as "30", " 1.25" (with a leading space) and "4/11".
        prefs().edit().putInt("point", 30).putFloat("dollarcount", 1.25f).putInt("watchadscount", 4).apply();
        Watchads watchads = openWatchads();
        assertEquals("30", text(watchads, R.id.tv_point));
        assertEquals(" 1.25", text(watchads, R.id.tv_dollar));
        assertEquals("4/11", text(watchads, R.id.tv_watchcount));
        assertEquals("Watch 12 ads, then collect your bonus", text(watchads, R.id.tv_notice));
        // The bonus stays disabled while watchads_completed is unset; setting it to 1 enables the
        // bonus on the next open.
        assertFalse(watchads.findViewById(R.id.getbonus).isEnabled());

        prefs().edit().putInt("watchads_completed", 1).apply();
        assertTrue(openWatchads().findViewById(R.id.getbonus).isEnabled());
    }

    @Test
    public void watchingAnAdCountsAndPays() {
        Watchads watchads = openWatchads();
        // Starting from empty preferences, one ad should give a count of 1 and 10 points.
        watchOneAd(watchads);
        assertEquals(1, prefs().getInt("watchadscount", 0));
        assertEquals(10, prefs().getInt("point", 0));
        assertEquals("Congratulations You have own 10 Points", ShadowToast.getTextOfLatestToast());
        // When the countdown ends, the button is enabled again and its label reads "WATCH ADS"
        // once more.
        assertTrue(watchads.findViewById(R.id.watchads).isEnabled());
        assertEquals("WATCH ADS", text(watchads, R.id.tv_watchads));
    }

    @Test
    public void roundEndsAfterTheTwelfthAd() {
        // Seeding 11 means a single ad brings the count to 12.
        prefs().edit().putInt("watchadscount", 11).apply();
        Watchads watchads = openWatchads();
        watchOneAd(watchads);
        assertEquals(12, prefs().getInt("watchadscount", 0));
        // Reaching 12 does not set watchads_completed yet; the next tap does that.
        assertEquals(0, prefs().getInt("watchads_completed", 0));

        // Clearing the recorded dialogs means null below proves this tap opened no win dialog.
        ShadowDialog.reset();
        watchads.findViewById(R.id.watchads).performClick();
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(1, prefs().getInt("watchads_completed", 0));
        assertTrue(watchads.findViewById(R.id.getbonus).isEnabled());
    }

    @Test
    public void bonusPaysOnceAndStartsTheBreak() {
        // Seeding dollarcount as 1 lets the 0.5 bonus be checked as 1.5.
        prefs().edit().putInt("watchadscount", 12).putInt("watchads_completed", 1).putFloat("dollarcount", 1f).apply();
        Watchads watchads = openWatchads();
        watchads.findViewById(R.id.getbonus).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Collect your $ \n 0.5 Bonus !",
                ((TextView) dialog.findViewById(R.id.wincointext)).getText().toString());
        dialog.findViewById(R.id.collectid).performClick();
        idle(1);
        // After one second of a 120-second countdown, the label shows minutes and seconds as "1 :
        // 59", and both buttons stay disabled.
        assertEquals("1 : 59", text(watchads, R.id.tv_getbonus));
        assertFalse(watchads.findViewById(R.id.getbonus).isEnabled());
        assertFalse(watchads.findViewById(R.id.watchads).isEnabled());
        assertEquals(1, prefs().getInt("watchads_install_completed", 0));

        // The time is taken before idling, and the check below allows up to one extra minute on
        // top of the one-hour break between it and the saved watchtime.
        long before = System.currentTimeMillis();
        idle(120);
        // The bonus is paid only when the two-minute countdown ends: 1 + 0.5 = 1.5.
        assertEquals(1.5f, prefs().getFloat("dollarcount", 0), 0.001f);
        assertEquals("Congratulation \n You Win $0.5 as Bonus", ShadowToast.getTextOfLatestToast());
        String watchtime = watchads.getSharedPreferences("watchtime", Context.MODE_PRIVATE).getString("watchtime", "0");
        long breakOver = Long.parseLong(watchtime) - before;
        assertTrue(breakOver >= 60 * 60 * 1000 && breakOver < 61 * 60 * 1000);

        // With the bonus already paid, another tap is refused with a toast.
        watchads.findViewById(R.id.getbonus).performClick();
        assertEquals("No more for now", ShadowToast.getTextOfLatestToast());
    }

    // Starts an ad's countdown, leaves Watchads mid-way, and checks that the countdown was cancelled
    private void leaveDuringCountdown(boolean up) {
        Watchads watchads = openWatchads();
        watchads.findViewById(R.id.watchads).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.collectid).performClick();
        // One second in, the ad countdown is running when the screen is left.
        idle(1);
        if (up) {
            // Clicking android.R.id.home acts as the toolbar's Up arrow.
            shadowOf(watchads).clickMenuItem(android.R.id.home);
        } else {
            watchads.onBackPressed();
        }
        // Both Back and Up start MainActivity and finish Watchads.
        assertEquals(MainActivity.class.getName(), shadowOf(watchads).getNextStartedActivity().getComponent().getClassName());
        assertTrue(watchads.isFinishing());
        idle(10);
        // After 10 more seconds the count is still 0, so the countdown ended without crediting the
        // ad.
        assertEquals(0, prefs().getInt("watchadscount", 0));
    }

    @Test
    public void backAndUpLeadToMainActivity() {
        // Each call opens its own Watchads through a new MainActivity, so the two paths do not
        // share a screen.
        leaveDuringCountdown(false);
        leaveDuringCountdown(true);
    }
}
