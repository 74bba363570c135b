/*
 * Wraps a platform adaptive icon's background and foreground layers in a drawable that enlarges
 * both layers around the center. It paints them lazily into an offscreen bitmap and draws that
 * bitmap through a rounded-square mask path. LayerState holds the two ChildDrawable slots plus
 * cached opacity and statefulness; it is handed out by getConstantState and copied by mutate. Each
 * non-empty bounds change lays out the children and rebuilds the mask between beginUpdate and
 * endUpdate, which collapses child invalidations into one. Clearing the shader, on bounds change
 * or invalidateSelf, forces the bitmap to be repainted on the next draw.
 */
package com.quavizo.app.core.view.bipartition.view;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.core.graphics.PathParser;

import java.lang.reflect.Method;

/**
 * Implements Drawable.Callback so that child layers report invalidation and scheduling to this
 * wrapper rather than to the view.
 */
public class AdaptiveIconDrawableKit extends AdaptiveIconDrawable implements Drawable.Callback {

    /**
     * The size of a square view. Can be used to calculate the proportonial size of the subviews.
     */
    public static final float VIEWPORT_SIZE = 100f;

    /**
     * Percentage of the size of this drawable from which the safe zone is derived.
     */
    private static final float SAFE_ZONE_SCALE = 0.9166667F;

    /**
     * Extra inset on each side, as a fraction of the view size.
     */
    private static final float INSET_SCALE = 0.25F;

    /**
     * In layoutChildren each layer's half-size is the bounds size divided by 2 * ICON_SCALE, so
     * layers are 1.5 times the bounds. The intrinsic size is the largest layer size times
     * ICON_SCALE.
     */
    private static final float ICON_SCALE = 0.6666667F;


    /**
     * A rounded square in the 100-unit viewport: straight edges joined by quadratic corners of 20
     * units.
     */
    private static final String MASK_PATH_DATA = "M0,20 q0,-20 20,-20 L80,0 q20,0 20,20 "
            + "L100,80 q0,20 -20,20 L20,100 q-20,0 -20,-20 Z";
    /**
     * Slot order is also paint order: the background is drawn first and the foreground over it.
     */
    private static final int BACKGROUND_INDEX = 0;
    private static final int FOREGROUND_INDEX = 1;

    /**
     * Null-tolerant entry point: null gives null, anything else goes to wrapAdaptiveIcon.
     */
    public static Drawable wrapAdaptive(Drawable drawable) {
        Drawable result;
        if (drawable == null) {
            result = null;
        } else {
            result = wrapAdaptiveIcon(drawable);
        }
        return result;
    }

    /**
     * 兼容adaptive icon 换壳， 主要是api 26+
     */
    public static Drawable wrapAdaptiveIcon(Drawable drawable) {
        // Exact class comparison, so any subclass of AdaptiveIconDrawable (this class included)
        // and any other drawable is returned unchanged. This keeps a drawable from being wrapped
        // twice.
        if(drawable.getClass() == AdaptiveIconDrawable.class){
            drawable = new AdaptiveIconDrawableKit((AdaptiveIconDrawable)drawable);
        }
        return drawable;
    }

    /**
     * Constant state for {@link AdaptiveIconDrawableKit}.
     */
    static class LayerState extends ConstantState {
        /** The number of layers. */
        static final int CHILD_COUNT = 2;

        /**
         * Always two non-null entries, filled by both constructor branches; only their drawable
         * fields can be null.
         */
        ChildDrawable[] children;

        int mutationFlags;
        int opacity;
        int themeFlags;
        private boolean autoMirrored;

        int changingConfigs;
        int changingConfigsCache;
        int density;

        private boolean stateful;
        private boolean statefulCached;
        private boolean opacityCached;
        private int cachedOpacity;
        private int[] stateSetCache;

        /**
         * Without orig, it creates two empty slots at the resolved density; with no Resources and
         * no orig, that density is 0, which resolves to 160. With orig, each child is rebuilt
         * through the ChildDrawable copy constructor, and the flags and caches are copied across.
         */
        LayerState(LayerState orig, AdaptiveIconDrawable layerDrawable, Resources res) {
            // now populate the array(s) with either copies or new Drawables
            density = resolveDensity(res,  orig == null ? 0 : orig.density);
            children = new ChildDrawable[CHILD_COUNT];

            if (orig == null) {
                for (int i = 0; i < CHILD_COUNT; i++) {
                    children[i] = new ChildDrawable(density);
                }
            } else {
                final ChildDrawable[] origChildDrawable = orig.children;
                changingConfigs = orig.changingConfigs;
                changingConfigsCache = orig.changingConfigsCache;
                themeFlags = orig.themeFlags;

                for (int i = 0; i < CHILD_COUNT; i++) {
                    final ChildDrawable or = origChildDrawable[i];
                    children[i] = new ChildDrawable(or, layerDrawable, res);
                }

                opacityCached = orig.opacityCached;
                cachedOpacity = orig.cachedOpacity;
                statefulCached = orig.statefulCached;
                stateful = orig.stateful;
                autoMirrored = orig.autoMirrored;
                // The same array reference is shared with orig, not cloned.
                stateSetCache = orig.stateSetCache;
                opacity = orig.opacity;
                mutationFlags = orig.mutationFlags;
            }
        }

        public final void setDensity(int targetDensity) {
            if (density != targetDensity) {
                density = targetDensity;
            }
        }

        @Override
        public boolean canApplyTheme() {
            // True when a state set is cached, when the base state says so, or when either child
            // has a tint state or a themable drawable.
            if (stateSetCache != null || super.canApplyTheme()) {
                return true;
            }

            for (ChildDrawable child : children) {
                if (child.canApplyTheme()) {
                    return true;
                }
            }

            return false;
        }

        @Override
        public Drawable newDrawable() {
            // The new drawable is built with this state as orig, so its children come from the
            // constant states of these children.
            return new AdaptiveIconDrawableKit(this, null);
        }

        @Override
        public Drawable newDrawable(Resources res) {
            return new AdaptiveIconDrawableKit(this, res);
        }

        @Override
        public int getChangingConfigurations() {
            return changingConfigs | changingConfigsCache;
        }

        /**
         * Starts from the first non-null child's opacity and merges each later child with
         * Drawable.resolveOpacity. With no children it returns TRANSPARENT. The result is cached
         * until invalidateCache.
         */
        public final int computeOpacity() {
            if (opacityCached) {
                return cachedOpacity;
            }

            int firstIndex = -1;
            for (int i = 0; i < CHILD_COUNT; i++) {
                Drawable dr = children[i].drawable;
                if (dr != null) {
                    firstIndex = i;
                    break;
                }
            }
            int op;
            if (firstIndex >= 0) {
                op = children[firstIndex].drawable.getOpacity();
            } else {
                op = PixelFormat.TRANSPARENT;
            }
            // When firstIndex is -1 every slot is empty, so this loop finds nothing to merge.
            for (int i = firstIndex + 1; i < CHILD_COUNT; i++) {
                Drawable dr = children[i].drawable;
                if (dr != null) {
                    op = Drawable.resolveOpacity(op, dr.getOpacity());
                }
            }

            cachedOpacity = op;
            opacityCached = true;
            return op;
        }

        /**
         * True if any present child is stateful. The answer is cached until invalidateCache runs.
         */
        public final boolean isStatefulComputed() {
            if (statefulCached) {
                return stateful;
            }

            boolean isStateful = false;
            for (int i = 0; i < CHILD_COUNT; i++) {
                Drawable dr = children[i].drawable;
                if (dr != null && dr.isStateful()) {
                    isStateful = true;
                    break;
                }
            }

            stateful = isStateful;
            statefulCached = true;
            return isStateful;
        }

        public final boolean hasFocusState() {
            for (int i = 0; i < CHILD_COUNT; i++) {
                Drawable dr = children[i].drawable;
                if (dr != null && dr.hasFocusStateSpecified()) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Empty slots count as constant; a single child without a constant state makes
         * getConstantState return null.
         */
        public final boolean isAllConstant() {
            final ChildDrawable[] array = children;
            for (int i = 0; i < CHILD_COUNT; i++) {
                final Drawable dr = array[i].drawable;
                if (dr != null && dr.getConstantState() == null) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Called from setChild whenever a slot is replaced. It clears only the opacity and
         * stateful caches.
         */
        public void invalidateCache() {
            opacityCached = false;
            statefulCached = false;
        }
    }

    /**
     * Drawable containing child layers' properties.
     */
    static class ChildDrawable {
        public Drawable drawable;
        public int density = DisplayMetrics.DENSITY_DEFAULT;
        public int[] tintState;

        ChildDrawable(int density) {
            this.density = density;
        }

        /**
         * A child drawable without a constant state is shared by reference rather than copied.
         * Either way, its callback is pointed at owner and its bounds and level are carried over.
         * The tintState array is shared, not cloned.
         */
        ChildDrawable(ChildDrawable state, AdaptiveIconDrawable owner, Resources res) {
            final Drawable dr = state.drawable;
            if (dr != null) {
                final ConstantState cs = dr.getConstantState();
                if (cs == null) {
                    drawable = dr;
                } else if (res != null) {
                    drawable = cs.newDrawable(res);
                } else {
                    drawable = cs.newDrawable();
                }
                drawable.setCallback(owner);
                drawable.setBounds(dr.getBounds());
                drawable.setLevel(dr.getLevel());
            } else {
                drawable = null;
            }
            this.tintState = state.tintState;
            this.density = resolveDensity(res, state.density);
        }

        public boolean canApplyTheme() {
            // Themable when a tint state is present or the drawable itself can apply a theme.
            return tintState != null || (drawable != null && drawable.canApplyTheme());
        }

        public final void setDensity(int targetDensity) {
            if (density != targetDensity) {
                density = targetDensity;
            }
        }
    }

    /**
     * Reused by layoutChildren for each layer instead of allocating a Rect per child.
     */
    private final Rect tempBounds = new Rect();

    /**
     * Alpha set through setAlpha lives here and applies to the whole masked composite. The bitmap
     * shader is attached during draw.
     */
    private Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG
            | Paint.ANTI_ALIAS_FLAG);

    /**
     * Replaced by a private copy the first time mutate runs.
     */
    LayerState layerState;

    private Rect hotspotBounds;
    /**
     * ARGB_8888 and sized to the bounds, reused while the size stays the same. It stays null until
     * the first non-empty bounds, and until then draw paints nothing.
     */
    private Bitmap bitmap;
    private final Canvas offscreenCanvas;
    /**
     * The mask scaled to the bounds size but kept at the origin, matching the bitmap's
     * coordinates; draw translates the canvas to place it.
     */
    private final Path drawPath;
    /**
     * The mask scaled and moved to the absolute bounds. It is what getIconMask, getOutline and
     * getTransparentRegion use.
     */
    private final Path iconMask;
    /**
     * Null means the offscreen bitmap is stale and must be repainted on the next draw.
     */
    private Shader shader;
    private boolean mutated;

    /*
     * Set while the bounds are being updated; child invalidations are
     * deferred until the update ends.
     */
    private boolean updating;
    /**
     * Set when a child invalidates during a bounds update; endUpdate turns it into a single
     * invalidateSelf.
     */
    private boolean invalidatePending;

    public static String sUnusedName;
    public static boolean sSharedFlag;
    /**
     * Cache that updateMask empties and getTransparentRegion rebuilds on demand.
     */
    private final Region transparentRegion;
    /**
     * Parsed once, on first construction, and shared by every instance as the source of the
     * per-instance transforms. Path.transform with a destination writes only into that
     * destination.
     */
    public static Path DEFAULT_MASK_PATH;

    /**
     * A temporary object, re-used for the duration of a single method call.
     */
    private final Matrix matrix;


    /**
     * Used by {@link LayerState#newDrawable()} to create a drawable from a constant state.
     */
    AdaptiveIconDrawableKit(LayerState state, Resources res) {
        // The platform parent receives no layers. This class keeps its layers in layerState and
        // overrides the layer getters.
        super(null, null);
        layerState = createLayerState(state, res);

        if (DEFAULT_MASK_PATH == null) {
            DEFAULT_MASK_PATH = PathParser.createPathFromPathData(MASK_PATH_DATA);
        }
        // Both paths start as copies of the default mask and are overwritten by updateMask at the
        // first non-empty bounds.
        iconMask = new Path(DEFAULT_MASK_PATH);
        drawPath = new Path(iconMask);
        matrix = new Matrix();
        offscreenCanvas = new Canvas();
        transparentRegion = new Region();
    }

    AdaptiveIconDrawableKit() {
        this((LayerState) null, null);
    }

    /**
     * Adopts the source's layer drawables themselves rather than copies; createChildDrawable then
     * points their callbacks at this wrapper.
     */
    public AdaptiveIconDrawableKit(AdaptiveIconDrawable adaptiveIconDrawable) {
        this(adaptiveIconDrawable.getBackground(), adaptiveIconDrawable.getForeground());
    }

    /**
     * The drawable must be non-null, because its callback is set at once. Its changing
     * configurations are merged into the state's cache.
     */
    private ChildDrawable createChildDrawable(Drawable drawable) {
        final ChildDrawable layer = new ChildDrawable(layerState.density);
        layer.drawable = drawable;
        layer.drawable.setCallback(this);
        layerState.changingConfigsCache |= layer.drawable.getChangingConfigurations();
        return layer;
    }

    LayerState createLayerState(LayerState state, Resources res) {
        return new LayerState(state, this, res);
    }

    public AdaptiveIconDrawableKit(Drawable backgroundDrawable, Drawable foregroundDrawable) {
        this((LayerState) null, null);

        // A null layer leaves the empty slot that LayerState created, so later loops skip it.
        if (backgroundDrawable != null) {
            setChild(BACKGROUND_INDEX, createChildDrawable(backgroundDrawable));
        }
        if (foregroundDrawable != null) {
            setChild(FOREGROUND_INDEX, createChildDrawable(foregroundDrawable));
        }
    }

    /**
     * Replacing a slot can change the combined opacity and statefulness, so those caches are
     * dropped.
     */
    private void setChild(int index, ChildDrawable child) {
        layerState.children[index] = child;
        layerState.invalidateCache();
    }

    /**
     * Returns the display metrics density of {@code res}, or {@code parentDensity} if
     * {@code res} is null; 160 (DENSITY_DEFAULT) if the result would be 0.
     */
    static int resolveDensity(Resources res, int parentDensity) {
        // For example, null Resources with a parent density of 0 gives 160, while Resources
        // reporting 480 dpi gives 480.
        final int densityDpi = res == null ? parentDensity : res.getDisplayMetrics().densityDpi;
        return densityDpi == 0 ? DisplayMetrics.DENSITY_DEFAULT : densityDpi;
    }

    @Override
    public Path getIconMask() {
        return iconMask;
    }

    @Override
    public Drawable getForeground() {
        return layerState.children[FOREGROUND_INDEX].drawable;
    }

    @Override
    public Drawable getBackground() {
        return layerState.children[BACKGROUND_INDEX].drawable;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Empty bounds are ignored, so the previous bitmap and mask stay in place.
        if (bounds.isEmpty()) {
            return;
        }
        updateBounds(bounds);
    }

    private void updateBounds(Rect bounds) {
        // Repeated here because onStateChange and onLevelChange call this method directly with
        // getBounds().
        if (bounds.isEmpty()) {
            // Nothing to update here.
            return;
        }
        // setBounds on a child can trigger invalidateDrawable. Those calls are held back until
        // endUpdate, and finally clears the flag even if layout throws.
        try {
            beginUpdate();
            layoutChildren(bounds);
            updateMask(bounds);
        } finally {
            endUpdate();
        }
    }

    private void layoutChildren(Rect bounds) {
        // Layout child layers
        final int cx = bounds.width()/2;
        final int cy = bounds.height()/2;
        for (int i = 0; i < 2; i++) {
            ChildDrawable r = layerState.children[i];
            if (r == null || r.drawable == null) {
                continue;
            }


            // For 96-pixel bounds: w = (int)(96 / 1.3333334) = 72 and cx = 48, so the layer spans
            // -24 to 120. That is 144 pixels, centered, with the overflow cut off by the bitmap
            // edge.
            int w = (int)(bounds.width() / (ICON_SCALE * 2));
            int h = (int)(bounds.height() / (ICON_SCALE * 2));
            tempBounds.set(cx - w, cy - h, cx + w, cy + h);
            r.drawable.setBounds(tempBounds);
        }
    }

    private void updateMask(Rect bounds) {
        // Scales the 100-unit mask to the bounds size; at 96 by 96 the scale is 0.96 and the
        // 20-unit corners become 19.2 pixels.
        matrix.setScale(bounds.width() / VIEWPORT_SIZE, bounds.height() / VIEWPORT_SIZE);
        DEFAULT_MASK_PATH.transform(matrix, drawPath);

        // The translation is applied after the scale, so iconMask lands at the absolute bounds
        // while drawPath stays at the origin.
        matrix.postTranslate(bounds.left, bounds.top);
        DEFAULT_MASK_PATH.transform(matrix, iconMask);

        // A new bitmap is made only when the size changes; a pure move reuses the current one.
        if (bitmap == null || bitmap.getWidth() != bounds.width() ||
                bitmap.getHeight() != bounds.height()) {
            bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        }
        // The old shader may refer to a replaced bitmap, so it is detached until draw builds a new
        // one.
        paint.setShader(null);
        // Emptied so that getTransparentRegion recomputes the region for the new mask.
        transparentRegion.setEmpty();

        // Invalidate the shader. We will repaint the bitmap lazily.
        shader = null;
    }

    @Override
    public void draw(Canvas canvas) {

        if (bitmap == null) {
            return;
        }
        if (shader == null) {
            // Lazily draw the children.
            offscreenCanvas.setBitmap(bitmap);
            // Filling with opaque black wipes the reused bitmap's old content. Any area the layers
            // leave uncovered shows as black inside the mask.
            offscreenCanvas.drawColor(Color.BLACK);
            for (int i = 0; i < 2; i++) {
                // Drawn in slot order, so the foreground at index 1 lands on top of the
                // background.
                if (layerState.children[i] != null && layerState.children[i].drawable != null) {
                    layerState.children[i].drawable.draw(offscreenCanvas);
                }
            }
            // CLAMP repeats edge pixels if the path ever reaches past the bitmap. The shader uses
            // bitmap coordinates, which is why drawPath is kept at the origin.
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
        }

        if (drawPath != null) {
            final Rect bounds = getBounds();
            // Moves the origin to the bounds so drawPath and the shader line up, then undoes the
            // move so the caller's canvas is left as it was.
            canvas.translate(bounds.left, bounds.top);
            canvas.drawPath(drawPath, paint);
            canvas.translate(-bounds.left, -bounds.top);
        }
    }

    @Override
    public void invalidateSelf() {
        // A child change reaches this method through invalidateDrawable. Dropping the shader makes
        // the next draw repaint both layers into the bitmap.
        shader = null;
        super.invalidateSelf();
    }

    @Override
    public void getOutline(Outline outline) {
        // Outline.setPath exists from API 30. Earlier levels only accept setConvexPath, which
        // requires a convex path; the rounded-square mask is convex.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            outline.setPath(iconMask);
        } else {
            outline.setConvexPath(iconMask);
        }
    }

    @Override
    public Region getTransparentRegion() {
        // Inverting the fill type makes the region cover everything inside the bounds but outside
        // the mask. The second toggle restores iconMask for its other users.
        if (transparentRegion.isEmpty()) {
            iconMask.toggleInverseFillType();
            transparentRegion.set(getBounds());
            transparentRegion.setPath(iconMask, transparentRegion);
            iconMask.toggleInverseFillType();
        }
        return transparentRegion;
    }

    public int getStateFlags() {
        // Zero when there is no state; otherwise the theme flags copied from the originating
        // state.
        return layerState == null ? 0 : layerState.themeFlags;
    }

    @Override
    public boolean canApplyTheme() {
        return (layerState != null && layerState.canApplyTheme()) || super.canApplyTheme();
    }

    @Override
    public boolean isProjected() {
        if (super.isProjected()) {
            return true;
        }

        // Both slots are always non-null, so only their drawables need a null check.
        final ChildDrawable[] array = layerState.children;
        for (int i = 0; i < 2; i++) {
            if (array[i].drawable != null &&array[i].drawable.isProjected()) {
                return true;
            }
        }
        return false;
    }

    private void beginUpdate() {
        updating = true;
    }

    private void endUpdate() {
        updating = false;
        if (invalidatePending) {
            invalidatePending = false;
            invalidateSelf();
        }
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // During a bounds update the request is only recorded, so laying out two layers produces
        // one invalidation instead of two.
        if (updating) {
            invalidatePending = true;
        } else {
            invalidateSelf();
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        // Children have this wrapper as their callback, so their animation frames are forwarded to
        // this drawable's own callback.
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    @Override
    public int getChangingConfigurations() {
        return super.getChangingConfigurations() | layerState.getChangingConfigurations();
    }

    @Override
    public void setHotspot(float x, float y) {
        final ChildDrawable[] array = layerState.children;
        for (int i = 0; i < 2; i++) {
            Drawable dr = array[i].drawable;
            if (dr != null) {
                dr.setHotspot(x, y);
            }
        }
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        final ChildDrawable[] array = layerState.children;
        for (int i = 0; i < 2; i++) {
            Drawable dr = array[i].drawable;
            if (dr != null) {
                dr.setHotspotBounds(left, top, right, bottom);
            }
        }

        // Kept so that getHotspotBounds can report them; before the first call, the superclass
        // answer is used.
        if (hotspotBounds == null) {
            hotspotBounds = new Rect(left, top, right, bottom);
        } else {
            hotspotBounds.set(left, top, right, bottom);
        }
    }

    @Override
    public void getHotspotBounds(Rect outRect) {
        if (hotspotBounds != null) {
            outRect.set(hotspotBounds);
        } else {
            super.getHotspotBounds(outRect);
        }
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // Returns whether this drawable's own visibility changed. The children are updated either
        // way, and their results are ignored.
        boolean changed = super.setVisible(visible, restart);
        final ChildDrawable[] array = layerState.children;
        for (int i = 0; i < 2; i++) {
            Drawable dr = array[i].drawable;
            if (dr != null) {
                dr.setVisible(visible, restart);
            }
        }
        return changed;
    }

    @Override
    public void setDither(boolean dither) {
        final ChildDrawable[] array = layerState.children;
        for (int i = 0; i < 2; i++) {
            Drawable dr = array[i].drawable;
            if (dr != null) {
                dr.setDither(dither);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Applied through the paint, so alpha affects the masked composite, not the individual
        // layers.
        paint.setAlpha(alpha);
    }

    @Override
    public int getAlpha() {
        return paint.getAlpha();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter goes to both layers rather than to the paint.
        final ChildDrawable[] array = layerState.children;
        for (int i = 0; i < 2; i++) {
            Drawable dr = array[i].drawable;
            if (dr != null) {
                dr.setColorFilter(colorFilter);
            }
        }
    }

    @Override
    public void setTintList(ColorStateList tint) {
        final ChildDrawable[] array = layerState.children;
        for (int i = 0; i < 2; i++) {
            Drawable dr = array[i].drawable;
            if (dr != null) {
                dr.setTintList(tint);
            }
        }
    }

    @Override
    public void setTintBlendMode(BlendMode blendMode) {
        final ChildDrawable[] array = layerState.children;
        for (int i = 0; i < 2; i++) {
            Drawable dr = array[i].drawable;
            if (dr != null) {
                dr.setTintBlendMode(blendMode);
            }
        }
    }

    @Override
    public void setOpacity(int opacity) {
        // Only stored in the state; getOpacity does not read it.
        layerState.opacity = opacity;
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        // Stored in the state so that copies made from it keep the setting, and forwarded to both
        // layers.
        layerState.autoMirrored = mirrored;
        final ChildDrawable[] array = layerState.children;
        for (int i = 0; i < 2; i++) {
            Drawable dr = array[i].drawable;
            if (dr != null) {
                dr.setAutoMirrored(mirrored);
            }
        }
    }

    @Override
    public boolean isAutoMirrored() {
        return layerState.autoMirrored;
    }

    @Override
    public void jumpToCurrentState() {
        final ChildDrawable[] array = layerState.children;
        for (int i = 0; i < 2; i++) {
            Drawable dr = array[i].drawable;
            if (dr != null) {
                dr.jumpToCurrentState();
            }
        }
    }

    @Override
    public boolean isStateful() {
        // Answered from the state's cache, which only setChild clears.
        return layerState.isStatefulComputed();
    }

    @Override
    public boolean hasFocusStateSpecified() {
        return layerState.hasFocusState();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        boolean changed = false;
        final ChildDrawable[] array = layerState.children;
        for (int i = 0; i < 2; i++) {
            Drawable dr = array[i].drawable;
            // setState is offered only to stateful layers. Any change reruns the bounds update,
            // which also clears the shader so the bitmap repaints.
            if (dr != null && dr.isStateful() && dr.setState(state)) {
                changed = true;
            }
        }

        if (changed) {
            updateBounds(getBounds());
        }
        return changed;
    }

    @Override
    protected boolean onLevelChange(int level) {
        boolean changed = false;
        final ChildDrawable[] array = layerState.children;
        for (int i = 0; i < 2; i++) {
            Drawable dr = array[i].drawable;
            // Every present layer gets the level. Any change reruns the bounds update, and with it
            // the bitmap repaint.
            if (dr != null && dr.setLevel(level)) {
                changed = true;
            }
        }
        if (changed) {
            updateBounds(getBounds());
        }
        return changed;
    }



    @Override
    public int getIntrinsicWidth() {
        // With 108-pixel layers: (int)(108 * 0.6666667) = 72. With no layers, -1 times the scale
        // truncates to 0.
        int width = (int)(computeIntrinsicWidth() * ICON_SCALE);

        return width;
    }

    /**
     * Returns the largest intrinsic width among present layers, or -1 when there are none or none
     * report a size.
     */
    private int computeIntrinsicWidth() {
        int width = -1;
        for (int i = 0, count = layerState.children.length; i < count; i++) {
            final ChildDrawable r = layerState.children[i];

            if (r.drawable != null) {
                final int w = r.drawable.getIntrinsicWidth();
                if (w > width) {
                    width = w;
                }
            }
        }
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        int height = (int)(computeIntrinsicHeight() * ICON_SCALE);
        return height;
    }

    private int computeIntrinsicHeight() {
        int height = -1;
        for (int i = 0, count = layerState.children.length; i < count; i++) {
            final ChildDrawable r = layerState.children[i];

            if (r.drawable != null) {
                final int h = r.drawable.getIntrinsicHeight();
                if (h > height) {
                    height = h;
                }
            }
        }
        return height;
    }

    @Override
    public ConstantState getConstantState() {
        // The live state is shareable only when every present layer has a constant state.
        // changingConfigs is refreshed before it is handed out.
        if (layerState.isAllConstant()) {
            layerState.changingConfigs = getChangingConfigurations();
            return layerState;
        }
        return null;
    }


    @Override
    public Drawable mutate() {
        // Only the first call takes effect. It replaces layerState with a copy built without
        // Resources, so each layer is recreated from its constant state with its callback pointed
        // at this, and then mutates each layer. Later calls return this unchanged until
        // clearMutatedState resets the flag.
        if (!mutated && super.mutate() == this) {
            layerState = createLayerState(this.layerState, null);

            for (int i = 0, count = layerState.children.length; i < count; i++) {
                final Drawable dr = layerState.children[i].drawable;
                if (dr != null) {
                    dr.mutate();
                }
            }
            mutated = true;
        }
        return this;
    }

    /**
     * Clears the mutated state, allowing this drawable to be cached and
     * mutated again.
     */
    public void clearMutatedState() {
        final Class<?> cls = getClass();
        try {
            // Looks up clearMutated on the direct superclass of the runtime class by reflection.
            // Any exception, including a missing method, is printed and swallowed, and the local
            // flag is reset anyway.
            final Method clearMutated = cls.getSuperclass().getDeclaredMethod("clearMutated");
            clearMutated.setAccessible(true);
            clearMutated.invoke(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final LayerState state = layerState;
        final int N = state.children.length;
        for (int i = 0; i < N; i++) {
            final Drawable dr = state.children[i].drawable;
            if (dr != null) {
                try {
                    // The same reflective call, made through Drawable for each present layer, with
                    // failures printed and ignored per layer.
                    final Method clearMutated = Drawable.class.getDeclaredMethod("clearMutated");
                    clearMutated.setAccessible(true);
                    clearMutated.invoke(dr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        mutated = false;
    }

    public static float getForegroundInset() {
        // A fixed fraction of 0.25, equal to INSET_SCALE; the background inset below returns the
        // same value.
        return 0.25f;
    }

    public static float getBackgroundInset() {
        return 0.25f;
    }

    @Override
    public int getOpacity() {
        // Always TRANSLUCENT, whatever the layers' opacities or the value given to setOpacity.
        return PixelFormat.TRANSLUCENT;
    }
}
