// Stand-in for Firebase Authentication's phone provider (replacement in stubs/, see README): no
// SMS is sent; each number gets a verification id that its credential signs in with.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private static final PhoneAuthProvider instance = new PhoneAuthProvider();
    private final Map<String, String> sent = new HashMap<>();

    public static PhoneAuthProvider getInstance() {
        return instance;
    }

    /**
     * The timeout and activity are ignored, and only onCodeSent is ever called, never
     * onVerificationCompleted or onVerificationFailed as the real provider may.
     */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity, OnVerificationStateChangedCallbacks callbacks) {
        FirebaseApp.later(() -> {
            String verificationId = "verification-" + (sent.size() + 1);
            sent.put(verificationId, phoneNumber);
            callbacks.onCodeSent(verificationId, new ForceResendingToken());
        });
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId);
    }

    String numberOf(String verificationId) {
        return sent.get(verificationId);
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
