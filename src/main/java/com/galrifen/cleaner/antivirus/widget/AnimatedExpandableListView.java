/*
 * ExpandableListView whose animated expand and collapse methods open or close the group at once
 * and return the same result as the plain calls.
 */
package com.galrifen.cleaner.antivirus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/** Expandable list of the junk and app manager screens. */
public class AnimatedExpandableListView extends ExpandableListView {

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean expandGroupWithAnimation(int groupPos) {
        return expandGroup(groupPos);
    }

    public boolean collapseGroupWithAnimation(int groupPos) {
        return collapseGroup(groupPos);
    }
}
