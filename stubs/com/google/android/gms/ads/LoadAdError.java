// Stand-in for the Google Mobile Ads SDK (ads stand-in in stubs/, see README).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public String getMessage() {
        return "";
    }
}
