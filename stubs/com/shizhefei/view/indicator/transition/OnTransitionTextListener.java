package com.shizhefei.view.indicator.transition;

/*
 * Stand-in for the shizhefei ViewPagerIndicator (com.shizhefei:ViewPagerIndicator), which no
 * registry serves: the members the new-games screen calls.
 */

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/** Colours and sizes a tab's text by whether its tab is selected. */
public abstract class OnTransitionTextListener {
    private int selectColor;
    private int unSelectColor;
    private float selectSize;
    private float unSelectSize;

    /** The text view of a tab view. */
    public abstract TextView getTextView(View tabItemView, int position);

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    /** Text sizes in sp. */
    public OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        return this;
    }

    /** Styles a tab; {@code selectPercent} 1 is selected, 0 not. */
    public void onTransition(View tabItemView, int position, float selectPercent) {
        TextView text = getTextView(tabItemView, position);
        if (text == null) {
            return;
        }
        boolean selected = selectPercent >= 0.5f;
        text.setTextColor(selected ? selectColor : unSelectColor);
        if (selectSize > 0) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectSize : unSelectSize);
        }
    }
}
