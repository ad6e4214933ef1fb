// Stand-in for the ad service's AdListener (not served here): D() is called when an ad closes.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void D() {
    }
}
