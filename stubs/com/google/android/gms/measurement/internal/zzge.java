// Stand-in for a Google measurement internal logger (version-bound obfuscated name, not served); plain.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzge {
    public zzge zzay() { return this; }
    public zzge zzd() { return this; }
    public zzge zzj() { return this; }
    public zzge zzk() { return this; }
    public void zza(String message) { Log.i("Measurement", message); }
}
