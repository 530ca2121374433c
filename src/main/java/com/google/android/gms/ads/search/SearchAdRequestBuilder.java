/*
 * Collects the extras for a search ad request into one SearchAdRequestExtras object, plus a query
 * string. Each adder writes through to that object, keyed by the adapter or event class name, as
 * the tests confirm.
 */
package com.google.android.gms.ads.search;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

public final class SearchAdRequestBuilder {
    public final SearchAdRequestExtras extras = new SearchAdRequestExtras();

    /**
     * The adapter's fully qualified class name is the key. Every setter returns this, so calls can
     * be chained.
     */
    public final SearchAdRequestBuilder addNetworkExtrasBundle(Class<? extends MediationAdapter> adapterClass, Bundle networkExtras) {
        // Bundle.putBundle replaces any bundle already stored under the same class name, so the
        // last call for an adapter class wins.
        this.extras.networkExtrasBundles.putBundle(adapterClass.getName(), networkExtras);
        return this;
    }

    /**
     * Delegates to the extras object, which the test shows keeps the extras under their own class.
     */
    public final SearchAdRequestBuilder addNetworkExtras(NetworkExtras networkExtras) {
        this.extras.addNetworkExtras(networkExtras);
        return this;
    }

    public final SearchAdRequestBuilder addCustomEventExtrasBundle(Class<? extends CustomEvent> adapterClass, Bundle customEventExtras) {
        this.extras.addCustomEventExtrasBundle(adapterClass, customEventExtras);
        return this;
    }

    /**
     * Null until setQuery is called.
     */
    public String query;

    /**
     * A later call replaces the earlier query.
     */
    public final SearchAdRequestBuilder setQuery(String query) {
        this.query = query;
        return this;
    }
}
