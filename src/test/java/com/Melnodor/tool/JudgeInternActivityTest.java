/*
 * Robolectric tests of the network gate in front of the game. When MainActivity starts offline, it
 * launches JudgeInternActivity, which shows the settings prompt and keeps checking until a network
 * appears. It then restarts MainActivity exactly once and finishes the first instance. setNetwork
 * fakes connectivity through the shadow ConnectivityManager, and startGame and nextStartedWithin
 * read which intents were launched. stopTimer cancels JudgeInternActivity's static timer after
 * each test so that it cannot fire into the next one.
 */
package com.Melnodor.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import com.eltevel.heidong.taptap.R;
import com.eltevel.heidong.vivo.ExitTrap;
import com.eltevel.heidong.vivo.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class JudgeInternActivityTest {

    private static void setNetwork(boolean up) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info makes isNetworkAvailable report offline, and the connected
        // Wi-Fi info makes it report online.
        shadowOf(manager).setActiveNetworkInfo(up ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Starts the game and returns what it started in turn. */
    private static Intent startGame() {
        // setup runs create, start and resume. Null here means MainActivity started nothing.
        return shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity();
    }

    /** Lets the once-a-second timer post its checks and handles them on the main looper. */
    private static Intent nextStartedWithin(long millis) throws InterruptedException {
        Intent started = null;
        // Polls in 100 ms steps and stops at the first started intent. A window of 100 returns
        // after one step, while 1500 takes up to 15 steps to show that nothing starts.
        for (long waited = 0; waited < millis && started == null; waited += 100) {
            Thread.sleep(100);
            // Timer tasks post to the main looper, which Robolectric does not run on its own, so
            // it is idled at every step.
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return started;
    }

    @After
    public void stopTimer() {
        if (JudgeInternActivity.timer != null) {
            JudgeInternActivity.timer.cancel();
        }
    }

    @Test
    public void offlineStartWaitsForTheNetworkThenStartsTheGameOnce() throws Exception {
        setNetwork(false);
        Intent wait = startGame();
        assertEquals(JudgeInternActivity.class.getName(), wait.getComponent().getClassName());
        Activity first = MainActivity.inist;
        JudgeInternActivity judge = Robolectric.buildActivity(JudgeInternActivity.class, wait).setup().get();
        assertEquals(View.GONE, judge.findViewById(R.id.splash_ad_container).getVisibility());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, nextStartedWithin(100).getAction());
        // While offline, 1.5 s of once-a-second checks must start nothing more after the settings
        // screen.
        assertNull(nextStartedWithin(1500));

        setNetwork(true);
        // Allowing up to 3 s leaves room for at least one more check after the network comes back.
        assertEquals(MainActivity.class.getName(), nextStartedWithin(3000).getComponent().getClassName());
        assertTrue(first.isFinishing());
        // A further window with nothing started shows that the game is restarted only once.
        assertNull(nextStartedWithin(1500));
    }

    @Test
    public void onlineStartHasNoWaitScreenAndBackOnTheWaitScreenEndsTheGame() {
        // No setNetwork call comes first, so the default connectivity must read as online for the
        // game to start no wait screen.
        assertNull(startGame());

        setNetwork(false);
        final JudgeInternActivity judge = Robolectric.buildActivity(JudgeInternActivity.class, startGame()).setup().get();
        // Back on the wait screen must call System.exit(0). ExitTrap turns that call into a
        // checked outcome instead of ending the test JVM.
        ExitTrap.assertExits(() -> judge.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(MainActivity.inist.isFinishing());
    }
}
