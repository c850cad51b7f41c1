/*
 * Forwards the Umeng scenario setup and session resume and pause calls, always with the static
 * MainActivity.inist, which must be set before any of them runs.
 */
package com.eltevel.heidong.vivo;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟统计：appkey 与渠道取自 AndroidManifest 的 UMENG_APPKEY、UMENG_CHANNEL
 */
public class UMengSDK {

    public static void init() {
        MobclickAgent.setScenarioType(MainActivity.inist, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    public static void onResume() {
        MobclickAgent.onResume(MainActivity.inist);
    }

    public static void onPause() {
        MobclickAgent.onPause(MainActivity.inist);
    }
}
