/*
 * Gates entry to a mobile sign-in screen behind three runtime permissions: external storage write,
 * storage read and phone state. On creation the screen checks them silently and, if all are held,
 * moves straight to mobile_verify. Otherwise the button asks for them, and the permission callback
 * moves on once all three come back granted. A separate registration callback sends the signed-in
 * user's phone number on to the front screen.
 */
package com.selrivio.sikhsipahi;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.auth.FirebaseAuth;

public class Login extends AppCompatActivity implements registration
{
    private static final String TAG = "xxx";
    private static final int PERMISSION_REQUEST_CODE = 200;
    private FirebaseAuth mAuth;
    private static final int RC_SIGN_IN = 1;
    GoogleSignInClient mGoogleSignInClient;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.login);
        // mAuth is kept so registeration_success can later read the current user's phone number.
        mAuth = FirebaseAuth.getInstance();

        Button mobileSignIn=findViewById(R.id.signup_mobile);
        // Passing false only checks, so no dialog appears before the user taps the button.
        // finish() removes this screen, so Back does not return to it.
        if(checkPermission(false)) {
            Intent i = new Intent(Login.this, mobile_verify.class);
            startActivity(i);
            finish();
        }
        mobileSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             // The returned flag is ignored here, because moving on happens in
             // onRequestPermissionsResult.
             checkPermission(true);
            }
        });
    }


    @Override
    public  void onActivityResult(int requestCode , int resultCode , Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void registeration_success(String uid,  String phoneno)
    {
        Intent i=new Intent(Login.this, front.class);
        // The extra carries the phone number of the Firebase current user, not the phoneno
        // argument.
        i.putExtra("mobile",mAuth.getCurrentUser().getPhoneNumber());
        startActivity(i);
        finish();
    }

    private boolean checkPermission(boolean request)
    {
        int permissionstatus1 = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionstatus2 = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionstatus3 = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_PHONE_STATE);

        // Checks return PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), so a value of 0 or more
        // means granted.
        boolean permission1= permissionstatus1>= PackageManager.PERMISSION_GRANTED;
        boolean permission2= permissionstatus2>= PackageManager.PERMISSION_GRANTED;
        boolean permission3= permissionstatus3>= PackageManager.PERMISSION_GRANTED;

        // When request is true, any one missing permission triggers a request for all three.
        if((!permission1 || !permission2 ||!permission3) && request)
        {
            requestPermission();
        }
        Log.e("xxxx",permissionstatus1+"/"+permissionstatus2+"/"+permissionstatus3);

        // For example, statuses 0/0/-1 give false.
        return permission1 && permission2 && permission3;
    }

    private void requestPermission()
    {
        // PERMISSION_REQUEST_CODE tags this request, and the order of the names fixes the indexes
        // used in grantResults.
        ActivityCompat.requestPermissions(Login.this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE}, PERMISSION_REQUEST_CODE);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled request delivers no results
        boolean permission1= grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // Each index is checked against the array length, so a short or empty result counts as not
        // granted.
        boolean permission2= grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;
        boolean permission3= grantResults.length > 2 && grantResults[2] == PackageManager.PERMISSION_GRANTED;
        Log.e("xxxx",permission1+"/"+permission2+"/"+permission3);

        // The flow continues only when all three are granted; after a denial the user stays here
        // and can tap again.
        if (permission1 &&permission2 && permission3)
        {
            Intent i = new Intent(Login.this, mobile_verify.class);
            startActivity(i);
            finish();
        }

    }




}
