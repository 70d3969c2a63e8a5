/*
 * Signs a user in by phone number through Firebase and then opens the front screen. The start
 * button checks the number, swaps the screen from number entry to code entry, and asks
 * PhoneAuthProvider to send a code, with a 60-second timeout, to the country code text joined to
 * the typed number. The callbacks built in onStart do one of three things: sign in at once with an
 * automatic credential, restore number entry on failure, or keep the verification id that the
 * verify button later pairs with the typed code. A successful sign-in hands the user's phone
 * number to the firebase helper, and registeration_success opens front carrying that number.
 */
package com.selrivio.sikhsipahi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.concurrent.TimeUnit;

public  class mobile_verify extends AppCompatActivity implements View.OnClickListener, registration {

    private static final String TAG = "mobile_verify";
    private Button btn_code_verify;
    public static final int RC_SIGN_IN = 1;
    /**
     * Its text is put in front of the typed number, with no separator, to form the number sent for
     * verification.
     */
    TextView country_code;
    private Button btn_start_verify;
    private EditText edit_txt_code;
    private EditText edit_txt_phone;
    private String verificationid;
    private FirebaseAuth mAuth;
    /**
     * Built in onStart, so it exists before any click can start verification; each onStart
     * replaces it with a new object.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
    /**
     * Shown when a typed code is submitted, and hidden again only on the two sign-in failure
     * paths.
     */
    ProgressBar pb;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup_mobile);
        mAuth = FirebaseAuth.getInstance();
        pb=findViewById(R.id.prog_bar);

        // A user who is already signed in goes straight to front, but the rest of onCreate still
        // runs after this call.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            registeration_success(mAuth.getCurrentUser().getUid(),mAuth.getCurrentUser().getPhoneNumber());
        }
        country_code =findViewById(R.id.countrycode);
        mAuth = FirebaseAuth.getInstance();

        edit_txt_phone =findViewById(R.id.phone_number_edt);
        edit_txt_code =findViewById(R.id.sms_code_edt);
        // At first only the number field and the start button show; the code field and the verify
        // button appear once a number passes validation.
        edit_txt_code.setVisibility(View.GONE);

        btn_start_verify =findViewById(R.id.start_auth_button);
        btn_code_verify =findViewById(R.id.verify_auth_button);
        btn_code_verify.setVisibility(View.GONE);

        btn_start_verify.setOnClickListener(this);
        btn_code_verify.setOnClickListener(this);
        pb.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.start_auth_button:
                // The validation step also switches the screen to code entry, so an empty number
                // leaves the screen unchanged and sends nothing.
                if (!validatePhoneNumberAndCode()) {
                    return;
                }
                // The country code text and the typed number are joined as typed, with no
                // separator or trimming.
                startPhoneNumberVerification(country_code.getText().toString()+edit_txt_phone.getText().toString());

                break;

            case R.id.verify_auth_button:

                if (!validateSMSCode()) {
                    return;
                }
                // verificationid holds whatever onCodeSent last stored. Until a code is sent it is
                // null, and the code is refused as a wrong one.
                if (verificationid == null) {
                    edit_txt_code.setError("\u0a15\u0a4b\u0a21 \u0a5a\u0a32\u0a24 \u0a39\u0a48\u0a02 \u0a1c\u0a40 ");
                    return;
                }
                // Shown before sign-in starts; the success path does not hide it.
                pb.setVisibility(View.VISIBLE);
                verifyPhoneNumberWithCode(verificationid, edit_txt_code.getText().toString());
                break;

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new callback object is made on every onStart, and only the object present when the
        // start button is pressed receives that request's events.
        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {

                // Reached when the library verifies the number without the typed code, so sign-in
                // goes ahead without the verify button.
                signInWithPhoneAuthCredential(credential);
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                Toast.makeText(mobile_verify.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                // The number can be corrected and sent again.
                edit_txt_phone.setEnabled(true);
                btn_start_verify.setVisibility(View.VISIBLE);
                btn_code_verify.setVisibility(View.GONE);
                edit_txt_code.setVisibility(View.GONE);

            }

            @Override
            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                super.onCodeSent(verificationId, token);

                // Save verification ID so we can use it later
                verificationid = verificationId;

            }
        };
    }

    /**
     * Pairs the id saved by onCodeSent with the typed code; a wrong code shows up only later, as
     * the invalid-credentials branch of the sign-in result.
     */
    private void verifyPhoneNumberWithCode(String verificationid, String code) {
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationid, code);
        signInWithPhoneAuthCredential(credential);
    }

    private void startPhoneNumberVerification(String phoneNumber) {
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                phoneNumber,        // Phone number to verify
                60,                 // Timeout duration
                TimeUnit.SECONDS,   // Unit of timeout
                this,               // Activity (for callback binding)
                mCallbacks);        // OnVerificationStateChangedCallbacks

    }

    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {

        // Both the automatic callback and the verify button end here; the listener is tied to this
        // activity, and the result chooses one of three branches.
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // On success, the signed-in user's phone number is copied into a
                            // struct_register and given to the firebase helper, which receives
                            // this activity.
                            FirebaseUser user = mAuth.getCurrentUser();
                            struct_register u=new struct_register();
                            u.setPhone(user.getPhoneNumber());
                            firebase f=new firebase(mobile_verify.this);
                            f.do_registration(u);


                        } else if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                            // An invalid-credentials failure puts the error on the code field, so
                            // the user can type the code again and resubmit.
                            pb.setVisibility(View.GONE);
                            edit_txt_code.setError("\u0a15\u0a4b\u0a21 \u0a5a\u0a32\u0a24 \u0a39\u0a48\u0a02 \u0a1c\u0a40 ");
                        } else {
                            // Any other failure shows the exception's own message.
                            pb.setVisibility(View.GONE);
                            Toast.makeText(mobile_verify.this, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Checks only that the number is not empty. On success it disables the number field, shows the
     * code field and the verify button, hides the start button and shows a toast, all before
     * verification is requested.
     */
    private boolean validatePhoneNumberAndCode() {
        String phoneNumber =edit_txt_phone.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            edit_txt_phone.setError("\u0a38\u0a39\u0a40 \u0a2e\u0a4b\u0a2c\u0a3e\u0a08\u0a32 \u0a28\u0a70\u0a2c\u0a30 \u0a2a\u0a3e\u0a13 \u0a1c\u0a40 ");
            return false;
        }
        edit_txt_phone.setEnabled(false);
        btn_code_verify.setVisibility(View.VISIBLE);
        btn_start_verify.setVisibility(View.GONE);
        edit_txt_code.setVisibility(View.VISIBLE);
        edit_txt_code.requestFocus();
        Toast.makeText(getApplicationContext(),"\u0a15\u0a4b\u0a21 \u0a26\u0a40 \u0a09\u0a21\u0a40\u0a15 \u0a15\u0a30\u0a4b \u0a1c\u0a40",Toast.LENGTH_LONG).show();

        return true;
    }


    /**
     * Checks only that some code was typed; its length and digits are left to the sign-in result.
     */
    private boolean validateSMSCode() {
        String code =edit_txt_code.getText().toString();
        if (TextUtils.isEmpty(code)) {
            edit_txt_code.setError("\u0a35\u0a47\u0a30\u0a3f\u0a2b\u0a3f\u0a15\u0a47\u0a36\u0a28 \u0a15\u0a4b\u0a21 \u0a2a\u0a3e\u0a13 \u0a1c\u0a40 ");
            return false;
        }

        return true;
    }


    /**
     * Opens front with the phone number as the "mobile" extra and finishes this activity; the uid
     * is not used.
     */
    @Override
    public void registeration_success(String uid, String phoneno) {

        Intent intent = new Intent(mobile_verify.this, front.class);
        intent.putExtra("mobile",phoneno);
        startActivity(intent);
        finish();
    }

}
