/*
 * Checks that the app's launcher Intent resolves to the splash screen, and that the splash screen
 * finishes during setup and starts the next screen. launch() builds the splash from the launcher
 * Intent and returns the class name the app started next, so each test only has to set up the
 * stored login state before calling it.
 */
package com.dalvolin.saajishi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.dalvolin.saajishi.core.constants.Constants;
import com.dalvolin.saajishi.core.utils.SPUtil;
import com.dalvolin.saajishi.modules.login.ui.LoginActivity;
import com.dalvolin.saajishi.modules.main.ui.FlashActivity;
import com.dalvolin.saajishi.modules.main.ui.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher's splash screen routes by the stored login state and closes itself. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Robolectric gives each test a new application with empty shared preferences, so a test that
     * sets no flag runs as a fresh install.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aFreshInstallOpensTheLoginScreen() {
        assertEquals(LoginActivity.class.getName(), launch());
    }

    @Test
    public void aLoggedInUserGoesStraightHome() {
        // The stored login flag alone decides the route. No server is involved.
        SPUtil.putBoolean(app, Constants.LOGIN_STATUS, true);
        assertEquals(MainActivity.class.getName(), launch());
    }

    private String launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // This checks the manifest, not only the routing: the launcher entry must point at the
        // splash screen.
        assertEquals(FlashActivity.class.getName(), launcher.getComponent().getClassName());
        FlashActivity flash = Robolectric.buildActivity(FlashActivity.class, launcher).setup().get();
        // The splash finishes during setup, so the starts checked below happen without waiting.
        assertTrue(flash.isFinishing());
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }
}
