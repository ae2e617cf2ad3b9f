/*
 * Application subclass whose only startup work is one debug log line.
 */
package com.Gardalia.Nuo;

import android.app.Application;
import android.util.Log;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("TestInit", "App onCreate");
    }
}
