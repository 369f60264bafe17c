/*
 * Stand-in for the ad client's listener (no ad service is reached here): it only receives the
 * callback that the stand-in AdView and InterstitialAd make when an ad "loads".
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
