package com.quavizo.app.core.card_banner.mode;

import android.view.View;

/**
 * How a card looks for its distance from the centre: offset is 0 at the centre and 1 a whole card
 * away.
 */
public interface BaseTransformer {

    void transform(View card, float offset);
}
