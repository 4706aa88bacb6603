// Stand-in for a view-animation helper (not served): e = repeat count, f = duration in ms.
package com.github.a.a;

import android.view.View;

public class c_2 {
    public int e;
    public long f = 300;

    public static a_2 a(View view) {
        return new a_2(view);
    }
}
