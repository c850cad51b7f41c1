/*
 * Checks that the manifest's launch intent resolves to MainActivity, then starts it the way the
 * launcher would and pauses it. The test passes only if the Umeng SDK stored both a session start
 * time and a session end time in its umeng_general_config preferences.
 */
package com.eltevel.heidong.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Starts the manifest's launcher activity as the launcher would: the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsTheGameAndUMengHoldsASession() throws Exception {
        // Sends Robolectric's log output, including the Unity stub's lines, to standard output.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        String launcher = context.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
        assertEquals(MainActivity.class.getName(), launcher);

        Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch).setup().pause();
        SharedPreferences umeng = context.getSharedPreferences("umeng_general_config", Context.MODE_PRIVATE);
        // Waits at most 50 × 100 ms = 5 s, ending early once the end time is nonzero. If it never
        // appears, the asserts below fail.
        for (int i = 0; i < 50 && umeng.getLong("session_end_time", 0L) == 0L; i++) {
            Thread.sleep(100); // the SDK writes its session from its own thread
        }
        assertNotEquals(0L, umeng.getLong("session_start_time", 0L));
        assertNotEquals(0L, umeng.getLong("session_end_time", 0L));
    }
}
