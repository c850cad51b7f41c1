// Stand-in for the Unity engine: UnitySendMessage logs what Unity would receive under the tag "Unity".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    /**
     * Only logs, where Unity would call the named method on the named GameObject.
     */
    public static void UnitySendMessage(String object, String method, String arg) {
        Log.i("Unity", object + "." + method + "(" + arg + ")");
    }
}
