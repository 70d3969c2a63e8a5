// Stand-in for Firebase Authentication's phone credential (replacement in stubs/, see README): no
// SMS is sent, so the code is not checked, only the verification id.
package com.google.firebase.auth;

public class PhoneAuthCredential {
    private final String verificationId;

    PhoneAuthCredential(String verificationId) {
        this.verificationId = verificationId;
    }

    String getVerificationId() {
        return verificationId;
    }
}
