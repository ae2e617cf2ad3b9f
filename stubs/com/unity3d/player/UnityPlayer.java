/*
 * Stand-in for Unity's player, which is the host program and is served by no registry. It holds only
 * the call that this plug-in makes and logs what the game would receive. It is left out of the jar.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObjectName, String methodName, String message) {
        Log.i("UnityPlayer", "UnitySendMessage(" + gameObjectName + ", " + methodName + ", " + message + ")");
    }
}
