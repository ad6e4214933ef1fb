// Stand-in for the ad service's InterstitialAd (not served here): loadAd marks it loaded (b()), and
// showing it (show() or i()) stands for an ad that the user closes at once, so the listener's D() runs.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean b() {
        return loaded;
    }

    public void show() {
        loaded = false;
        if (adListener != null) {
            adListener.D();
        }
    }

    public void i() {
        show();
    }
}
