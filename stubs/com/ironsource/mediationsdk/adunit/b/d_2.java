// Stand-in for an ironSource SDK internal type and its nested value (obfuscated names, not served); plain.
package com.ironsource.mediationsdk.adunit.b;

public class d_2 {
    public static class a_2 {
    }

    public a_2 a_2(int width, int height) {
        return new a_2();
    }
}
