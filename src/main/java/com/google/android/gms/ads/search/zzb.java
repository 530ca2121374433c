package com.google.android.gms.ads.search;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import j.e.b.a.h.a.nt;

public final class zzb {
    public final nt a = new nt();

    /**
     * The adapter's fully qualified class name is the key. Every setter returns this, so calls can
     * be chained.
     */
    public final zzb zzd(Class<? extends MediationAdapter> adapterClass, Bundle networkExtras) {
        this.a.b.putBundle(adapterClass.getName(), networkExtras);
        return this;
    }

    public final zzb zzc(NetworkExtras networkExtras) {
        this.a.a(networkExtras);
        return this;
    }

    public final zzb zze(Class<? extends CustomEvent> adapterClass, Bundle networkExtras) {
        this.a.b(adapterClass, networkExtras);
        return this;
    }

    public String b;

    /**
     * A later call replaces the earlier query.
     */
    public final zzb zzf(String query) {
        this.b = query;
        return this;
    }
}
