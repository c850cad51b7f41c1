/*
 * Holds the app on a blank screen while the device is offline, and checks once a second until a
 * connection appears. onCreate hides the ad container, starts the poll and calls
 * NetworkUtil.showSetNetworkUI. A Timer thread posts message 0 to a static Handler, so
 * showActivity runs on that Handler's looper. The first time the network is available,
 * showActivity cancels the timer, starts MainActivity and finishes the instance stored in
 * MainActivity.inist. The static activity, timer and isCome fields carry this state between
 * callbacks, and the Back key quits through MainActivity.exits.
 */
package com.Melnodor.tool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.eltevel.heidong.taptap.R;
import com.eltevel.heidong.vivo.MainActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 判断网络是否可用，如果没开启网络则提示设置网络并使程序等待，
 * 按返回键则退出程序
 */

public class JudgeInternActivity extends Activity {
    private static final String TAG = "HorizonSplashAdActivity";
    /**
     * One-shot guard: showActivity clears it on its first successful pass and nothing here sets it
     * back, so later ticks never launch again.
     */
    public static boolean isCome = true;
    /**
     * Set in onCreate; showActivity uses it as the Context for the network check and the launch,
     * so ticks must not arrive before onCreate.
     */
    public static JudgeInternActivity activity;
    private ViewGroup mContainer;

    public static Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        setContentView(R.layout.splashad);
        mContainer = this.findViewById(R.id.splash_ad_container);
        mContainer.setVisibility(View.GONE);
        selctActivity();//判断网络程序是否可以进行

        NetworkUtil.showSetNetworkUI(this);


    }

    /**
     * Bound to the looper of the thread that initializes this class; it turns the Timer thread's
     * ticks into calls on that thread.
     */
    private static Handler JudgeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                showActivity();
            }
        }
    };

    public static void showActivity() {
        if (NetworkUtil.isNetworkAvailable(activity)) {
            if (isCome) {
                isCome = false;
                timer.cancel();
                activity.startActivity(new Intent(activity, MainActivity.class));
                // startActivity returns before the new screen is created, so inist still points at
                // the MainActivity that opened this screen, and that old instance is the one
                // closed.
                MainActivity.inist.finish();
            }
        }

    }


    public void selctActivity() {

        // 每秒检查一次网络，可用后进入主界面
        if (timer != null) {
            // Stop a timer left by an earlier instance so only one poll runs.
            timer.cancel();
        }
        timer = new Timer();
        // Delay 0 and period 1000 ms: the first check runs at once, then once a second until
        // showActivity, or the next selctActivity of a recreated screen, cancels the timer.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 0;
                JudgeHandler.sendMessage(msg);
            }
        }, 0, 1000);

    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Back, on press or release, ends the process instead of returning to the MainActivity
        // beneath; returning true skips the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MainActivity.exits();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


}
