/*
 * Exercises phone sign-in end to end. An empty number is flagged on its field, and a number
 * reveals the hidden code field. An empty code, or one tried before sending has run, is flagged
 * without signing anyone in. A correct code signs in, stores the number with the +91 prefix in the
 * user's register profile and opens the home screen with that number. A user already signed in
 * skips straight to home.
 */
package com.selrivio.sikhsipahi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MobileVerifyTest extends AppTest {

    @Test
    public void aNumberAndItsCodeSignInRegisterThePhoneAndOpenHome() {
        mobile_verify screen = Robolectric.buildActivity(mobile_verify.class).setup().get();
        EditText phone = screen.findViewById(R.id.phone_number_edt);
        EditText code = screen.findViewById(R.id.sms_code_edt);
        // The code field starts hidden and stays hidden while the number is missing or rejected.
        assertEquals(View.GONE, code.getVisibility());

        screen.findViewById(R.id.start_auth_button).performClick();
        assertNotNull(phone.getError());
        assertEquals(View.GONE, code.getVisibility());

        // Ten digits with no country code. Both the stored profile and the home intent expect +91
        // in front, giving +915550100009.
        phone.setText("5550100009");
        screen.findViewById(R.id.start_auth_button).performClick();
        assertEquals(View.VISIBLE, code.getVisibility());
        idle();

        screen.findViewById(R.id.verify_auth_button).performClick();
        assertNotNull(code.getError());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        code.setText("123456");
        screen.findViewById(R.id.verify_auth_button).performClick();
        idle();
        // Read only after idle(), because signInWithCredential answers later on the main thread;
        // before that getUid() is null.
        String uid = FirebaseAuth.getInstance().getUid();
        assertEquals("+915550100009", read(struct_register.class, constants.const_register, uid, constants.const_profile).getPhone());
        Intent home = next(screen);
        assertEquals(front.class.getName(), home.getComponent().getClassName());
        assertEquals("+915550100009", home.getStringExtra("mobile"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCodeBeforeAnyWasSentIsRejectedOnTheCodeField() {
        mobile_verify screen = Robolectric.buildActivity(mobile_verify.class).setup().get();
        ((EditText) screen.findViewById(R.id.phone_number_edt)).setText("5550100009");
        screen.findViewById(R.id.start_auth_button).performClick();
        EditText code = screen.findViewById(R.id.sms_code_edt);
        code.setText("123456");
        // No idle() ran after sending, so the code is tried at once. signInWithCredential fails
        // with an invalid-credentials error whenever the verification id maps to no number. The
        // screen must show that on the code field, sign no one in and start nothing.
        screen.findViewById(R.id.verify_auth_button).performClick();
        idle();
        assertNotNull(code.getError());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(next(screen));
    }

    @Test
    public void aSignedInUserGoesStraightToHome() {
        // The full +91 number is given here. Home must receive it unchanged in the "mobile" extra,
        // with no prefix added twice.
        signIn("+915550100008");
        mobile_verify screen = Robolectric.buildActivity(mobile_verify.class).setup().get();
        Intent home = next(screen);
        assertEquals(front.class.getName(), home.getComponent().getClassName());
        assertEquals("+915550100008", home.getStringExtra("mobile"));
        assertTrue(screen.isFinishing());
    }
}
