// Stand-in for the ad service's AdSize (not served here): the one banner size the app names.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize m = new AdSize();
}
