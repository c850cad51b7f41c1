/*
 * Robolectric tests that MainActivity.buy reports rewards to Unity through the UnityPlayer stub,
 * and that both exit paths end the process. The stub logs each message under the tag "Unity",
 * where unityMessages collects it. buy returns at once and its Unity messages only appear after
 * runMainLooper idles the main looper.
 */
package com.eltevel.heidong.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static List<String> unityMessages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static void runMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buySendsEachRewardToUnityOnTheMainLooper() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int code : new int[] {6, 9, 13, 14}) {
            assertEquals("", main.buy(code));
        }
        // No message exists before the looper runs, which shows that buy defers its sends.
        assertEquals(Collections.emptyList(), unityMessages());

        runMainLooper();
        // Four buy codes give just these three messages, each with the argument 9.
        assertEquals(Arrays.asList("Player.AirDropBigger(9)", "Canvas.QianDaoQueren(9)", "Canvas.RangeWardGet(9)"),
                unityMessages());
    }

    @Test
    public void playChaPExitsAndTheExitDialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.buy(4);
        runMainLooper();
        assertEquals(Collections.singletonList("Player.AirDropBigger(9)"), unityMessages());

        main.buy(5);
        // buy(5) exits only once the looper runs its posted work, so the looper idle is what the
        // trap wraps.
        ExitTrap.assertExits(MainActivityTest::runMainLooper);
        assertTrue(main.isFinishing());

        // A fresh activity is used because the first one is already finishing.
        final MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        second.exitGameDialog();
        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Both the click and the looper idle run inside the trap, so the exit is caught whether it
        // happens on the click or in posted work.
        ExitTrap.assertExits(() -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            runMainLooper();
        });
        assertTrue(second.isFinishing());
    }
}
