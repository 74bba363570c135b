// Stand-in for banner 2.x's RectangleIndicator (bundled as com.youth.banner2): the page indicator (drawn empty).
package com.youth.banner2.indicator;

import android.content.Context;
import android.view.View;

public class RectangleIndicator extends View {
    public RectangleIndicator(Context context) {
        super(context);
    }
}
