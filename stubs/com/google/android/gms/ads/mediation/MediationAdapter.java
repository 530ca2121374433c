// Stand-in for the ad SDK: marker for a mediation adapter.
package com.google.android.gms.ads.mediation;

/**
 * The SDK's interface declares onDestroy, onPause and onResume.
 */
public interface MediationAdapter {
}
