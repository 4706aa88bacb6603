package com.galrifen.cleaner.antivirus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/** Expandable list whose groups open and close with a short fade. */
public class AnimatedExpandableListView extends ExpandableListView {

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean expandGroupWithAnimation(int groupPos) {
        fadeIn();
        return expandGroup(groupPos);
    }

    public boolean collapseGroupWithAnimation(int groupPos) {
        fadeIn();
        return collapseGroup(groupPos);
    }

    private void fadeIn() {
        setAlpha(0.6f);
        animate().alpha(1f).setDuration(200);
    }
}
