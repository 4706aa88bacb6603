// Stand-in for a Google measurement internal check (version-bound obfuscated name, not served); plain.
package com.google.android.gms.internal.measurement;

import java.util.List;

public class zzh {
    public static void zzh(String name, int index, List<?> values) {
    }
}
