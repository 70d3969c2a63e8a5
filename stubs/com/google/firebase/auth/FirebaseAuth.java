// Stand-in for Firebase Authentication (replacement in stubs/, see README): phone sign-in without
// an SMS; a number whose code was sent signs in as the same user each time.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        TaskCompletionSource<AuthResult> result = new TaskCompletionSource<>();
        FirebaseApp.later(() -> {
            String number = PhoneAuthProvider.getInstance().numberOf(credential.getVerificationId());
            if (number == null) {
                result.setException(new FirebaseAuthInvalidCredentialsException("The verification id is not valid"));
                return;
            }
            // The uid is computed locally from the number, so one number always gets the same uid
            // in this stub, whereas real Firebase assigns uids on its servers.
            String uid = UUID.nameUUIDFromBytes(number.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
            currentUser = new FirebaseUser(uid, number);
            result.setResult(new AuthResult() {});
        });
        return result.getTask();
    }
}
