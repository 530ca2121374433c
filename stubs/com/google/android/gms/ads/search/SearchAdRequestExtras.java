// Stand-in for the ad SDK: internal holder of request extras, filled by SearchAdRequestBuilder.
package com.google.android.gms.ads.search;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.customevent.CustomEvent;
import com.google.android.gms.ads.mediation.NetworkExtras;

import java.util.HashMap;

public class SearchAdRequestExtras {
    public final Bundle networkExtrasBundles = new Bundle();
    public final HashMap<Class<? extends NetworkExtras>, NetworkExtras> networkExtras = new HashMap<>();
    public final Bundle customEventExtras = new Bundle();

    public void addNetworkExtras(NetworkExtras extras) {
        if (extras != null) {
            networkExtras.put(extras.getClass(), extras);
        }
    }

    public void addCustomEventExtrasBundle(Class<? extends CustomEvent> cls, Bundle extras) {
        customEventExtras.putBundle(cls.getName(), extras);
    }
}
