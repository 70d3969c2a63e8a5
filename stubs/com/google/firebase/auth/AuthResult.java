// Stand-in for Firebase Authentication's sign-in result (replacement in stubs/, see README).
package com.google.firebase.auth;

public interface AuthResult {
}
