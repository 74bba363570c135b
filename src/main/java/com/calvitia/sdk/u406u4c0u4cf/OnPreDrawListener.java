package com.calvitia.sdk.u406u4c0u4cf;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

public class OnPreDrawListener extends OverridableServiceHook {
    public static int key = 37;
    private static int flowSeed = 1;
    private static int flowState = 0;

    public OnPreDrawListener(Object target) {
        super(target);
    }

    @Override
    protected void initialize() {
        ReplaceArgsHandler.ReplaceVirtualPackage hook = new ReplaceArgsHandler.ReplaceVirtualPackage();
        Object[] name = new Object[1];
        decode(12 - View.MeasureSpec.makeMeasureSpec(0, 0), 6 - (android.os.Process.getThreadPriority(0) + 20 >> 6), "", 141 - (android.os.Process.myTid() >> 22), true, name);
        registerMethod(((String) name[0]).intern(), hook);
        hook = new ReplaceArgsHandler.ReplaceVirtualPackage();
        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
        name = new Object[1];
        decode(12 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1), MotionEvent.axisFromString("") + 11, "", 142 - View.resolveSize(0, 0), false, name);
        registerMethod(((String) name[0]).intern(), hook);
        hook = new ReplaceArgsHandler.ReplaceVirtualPackage();
        long elapsed = SystemClock.elapsedRealtime();
        long threadTime = SystemClock.currentThreadTimeMillis();
        name = new Object[1];
        decode(TextUtils.indexOf("", "") + 17, 7 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1), "", 142 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), true, name);
        registerMethod(((String) name[0]).intern(), hook);
        hook = new ReplaceArgsHandler.ReplaceVirtualPackage();
        float maxVolume = AudioTrack.getMaxVolume();
        groupPosition = ExpandableListView.getPackedPositionForGroup(0);
        name = new Object[1];
        decode(ExpandableListView.getPackedPositionChild(0L) + 18, 14 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1), "", 140 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1), true, name);
        registerMethod(((String) name[0]).intern(), hook);
        hook = new ReplaceArgsHandler.ReplaceVirtualPackage();
        float pointLength = PointF.length(0.0f, 0.0f);
        name = new Object[1];
        decode(MotionEvent.axisFromString("") + 15, (pointLength > 0.0f ? 1 : pointLength == 0.0f ? 0 : -1) + 7, "", ExpandableListView.getPackedPositionGroup(0L) + 140, false, name);
        registerMethod(((String) name[0]).intern(), hook);
        hook = new ReplaceArgsHandler.ReplaceVirtualPackage();
        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        name = new Object[1];
        decode(TextUtils.indexOf("", "", 0, 0) + 28, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 23, "", (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1) + 140, false, name);
        registerMethod(((String) name[0]).intern(), hook);
        hook = new ReplaceArgsHandler.ReplaceVirtualPackage();
        name = new Object[1];
        decode(20 - (ViewConfiguration.getFadingEdgeLength() >> 16), (ViewConfiguration.getEdgeSlop() >> 16) + 9, "", (ViewConfiguration.getFadingEdgeLength() >> 16) + 143, false, name);
        registerMethod(((String) name[0]).intern(), hook);
        hook = new ReplaceArgsHandler.ReplaceVirtualPackage();
        pointLength = PointF.length(0.0f, 0.0f);
        name = new Object[1];
        decode((pointLength > 0.0f ? 1 : pointLength == 0.0f ? 0 : -1) + 21, ExpandableListView.getPackedPositionChild(0L) + 10, "", 140 - View.MeasureSpec.getMode(0), true, name);
        registerMethod(((String) name[0]).intern(), hook);
        flowSeed = (flowState + 95) % 128;
    }

    private static void decode(int length, int rotation, String str, int offset, boolean reverse, Object[] out) {
        char[] chars = str == null ? null : str.toCharArray();
        synchronized (PictureInPictureParams.lock) {
            char[] decoded = new char[length];
            PictureInPictureParams.index = 0;
            while (PictureInPictureParams.index < length) {
                PictureInPictureParams.current = chars[PictureInPictureParams.index];
                char shifted = (char) (PictureInPictureParams.current + offset);
                decoded[PictureInPictureParams.index] = shifted;
                decoded[PictureInPictureParams.index] = (char) (shifted - key);
                PictureInPictureParams.index++;
            }
            // rotate left by the given amount
            if (rotation > 0) {
                PictureInPictureParams.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - PictureInPictureParams.shift, PictureInPictureParams.shift);
                System.arraycopy(copy, PictureInPictureParams.shift, decoded, 0, length - PictureInPictureParams.shift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                PictureInPictureParams.index = 0;
                while (PictureInPictureParams.index < length) {
                    reversed[PictureInPictureParams.index] = decoded[(length - PictureInPictureParams.index) - 1];
                    PictureInPictureParams.index++;
                }
                decoded = reversed;
            }
            out[0] = new String(decoded);
        }
    }
}
