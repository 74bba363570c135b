package com.quavizo.app.core.card_banner.mode;

import android.view.View;

/**
 * The cards beside the centre one are drawn lower, down to 85% of their height.
 */
public class ScaleYTransformer implements BaseTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transform(View card, float offset) {
        float distance = Math.min(1f, Math.abs(offset));
        card.setScaleY(1f - (1f - MIN_SCALE) * distance);
    }
}
