// Stand-in for an AppLovin SDK internal timed value (obfuscated name, not served); plain.
package com.applovin.impl.sdk.c;

public class b_2 {
    public static b_2 a(String key, long millis) {
        return new b_2();
    }
}
