// Stand-in for the ViewAnimator library's builder (not served): runs real ObjectAnimators.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    public final ViewAnimator viewAnimator = new ViewAnimator();
    private final View view;
    private final List<Animator> animators = new ArrayList<>();

    AnimationBuilder(View view) {
        this.view = view;
    }

    public AnimationBuilder property(String property, float... values) {
        animators.add(ObjectAnimator.ofFloat(view, property, values));
        return this;
    }

    /**
     * Returns void here, unlike the library's start(), which returns the ViewAnimator.
     */
    public void start() {
        for (Animator animator : animators) {
            ((ObjectAnimator) animator).setRepeatCount(viewAnimator.repeatCount);
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(viewAnimator.duration);
        set.start();
    }
}
