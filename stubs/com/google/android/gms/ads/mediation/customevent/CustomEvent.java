// Stand-in for the ad SDK: marker for a custom event.
package com.google.android.gms.ads.mediation.customevent;

/**
 * The SDK's interface declares onDestroy, onPause and onResume.
 */
public interface CustomEvent {
}
