package com.shizhefei.view.indicator;

/*
 * Stand-in for the shizhefei ViewPagerIndicator (com.shizhefei:ViewPagerIndicator), which no
 * registry serves: the members the new-games screen calls.
 */

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

/** A row of tab views, one per page, that share the width by the split method. */
public class FixedIndicatorView extends LinearLayout {
    /** Tabs of equal width. */
    public static final int SPLITMETHOD_EQUALS = 0;
    /** Tabs sharing the width by their own width. */
    public static final int SPLITMETHOD_WEIGHT = 1;
    /** Tabs as wide as their content. */
    public static final int SPLITMETHOD_WRAP = 2;

    private int splitMethod = SPLITMETHOD_EQUALS;
    private OnTransitionTextListener transitionListener;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setSplitMethod(int splitMethod) {
        this.splitMethod = splitMethod;
    }

    public void setOnTransitionListener(OnTransitionTextListener listener) {
        this.transitionListener = listener;
    }

    void addTab(View tab) {
        LayoutParams params;
        if (splitMethod == SPLITMETHOD_WRAP) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        } else {
            params = new LayoutParams(splitMethod == SPLITMETHOD_EQUALS ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1);
        }
        addView(tab, params);
    }

    /** Styles each tab's text as selected or not. */
    void select(int position) {
        if (transitionListener == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            transitionListener.onTransition(getChildAt(i), i, i == position ? 1 : 0);
        }
    }
}
