package com.quavizo.app.core.card_banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.core.card_banner.mode.BaseTransformer;

/**
 * The carousel's horizontal list of cards: the cards are transformed by their distance from the
 * centre, and a tap on the centre card is reported (a tap on a side card scrolls to it).
 */
public class CardView extends RecyclerView {

    public interface OnCenterItemClickListener {
        void onCenterItemClick(View view);
    }

    private BaseTransformer transformer;
    private OnCenterItemClickListener centerItemClickListener;
    private int dataCount;

    public CardView(@NonNull Context context) {
        this(context, null);
    }

    public CardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                transformCards();
            }
        });
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                view.setOnClickListener(v -> {
                    if (getChildAdapterPosition(v) == getCurrentItem()) {
                        if (centerItemClickListener != null) {
                            centerItemClickListener.onCenterItemClick(v);
                        }
                    } else {
                        smoothScrollToPosition(getChildAdapterPosition(v));
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                view.setOnClickListener(null);
            }
        });
    }

    public void setViewMode(BaseTransformer transformer) {
        this.transformer = transformer;
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.centerItemClickListener = listener;
    }

    /**
     * The number of real cards; the list starts in the middle of its endless positions on a card
     * boundary, so it can be scrolled both ways.
     */
    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        if (dataCount > 0) {
            int middle = Integer.MAX_VALUE / 4;
            scrollToPosition(middle - middle % dataCount);
        }
    }

    /** The adapter position of the card nearest the centre, or 0 when none is laid out. */
    public int getCurrentItem() {
        View nearest = nearestChild();
        return nearest == null ? 0 : getChildAdapterPosition(nearest);
    }

    private View nearestChild() {
        View nearest = null;
        float best = Float.MAX_VALUE;
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - center);
            if (distance < best) {
                best = distance;
                nearest = child;
            }
        }
        return nearest;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        transformCards();
    }

    private void transformCards() {
        if (transformer == null) {
            return;
        }
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float width = Math.max(1, child.getWidth());
            transformer.transform(child, ((child.getLeft() + child.getRight()) / 2f - center) / width);
        }
    }
}
