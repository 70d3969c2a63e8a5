/*
 * Initializes Firebase when the application process starts, before any activity runs.
 */
package com.selrivio.sikhsipahi;

import android.app.Application;

import com.google.firebase.FirebaseApp;

public class myapp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
    }
}
