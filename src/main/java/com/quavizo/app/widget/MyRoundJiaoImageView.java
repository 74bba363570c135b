package com.quavizo.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view with rounded corners.
 */
public class MyRoundJiaoImageView extends AppCompatImageView {

    private float radius;
    private boolean onlyTop;
    private final Path path = new Path();

    public MyRoundJiaoImageView(Context context) {
        super(context);
    }

    public MyRoundJiaoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rounds every corner by {@code radius} px, or only the top two when {@code onlyTop}. */
    public void setAllRadius(float radius, boolean onlyTop) {
        this.radius = radius;
        this.onlyTop = onlyTop;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radius > 0) {
            float r = radius;
            float b = onlyTop ? 0 : r;
            path.reset();
            path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), new float[]{r, r, r, r, b, b, b, b}, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
