/*
 * Unity host activity that also turns numeric purchase or reward codes into messages for Unity
 * game objects. onCreate records the instance in the static inist, which exits and
 * JudgeInternActivity use to finish it, and opens JudgeInternActivity when NetworkUtil reports no
 * network. buy stores the code in index and posts it to mHandler, whose switch sends most codes
 * straight to a buyballsuccess method. Code 4 goes through playChaP instead, which picks the
 * method from index. Each buyballsuccess method calls UnityPlayer.UnitySendMessage with a fixed
 * object name, a fixed method name and the argument "9".
 */
package com.eltevel.heidong.vivo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.Melnodor.tool.JudgeInternActivity;
import com.Melnodor.tool.NetworkUtil;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
    public static final int AD_TYPE_BANNER = 0;
    public static final int AD_TYPE_FULLSCREEN = 1;
    public static final int AD_Open_FULLSCREEN = 2;
    /**
     * Last code passed to buy; -1 until the first call. playChaP reads it when message 4 is
     * handled.
     */
    public static int index = -1;


    public static Activity inist;


    @SuppressLint("HandlerLeak")
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4:
                    playChaP();
                    break;
                case 3:
                    playBanner();
                    break;
                case 5:
                    exits();
                    break;
                case 6:
                    buyballsuccess3();
                    break;
                case 7:
                    buyballsuccess4();
                    break;
                case 8:
                    buyballsuccess5();
                    break;
                case 9:
                    buyballsuccess6();
                    break;
                case 10:
                    buyballsuccess7();
                    break;
                case 11:
                    buyballsuccess8();
                    break;
                case 12:
                    buyballsuccess9();
                    break;
                case 14:
                    buyballsuccess10();
                    break;
            }
        }
    };


    /**
     * Parallel to dxMoney by position: entry i's name goes with dxMoney[i], four entries each.
     */
    public static final String[] dxName = {"100金币", "100金币", "240金币", "720金币"};
    public static final int[] dxMoney = {100, 100, 200, 500};


    public static int ads_open_type = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inist=this;
        // The offline screen opens on top of this one; once online it launches a fresh
        // MainActivity and finishes this instance.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            startActivity(new Intent(this, JudgeInternActivity.class));
        }

        UMengSDK.init();

    }
    public void exitGameDialog() {
        new AlertDialog.Builder(this)
                .setTitle("退出游戏")
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exits();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public static void exits(){
        // Needs onCreate to have set inist; System.exit then ends the whole process, Unity player
        // included.
        inist.finish();
        System.exit(0);
    }
    /**
     * The handler runs the matching method on its own looper after this message is queued, not
     * inside buy; the empty string is returned whatever the code.
     */
    public String buy(int id){
        index = id;
        Message msg = new Message();
        msg.what = index;
        mHandler.sendMessage(msg);
        return "";
    }

    public static void buyballsuccess1() {
        UnityPlayer.UnitySendMessage("Canvas", "Num26OneUnlock", "9");
    }
    public static void buyballsuccess2() {
        UnityPlayer.UnitySendMessage("Canvas", "Num27OneUnlock", "9");
    }
    public static void buyballsuccess3() {
        UnityPlayer.UnitySendMessage("Player", "AirDropBigger", "9");
    }
    public static void buyballsuccess4() {
        UnityPlayer.UnitySendMessage("Player", "AirDropMoreScore", "9");
    }
    public static void buyballsuccess5(){
       UnityPlayer.UnitySendMessage("Player", "AirDropMoreSpeed", "9");
    }
    public static void buyballsuccess6() {
        UnityPlayer.UnitySendMessage("Canvas", "QianDaoQueren", "9");
    }
    public static void buyballsuccess7() {
        UnityPlayer.UnitySendMessage("Canvas", "TimeDownGiftGet", "9");
    }
    public static void buyballsuccess8() {
        UnityPlayer.UnitySendMessage("GameManner", "SpeedModelRelife", "9");
    }
    public static void buyballsuccess9() {
        UnityPlayer.UnitySendMessage("GameManner", "RangeWardGet", "9");
    }
    public static void buyballsuccess10() {
        UnityPlayer.UnitySendMessage("Canvas", "RangeWardGet", "9");
    }
    /**
     * buyballsuccess11 to 13 are reached only through playChaP, with index 16, 17 or 18.
     */
    public static void buyballsuccess11() { UnityPlayer.UnitySendMessage("Mycar", "RelifeConfirm", "9");}
    public static void buyballsuccess12() { UnityPlayer.UnitySendMessage("Mycar", "GetBetterCarConfirm", "9");}
    public static void buyballsuccess13() { UnityPlayer.UnitySendMessage("BeginInfo", "ADConfirmUnlockCar", "9");}

    @Override
    protected void onResume() {
        super.onResume();
        // UMengSDK gets each resume after the Unity player's own handling in super, matched by the
        // pause call in onPause.
        UMengSDK.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        UMengSDK.onPause();
    }
    /**
     * Reached through message 4. With buy(4), index is 4 and buyballsuccess3 sends AirDropBigger
     * to Player, the same result that code 6 reaches through the switch.
     */
    public static void playChaP(){
        if (index == 4) {
            buyballsuccess3();
        }
        else if (index == 6) {
            buyballsuccess4();
        }
        else if (index == 8) {
            buyballsuccess5();
        }
        else if (index == 11) {
            buyballsuccess6();
        }
        else if (index == 12) {
            buyballsuccess7();
        }
        else if (index == 13) {
            buyballsuccess8();
        } else if (index == 15) {
            buyballsuccess10();
        } else if (index == 16) {
            buyballsuccess11();
        } else if (index == 17) {
            buyballsuccess12();
        }
        else if (index == 18) {
            buyballsuccess13();
        }
    }
    /**
     * Target of code 3; with an empty body, that code sends no Unity message.
     */
    public static void playBanner(){

    }
}
