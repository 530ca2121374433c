// Stand-in for the ad SDK: marker for network extras.
package com.google.android.gms.ads.mediation;

public interface NetworkExtras {
}
