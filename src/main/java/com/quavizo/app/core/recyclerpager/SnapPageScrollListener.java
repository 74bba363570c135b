package com.quavizo.app.core.recyclerpager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports the page (adapter position of the child nearest the centre) a paging list settles on.
 */
public abstract class SnapPageScrollListener extends RecyclerView.OnScrollListener {

    private int current = RecyclerView.NO_POSITION;

    public abstract void onPageSelected(int currentItem);

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        View nearest = null;
        float best = Float.MAX_VALUE;
        float center = recyclerView.getWidth() / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - center);
            if (distance < best) {
                best = distance;
                nearest = child;
            }
        }
        int position = nearest == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(nearest);
        if (position != RecyclerView.NO_POSITION && position != current) {
            current = position;
            onPageSelected(position);
        }
    }
}
