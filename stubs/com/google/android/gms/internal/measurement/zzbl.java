// Stand-in for a Google measurement internal enum (version-bound obfuscated name, not served); plain.
package com.google.android.gms.internal.measurement;

public enum zzbl {
}
