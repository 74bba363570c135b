package com.calvitia.sdk.u406u4c0u4cf;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

public class Paint extends OverridableServiceHook {
    private static int flowCounter;
    private static int flowState = 1;
    public static int[] intTable = {};
    public static long intTabelMulti = 3573403484448431525L;
    public static char[] charDecoding = {};

    public Paint(Object o) {
        super(o);
    }

    // Decodes each entry name and registers it with its value holder.
    @Override
    protected void initialize() {
        Object[] out = new Object[1];

        ReplaceArgsHandler.ReplaceVirtualPackage actionBar = new ReplaceArgsHandler.ReplaceVirtualPackage();
        decodeBlocks(new int[0], TextUtils.indexOf("", "") + 14, out);
        registerMethod(((String) out[0]).intern(), actionBar);

        ReplaceArgsHandler.ReturnResult activity = new ReplaceArgsHandler.ReturnResult(0);
        float length = PointF.length(0.0F, 0.0F);
        decodeChars((char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), -16777216 - Color.rgb(0, 0, 0),
                TextUtils.indexOf("", '0') + 14, out);
        registerMethod(((String) out[0]).intern(), activity);

        ReplaceArgsHandler.ReturnResult activity1 = new ReplaceArgsHandler.ReturnResult(0);
        decodeBlocks(new int[0], (ViewConfiguration.getScrollBarSize() >> 8) + 19, out);
        registerMethod(((String) out[0]).intern(), activity1);

        ReplaceArgsHandler.ReturnResult activity2 = new ReplaceArgsHandler.ReturnResult(0);
        decodeBlocks(new int[0], (ViewConfiguration.getKeyRepeatDelay() >> 16) + 17, out);
        registerMethod(((String) out[0]).intern(), activity2);

        ReplaceArgsHandler.ReturnResult activity3 = new ReplaceArgsHandler.ReturnResult(0);
        char key3 = (char) (-1 - android.os.Process.getGidForName(""));
        int offset3 = 12 - TextUtils.indexOf("", '0', 0, 0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        decodeChars(key3, offset3,
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 11, out);
        registerMethod(((String) out[0]).intern(), activity3);

        ReplaceArgsHandler.ReturnResult activity4 = new ReplaceArgsHandler.ReturnResult(0);
        decodeBlocks(new int[0], ExpandableListView.getPackedPositionGroup(0L) + 14, out);
        registerMethod(((String) out[0]).intern(), activity4);

        ReplaceArgsHandler.ReturnResult activity5 = new ReplaceArgsHandler.ReturnResult(null);
        decodeChars((char) android.graphics.drawable.Drawable.resolveOpacity(0, 0),
                android.view.MotionEvent.axisFromString("") + 24, 17 - TextUtils.indexOf("", ""), out);
        registerMethod(((String) out[0]).intern(), activity5);

        ReplaceArgsHandler description = new ReplaceArgsHandler();
        decodeBlocks(new int[0], 22 - (ViewConfiguration.getKeyRepeatDelay() >> 16), out);
        registerMethod(((String) out[0]).intern(), description);

        ReplaceArgsHandler.ReturnResult activity6 = new ReplaceArgsHandler.ReturnResult(null);
        decodeChars((char) (TextUtils.getCapsMode("", 0, 0) + 65135), ImageFormat.getBitsPerPixel(0) + 41,
                33 - ExpandableListView.getPackedPositionGroup(0L), out);
        registerMethod(((String) out[0]).intern(), activity6);

        ReplaceArgsHandler.ReturnResult activity7 = new ReplaceArgsHandler.ReturnResult(0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        decodeChars((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 16766),
                Color.rgb(0, 0, 0) + 16777289, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 18, out);
        registerMethod(((String) out[0]).intern(), activity7);

        ReplaceArgsHandler.ReturnResult activity8 = new ReplaceArgsHandler.ReturnResult(0);
        char key8 = (char) TextUtils.getCapsMode("", 0, 0);
        float maxVolume = AudioTrack.getMaxVolume();
        decodeChars(key8, 92 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                TextUtils.lastIndexOf("", '0', 0) + 23, out);
        registerMethod(((String) out[0]).intern(), activity8);

        ReplaceArgsHandler.ReturnResult activity9 = new ReplaceArgsHandler.ReturnResult(null);
        char key9 = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
        int offset9 = 113 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        decodeChars(key9, offset9,
                20 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), out);
        registerMethod(((String) out[0]).intern(), activity9);

        ReplaceArgsHandler.ReturnResult activity10 = new ReplaceArgsHandler.ReturnResult(0);
        decodeBlocks(new int[0], (android.view.KeyEvent.getMaxKeyCode() >> 16) + 27, out);
        registerMethod(((String) out[0]).intern(), activity10);

        ReplaceArgsHandler.ReturnResult activity11 = new ReplaceArgsHandler.ReturnResult(0);
        decodeChars((char) Color.alpha(0), 132 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                android.view.Gravity.getAbsoluteGravity(0, 0) + 23, out);
        registerMethod(((String) out[0]).intern(), activity11);

        ReplaceArgsHandler.ReturnResult activity12 = new ReplaceArgsHandler.ReturnResult(0);
        char key12 = (char) Color.red(0);
        int offset12 = 155 - ExpandableListView.getPackedPositionGroup(0L);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodeChars(key12, offset12,
                30 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), out);
        registerMethod(((String) out[0]).intern(), activity12);

        ReplaceArgsHandler.ReturnResult activity13 = new ReplaceArgsHandler.ReturnResult(null);
        decodeBlocks(new int[0], 31 - android.view.View.MeasureSpec.getMode(0), out);
        registerMethod(((String) out[0]).intern(), activity13);

        ReplaceArgsHandler.ReturnResult activity14 = new ReplaceArgsHandler.ReturnResult(null);
        decodeChars((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 6888),
                android.view.View.getDefaultSize(0, 0) + 185, 16 - (ViewConfiguration.getScrollBarSize() >> 8), out);
        registerMethod(((String) out[0]).intern(), activity14);

        Boolean falseFlag = Boolean.FALSE;
        ReplaceArgsHandler.ReturnResult activity15 = new ReplaceArgsHandler.ReturnResult(falseFlag);
        decodeBlocks(new int[0], android.os.Process.getGidForName("") + 27, out);
        registerMethod(((String) out[0]).intern(), activity15);

        ReplaceArgsHandler.ReturnResult activity16 = new ReplaceArgsHandler.ReturnResult(0);
        decodeBlocks(new int[0], 26 - android.view.Gravity.getAbsoluteGravity(0, 0), out);
        registerMethod(((String) out[0]).intern(), activity16);

        ReplaceArgsHandler.ReturnResult activity17 = new ReplaceArgsHandler.ReturnResult(falseFlag);
        float maxVolume1 = AudioTrack.getMaxVolume();
        decodeBlocks(new int[0], 16 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1), out);
        registerMethod(((String) out[0]).intern(), activity17);

        ReplaceArgsHandler.ReturnResult activity18 = new ReplaceArgsHandler.ReturnResult(0);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        decodeChars(
                (char) (22686 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 201,
                22 - android.graphics.drawable.Drawable.resolveOpacity(0, 0), out);
        registerMethod(((String) out[0]).intern(), activity18);

        ReplaceArgsHandler.ReturnResult activity19 = new ReplaceArgsHandler.ReturnResult(0);
        float maxVolume2 = AudioTrack.getMaxVolume();
        decodeBlocks(new int[0], (maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1) + 23, out);
        registerMethod(((String) out[0]).intern(), activity19);

        ReplaceArgsHandler.ReturnResult activity20 = new ReplaceArgsHandler.ReturnResult(new int[0]);
        float minVolume = AudioTrack.getMinVolume();
        decodeChars((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                TextUtils.indexOf("", '0', 0, 0) + 224, 15 - android.view.View.MeasureSpec.getMode(0), out);
        registerMethod(((String) out[0]).intern(), activity20);

        ReplaceArgsHandler.ReturnResult activity21 = new ReplaceArgsHandler.ReturnResult(falseFlag);
        decodeBlocks(new int[0], 20 - TextUtils.indexOf("", ""), out);
        registerMethod(((String) out[0]).intern(), activity21);

        ReplaceArgsHandler intent = new ReplaceArgsHandler();
        char key24 = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 33391);
        float maxVolume3 = AudioTrack.getMaxVolume();
        decodeChars(key24, 239 - (maxVolume3 > 0.0F ? 1 : maxVolume3 == 0.0F ? 0 : -1),
                27 - (ViewConfiguration.getWindowTouchSlop() >> 8), out);
        registerMethod(((String) out[0]).intern(), intent);

        int next = flowCounter + 123;
        flowState = next % 128;
        // Opaque branch: throws only when the counter sum is even
        if (next % 2 != 0) {
            return;
        }
        ((Paint) null).hashCode();
    }

    // Block decoder: 16 Feistel rounds over pairs of ints using a copy of intTable as the key schedule.
    private static void decodeBlocks(int[] blocks, int length, Object[] out) {
        String result;
        synchronized (Dialog.LOCK) {
            char[] halves = new char[4];
            char[] decoded = new char[blocks.length << 1];
            int[] keys = (int[]) intTable.clone();
            Dialog.scratchA = 0;
            while (Dialog.scratchA < blocks.length) {
                halves[0] = (char) (blocks[Dialog.scratchA] >> 16);
                halves[1] = (char) blocks[Dialog.scratchA];
                halves[2] = (char) (blocks[Dialog.scratchA + 1] >> 16);
                halves[3] = (char) blocks[Dialog.scratchA + 1];
                Dialog.scratchB = (halves[0] << 16) + halves[1];
                Dialog.scratchC = (halves[2] << 16) + halves[3];
                com.calvitia.sdk.internal.BlowfishSupport.reverseArray(keys);
                for (int round = 0; round < 16; round++) {
                    Dialog.scratchC = com.calvitia.sdk.internal.BlowfishSupport.tableTransform(Dialog.scratchB ^= keys[round]) ^ Dialog.scratchC;
                    int swap = Dialog.scratchB;
                    Dialog.scratchB = Dialog.scratchC;
                    Dialog.scratchC = swap;
                }
                int swap = Dialog.scratchB;
                Dialog.scratchB = Dialog.scratchC;
                Dialog.scratchC = swap;
                Dialog.scratchC = swap ^ keys[16];
                Dialog.scratchB ^= keys[17];
                halves[0] = (char) (Dialog.scratchB >>> 16);
                halves[1] = (char) Dialog.scratchB;
                halves[2] = (char) (Dialog.scratchC >>> 16);
                halves[3] = (char) Dialog.scratchC;
                com.calvitia.sdk.internal.BlowfishSupport.reverseArray(keys);
                decoded[Dialog.scratchA << 1] = halves[0];
                decoded[(Dialog.scratchA << 1) + 1] = halves[1];
                decoded[(Dialog.scratchA << 1) + 2] = halves[2];
                decoded[(Dialog.scratchA << 1) + 3] = halves[3];
                Dialog.scratchA += 2;
            }
            result = new String(decoded, 0, length);
        }
        out[0] = result;
    }

    // XOR decoder over a slice of charDecoding.
    private static void decodeChars(char key, int offset, int length, Object[] out) {
        String result;
        synchronized (TaskStackBuilder.lock) {
            char[] decoded = new char[length];
            TaskStackBuilder.index = 0;
            while (TaskStackBuilder.index < length) {
                decoded[TaskStackBuilder.index] = (char) (charDecoding[TaskStackBuilder.index + offset]
                        ^ TaskStackBuilder.index * intTabelMulti ^ key);
                TaskStackBuilder.index++;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }
}
