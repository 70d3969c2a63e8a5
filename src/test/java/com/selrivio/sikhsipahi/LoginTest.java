package com.selrivio.sikhsipahi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Button;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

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
}
