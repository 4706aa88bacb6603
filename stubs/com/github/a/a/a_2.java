// Stand-in for a view-animation helper's builder (not served): runs real ObjectAnimators.
package com.github.a.a;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final c_2 a = new c_2();
    private final View view;
    private final List<Animator> animators = new ArrayList<>();

    a_2(View view) {
        this.view = view;
    }

    public a_2 a(String property, float... values) {
        animators.add(ObjectAnimator.ofFloat(view, property, values));
        return this;
    }

    public void b() {
        for (Animator animator : animators) {
            ((ObjectAnimator) animator).setRepeatCount(a.e);
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(a.f);
        set.start();
    }
}
