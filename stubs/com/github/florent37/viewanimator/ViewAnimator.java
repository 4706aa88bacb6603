// Stand-in for the ViewAnimator library (not served): the repeat count and the duration in ms.
package com.github.florent37.viewanimator;

import android.view.View;

public class ViewAnimator {
    public int repeatCount;
    public long duration = 300;

    public static AnimationBuilder animate(View view) {
        return new AnimationBuilder(view);
    }
}
