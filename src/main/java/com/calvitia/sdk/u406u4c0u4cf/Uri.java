package com.calvitia.sdk.u406u4c0u4cf;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

public class Uri extends OverridableServiceHook {

    private static int counter;
    private static int counterState = 1;
    public static int[] key = {};
    public static char keyC = '\uf879';
    public static char keyD = '\u19d1';
    public static char keyE = '\u9b3e';
    public static char keyB = '\udf36';

    public Uri(Object object) {
        super(object);
    }

    @Override
    protected void initialize() {
        ReplaceArgsHandler.ReplaceVirtualPackage actionBar = new ReplaceArgsHandler.ReplaceVirtualPackage();
        int[] iArr = {};
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int i = 13 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] objArr = new Object[1];
        decryptBlocks(iArr, i, objArr);
        registerMethod(((String) objArr[0]).intern(), actionBar);
        ReplaceArgsHandler.ReplaceVirtualPackage actionBar2 = new ReplaceArgsHandler.ReplaceVirtualPackage();
        int[] iArr2 = {};
        int i2 = 15 - ExpandableListView.getPackedPositionGroup(0L);
        Object[] objArr2 = new Object[1];
        decryptBlocks(iArr2, i2, objArr2);
        registerMethod(((String) objArr2[0]).intern(), actionBar2);
        ReplaceArgsHandler.ReplaceVirtualPackage actionBar3 = new ReplaceArgsHandler.ReplaceVirtualPackage();
        int[] iArr3 = {};
        int i3 = ExpandableListView.getPackedPositionType(0L) + 20;
        Object[] objArr3 = new Object[1];
        decryptBlocks(iArr3, i3, objArr3);
        registerMethod(((String) objArr3[0]).intern(), actionBar3);
        ReplaceArgsHandler.ReplaceVirtualPackage actionBar4 = new ReplaceArgsHandler.ReplaceVirtualPackage();
        int i4 = 21 - Color.red(0);
        Object[] objArr4 = new Object[1];
        decryptPairs("", i4, objArr4);
        registerMethod(((String) objArr4[0]).intern(), actionBar4);
        ReplaceArgsHandler.ReplaceVirtualPackage actionBar5 = new ReplaceArgsHandler.ReplaceVirtualPackage();
        int[] iArr4 = {};
        int i5 = Color.green(0) + 14;
        Object[] objArr5 = new Object[1];
        decryptBlocks(iArr4, i5, objArr5);
        registerMethod(((String) objArr5[0]).intern(), actionBar5);
        ReplaceArgsHandler.ReplaceVirtualPackage actionBar6 = new ReplaceArgsHandler.ReplaceVirtualPackage();
        int i6 = 16 - android.view.View.MeasureSpec.getSize(0);
        Object[] objArr6 = new Object[1];
        decryptPairs("", i6, objArr6);
        registerMethod(((String) objArr6[0]).intern(), actionBar6);
        ReplaceArgsHandler.ReplaceVirtualPackage actionBar7 = new ReplaceArgsHandler.ReplaceVirtualPackage();
        int[] iArr5 = {};
        int i7 = 14 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] objArr7 = new Object[1];
        decryptBlocks(iArr5, i7, objArr7);
        registerMethod(((String) objArr7[0]).intern(), actionBar7);
        ReplaceArgsHandler.ReplaceVirtualPackage actionBar8 = new ReplaceArgsHandler.ReplaceVirtualPackage();
        int i8 = 21 - android.view.Gravity.getAbsoluteGravity(0, 0);
        Object[] objArr8 = new Object[1];
        decryptPairs("", i8, objArr8);
        registerMethod(((String) objArr8[0]).intern(), actionBar8);
        ReplaceArgsHandler.ReplaceVirtualPackage actionBar9 = new ReplaceArgsHandler.ReplaceVirtualPackage();
        int i9 = 67 - AndroidCharacter.getMirror('0');
        Object[] objArr9 = new Object[1];
        decryptPairs("", i9, objArr9);
        registerMethod(((String) objArr9[0]).intern(), actionBar9);
        ReplaceArgsHandler.ReplaceVirtualPackage actionBar10 = new ReplaceArgsHandler.ReplaceVirtualPackage();
        int i10 = 17 - Color.blue(0);
        Object[] objArr10 = new Object[1];
        decryptPairs("", i10, objArr10);
        registerMethod(((String) objArr10[0]).intern(), actionBar10);
        int i11 = counter + 17;
        counterState = i11 % 128;
        int i12 = i11 % 2;
    }

    // Feistel block decryption of packed int data.
    private static void decryptBlocks(int[] iArr, int i, Object[] objArr) {
        String str;
        synchronized (Dialog.LOCK) {
            char[] cArr = new char[4];
            char[] cArr2 = new char[iArr.length * 2];
            int[] clone = (int[]) key.clone();
            Dialog.scratchA = 0;
            while (Dialog.scratchA < iArr.length) {
                cArr[0] = (char) (iArr[Dialog.scratchA] >> 16);
                cArr[1] = (char) iArr[Dialog.scratchA];
                cArr[2] = (char) (iArr[Dialog.scratchA + 1] >> 16);
                cArr[3] = (char) iArr[Dialog.scratchA + 1];
                Dialog.scratchB = (cArr[0] << 16) + cArr[1];
                Dialog.scratchC = (cArr[2] << 16) + cArr[3];
                com.calvitia.sdk.internal.BlowfishSupport.reverseArray(clone);
                for (int idx16 = 0; idx16 < 16; idx16++) {
                    Dialog.scratchB ^= clone[idx16];
                    Dialog.scratchC ^= com.calvitia.sdk.internal.BlowfishSupport.tableTransform(Dialog.scratchB);
                    Dialog.scratchB ^= Dialog.scratchC;
                    Dialog.scratchC ^= Dialog.scratchB;
                    Dialog.scratchB ^= Dialog.scratchC;
                }
                Dialog.scratchB ^= Dialog.scratchC;
                Dialog.scratchC ^= Dialog.scratchB;
                Dialog.scratchB ^= Dialog.scratchC;
                Dialog.scratchC ^= clone[16];
                Dialog.scratchB ^= clone[17];
                cArr[0] = (char) (Dialog.scratchB >>> 16);
                cArr[1] = (char) Dialog.scratchB;
                cArr[2] = (char) (Dialog.scratchC >>> 16);
                cArr[3] = (char) Dialog.scratchC;
                com.calvitia.sdk.internal.BlowfishSupport.reverseArray(clone);
                cArr2[Dialog.scratchA << 1] = cArr[0];
                cArr2[(Dialog.scratchA << 1) + 1] = cArr[1];
                cArr2[(Dialog.scratchA << 1) + 2] = cArr[2];
                cArr2[(Dialog.scratchA << 1) + 3] = cArr[3];
                Dialog.scratchA += 2;
            }
            str = new String(cArr2, 0, i);
        }
        objArr[0] = str;
    }

    // TEA-style decryption of char pairs.
    private static void decryptPairs(String str, int i, Object[] objArr) {
        char[] cArr = str != null ? str.toCharArray() : null;
        String result;
        synchronized (BroadcastReceiver.lock) {
            char[] cArr2 = new char[cArr.length];
            BroadcastReceiver.index = 0;
            char[] cArr3 = new char[2];
            while (BroadcastReceiver.index < cArr.length) {
                cArr3[0] = cArr[BroadcastReceiver.index];
                cArr3[1] = cArr[BroadcastReceiver.index + 1];
                int idx16 = 58224;
                for (int i3 = 0; i3 < 16; i3++) {
                    cArr3[1] = (char) (cArr3[1] - (((cArr3[0] << 4) + keyD) ^ ((idx16 + cArr3[0]) ^ ((cArr3[0] >>> 5) + keyE))));
                    cArr3[0] = (char) (cArr3[0] - (((cArr3[1] << 4) + keyB) ^ ((idx16 + cArr3[1]) ^ ((cArr3[1] >>> 5) + keyC))));
                    idx16 -= 40503;
                }
                cArr2[BroadcastReceiver.index] = cArr3[0];
                cArr2[BroadcastReceiver.index + 1] = cArr3[1];
                BroadcastReceiver.index += 2;
            }
            result = new String(cArr2, 0, i);
        }
        objArr[0] = result;
    }

}
