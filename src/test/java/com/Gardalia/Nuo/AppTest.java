/*
 * Checks under Robolectric that the manifest's application is App, running as package
 * com.Gardalia.Nuo, and that its onCreate logs "App onCreate" under tag TestInit.
 */
package com.Gardalia.Nuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void theManifestsApplicationStartsAsApp() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        assertEquals("com.Gardalia.Nuo", app.getPackageName());
        // get(0) expects that line to be the tag's first entry; with no entry it throws instead of
        // failing the assertion.
        assertEquals("App onCreate", ShadowLog.getLogsForTag("TestInit").get(0).msg);
    }
}
