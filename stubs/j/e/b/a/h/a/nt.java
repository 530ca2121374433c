// Stand-in for the ad SDK: internal holder of request extras, filled by zzb.
package j.e.b.a.h.a;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.customevent.CustomEvent;
import com.google.android.gms.ads.mediation.NetworkExtras;

import java.util.HashMap;

public class nt {
    public final Bundle b = new Bundle();
    public final HashMap<Class<? extends NetworkExtras>, NetworkExtras> networkExtras = new HashMap<>();
    public final Bundle customEventExtras = new Bundle();

    public void a(NetworkExtras extras) {
        if (extras != null) {
            networkExtras.put(extras.getClass(), extras);
        }
    }

    public void b(Class<? extends CustomEvent> cls, Bundle extras) {
        customEventExtras.putBundle(cls.getName(), extras);
    }
}
