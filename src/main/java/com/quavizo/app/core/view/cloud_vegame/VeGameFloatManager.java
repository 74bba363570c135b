package com.quavizo.app.core.view.cloud_vegame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavizo.app.newproject.R;

/**
 * The floating button over a cloud game: the game's icon with the measured network delay. It can
 * be dragged and docks to the nearer side of the screen when let go; a tap reports to the
 * OnClick set. One float at a time, bound to the activity that asked for it.
 */
public class VeGameFloatManager {

    /** Docked on the left side. */
    public static final int DOCK_LEFT = 1;
    /** Docked on the right side. */
    public static final int DOCK_RIGHT = 2;

    private static VeGameFloatManager instance;

    private final Activity activity;
    private View floatView;
    private ImageView iconView;
    private TextView delayView;
    private OnClick onClick;
    private int dockSide = DOCK_LEFT;

    private VeGameFloatManager(Activity activity) {
        this.activity = activity;
    }

    public static VeGameFloatManager getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new VeGameFloatManager(activity);
        }
        return instance;
    }

    /** Makes the float view anew (docked on its side), replacing one made before. */
    @SuppressLint("ClickableViewAccessibility")
    public void initFloatView() {
        removeFloatView();
        floatView = LayoutInflater.from(activity).inflate(R.layout.layout_vegame_float, null);
        iconView = floatView.findViewById(R.id.iv_float_icon);
        delayView = floatView.findViewById(R.id.tv_float_delay);
        floatView.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onMyClick(v);
            }
        });
        floatView.setOnTouchListener(new DragListener());
        floatView.setVisibility(View.GONE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | (dockSide == DOCK_RIGHT ? Gravity.END : Gravity.START));
        ((ViewGroup) activity.getWindow().getDecorView()).addView(floatView, params);
    }

    public void setIcon(int resId) {
        if (iconView != null) {
            iconView.setImageResource(resId);
        }
    }

    public void setDelayText(String text) {
        if (delayView != null) {
            delayView.setText(text);
        }
    }

    public void showFloatView() {
        if (floatView != null) {
            floatView.setVisibility(View.VISIBLE);
        }
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /** The side the float is docked on: DOCK_LEFT or DOCK_RIGHT. */
    public int getDockSide() {
        return dockSide;
    }

    /** Removes the float of this activity. */
    public void release(Activity activity) {
        if (instance != null && instance.activity == activity) {
            instance.removeFloatView();
            instance = null;
        }
    }

    private void removeFloatView() {
        if (floatView != null && floatView.getParent() != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        floatView = null;
    }

    /** Moves the float with the finger; on release it docks to the nearer side, or a tap clicks. */
    private class DragListener implements View.OnTouchListener {
        private float downX;
        private float downY;
        private boolean moved;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX() - v.getTranslationX();
                    downY = event.getRawY() - v.getTranslationY();
                    moved = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!moved && Math.hypot(event.getRawX() - downX - v.getTranslationX(),
                            event.getRawY() - downY - v.getTranslationY())
                            <= ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
                        return true;
                    }
                    v.setTranslationX(event.getRawX() - downX);
                    v.setTranslationY(event.getRawY() - downY);
                    moved = true;
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!moved) {
                        v.performClick();
                        return true;
                    }
                    View parent = (View) v.getParent();
                    float centre = v.getX() + v.getWidth() / 2f;
                    dockSide = centre < parent.getWidth() / 2f ? DOCK_LEFT : DOCK_RIGHT;
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
                    params.gravity = Gravity.CENTER_VERTICAL | (dockSide == DOCK_RIGHT ? Gravity.END : Gravity.START);
                    v.setTranslationX(0);
                    v.setLayoutParams(params);
                    return true;
                default:
                    return false;
            }
        }
    }

    public interface OnClick {
        void onMyClick(View view);
    }
}
