package com.quavizo.app.core.card_banner;

import android.content.Context;

/**
 * Unit conversions of the card carousel.
 */
public class BannerUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
