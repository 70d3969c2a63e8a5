/*
 * Checks the login entry screen. The launcher intent must resolve to Login under the myapp
 * application class, and its sign-up button requests three permissions. The phone sign-in screen
 * opens, and Login finishes, only when every result is granted. A run that already holds all three
 * permissions skips the button, and setup alone moves on.
 */
package com.selrivio.sikhsipahi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LoginTest extends AppTest {
    /**
     * The three permissions in the order the grant arrays below follow. The arrays are matched to
     * them index by index.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    @Test
    public void launcherStartsLoginThroughMyappAndShowsTheSignUpButton() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof myapp);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Login.class.getName(), launch.getComponent().getClassName());

        Login login = Robolectric.buildActivity(Login.class, launch).setup().get();
        Button signUp = login.findViewById(R.id.signup_mobile);
        assertTrue(signUp.isShown());
        assertFalse(login.isFinishing());
        System.out.println("Login started through " + app.getClass().getSimpleName() + ": " + signUp.getText());
    }

    @Test
    public void theButtonAsksForThePermissionsAndOnlyAllGrantedOpenThePhoneSignIn() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(R.id.signup_mobile).performClick();
        // Only the number of permissions requested is checked here, not which ones.
        assertEquals(3, shadowOf(login).getLastRequestedPermission().requestedPermissions.length);
        // Cleared so that any start caused by the click cannot be mistaken for one caused by the
        // permission results below.
        shadowOf(login).clearNextStartedActivities();

        // Index 1, the read permission, is denied. One denial out of three must keep the user on
        // Login with nothing started.
        int[] oneDenied = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED};
        login.onRequestPermissionsResult(200, PERMISSIONS, oneDenied);
        assertFalse(login.isFinishing());
        assertNull(next(login));

        // 0 is PackageManager.PERMISSION_GRANTED, so this is the all-granted case. Only this one
        // may open mobile_verify and finish Login.
        login.onRequestPermissionsResult(200, PERMISSIONS, new int[]{0, 0, 0});
        assertEquals(mobile_verify.class.getName(), next(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void permissionsAlreadyGrantedGoStraightToThePhoneSignIn() {
        // Granted before the activity is built, so no click is needed: setup itself must start the
        // phone sign-in and finish Login.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        assertEquals(mobile_verify.class.getName(), next(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
