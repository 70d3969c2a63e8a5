// Stand-in for the Google Mobile Ads SDK (ads stand-in in stubs/, see README): a banner view that
// reports a loaded ad later, on the main thread, and stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.later(() -> {
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }
}
