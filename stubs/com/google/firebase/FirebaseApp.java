// Stand-in for the Firebase SDK's FirebaseApp (replacement in stubs/, see README): keeps the
// application context for the parts of the replacement that read the app's resources.
package com.google.firebase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class FirebaseApp {
    private static Context context;

    public static FirebaseApp initializeApp(Context c) {
        context = c.getApplicationContext();
        return new FirebaseApp();
    }

    public static Context getContext() {
        return context;
    }

    /** Runs an answer later on the main thread, after the answers asked for before it. */
    public static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
