package com.calvitia.sdk.internal;

import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

/**
 * Registers seven ReplaceVirtualPackage hooks on the ActionBar base, each under a method name
 * produced by decryptString from an int array and a length. decryptString runs a 16-round Feistel
 * network on each pair of ints, using round keys 0 to 17 from a clone of KEY_TABLE and
 * BlowfishSupport.tableTransform, and keeps the first length chars of the output. The seven hooks
 * are separate instances of the same handler type, so they differ only in the name they are
 * registered under.
 */
public class DefaultHookStub extends com.calvitia.sdk.servicehook.ActionBar {

    private static int flowSeed = 1;

    private static int flowState;

    public DefaultHookStub(Object appInstance) {
        super(appInstance);
    }

    /**
     * Giải mã chuỗi
     */
    private static void decryptString(int[] input, int length, Object[] output) {
        String result;

        // FeistelState's scratch fields are shared static state, so the whole decode runs under
        // FeistelState.LOCK; otherwise two threads would overwrite each other's halves and block
        // index.
        synchronized (FeistelState.LOCK) {

            // 2 int
            char[] buffer = new char[Integer.BYTES];
            char[] processBlock = new char[input.length << 1];

            // Working on a clone keeps whatever reverseArray does to the key array off the shared
            // KEY_TABLE; reverseArray is applied once before the rounds and once after, for each
            // block.
            int[] ENCRYPT_KEY = KEY_TABLE.clone();

            // 0 -> n
            FeistelState.scratchA = 0;

            while (FeistelState.scratchA < input.length) {

                // Splitting each int into high and low 16-bit chars and recombining them with <<
                // 16 and + rebuilds the same 32-bit value.
                buffer[0] = (char) (input[FeistelState.scratchA] >> 16);
                buffer[1] = (char) (input[FeistelState.scratchA]);
                buffer[2] = (char) (input[FeistelState.scratchA + 1] >> 16);
                buffer[3] = (char) (input[FeistelState.scratchA + 1]);

                // x1
                FeistelState.scratchB = (buffer[0] << 16) + buffer[1];
                // x2
                FeistelState.scratchC = (buffer[2] << 16) + buffer[3];

                BlowfishSupport.reverseArray(ENCRYPT_KEY);

                // 16 vòng Feistel
                for (int i = 0; i < 16; i++) {
                    FeistelState.scratchB = FeistelState.scratchB ^ ENCRYPT_KEY[i];
                    FeistelState.scratchC = FeistelState.scratchC ^ BlowfishSupport.tableTransform(FeistelState.scratchB);

                    int swapper1 = FeistelState.scratchB;
                    FeistelState.scratchB = FeistelState.scratchC;
                    FeistelState.scratchC = swapper1;
                }

                // The last round's swap is undone before key 16 is applied to the right half and
                // key 17 to the left.
                int swapper2 = FeistelState.scratchB;
                FeistelState.scratchB = FeistelState.scratchC;
                FeistelState.scratchC = swapper2;
                FeistelState.scratchC = FeistelState.scratchC ^ ENCRYPT_KEY[16];
                FeistelState.scratchB = FeistelState.scratchB ^ ENCRYPT_KEY[17];

                int b2 = FeistelState.scratchB;
                int c2 = FeistelState.scratchC;
                // Unsigned shifts put the top 16 bits of each half into the first char of its
                // pair.
                buffer[0] = (char) (FeistelState.scratchB >>> 16);
                buffer[1] = (char) (FeistelState.scratchB);
                buffer[2] = (char) (FeistelState.scratchC >>> 16);
                buffer[3] = (char) (FeistelState.scratchC);

                BlowfishSupport.reverseArray(ENCRYPT_KEY);

                // Block at int offset a lands at char offset 2a, so each block fills four
                // consecutive chars.
                processBlock[FeistelState.scratchA << 1] = buffer[0];
                processBlock[(FeistelState.scratchA << 1) + 1] = buffer[1];
                processBlock[(FeistelState.scratchA << 1) + 2] = buffer[2];
                processBlock[(FeistelState.scratchA << 1) + 3] = buffer[3];

                FeistelState.scratchA = FeistelState.scratchA + 2;
            }
            result = new String(processBlock, 0, length);
        }

        output[0] = result;
    }

    public static int[] KEY_TABLE = {};

    /**
     * Đăng ký các hook
     */
    @Override
    protected void initialize() {
        // Each hook is a fresh ReplaceVirtualPackage; its data array and length go through
        // decryptString, and the interned result is the name the hook is registered under.
        ReplaceArgsHandler.ReplaceVirtualPackage firstHook = new ReplaceArgsHandler.ReplaceVirtualPackage();

        int[] firstData = new int[] {};
        int firstLength = 24 - View.resolveSize(0, 0);
        Object[] firstName = new Object[1];
        DefaultHookStub.decryptString(firstData, firstLength, firstName);
        registerMethod(((String) firstName[0]).intern(), firstHook);

        ReplaceArgsHandler.ReplaceVirtualPackage secondHook = new ReplaceArgsHandler.ReplaceVirtualPackage();
        int[] secondData = new int[] {};
        int secondLength = 29 + TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] secondName = new Object[1];
        DefaultHookStub.decryptString(secondData, secondLength, secondName);
        registerMethod(((String) secondName[0]).intern(), secondHook);

        ReplaceArgsHandler.ReplaceVirtualPackage thirdHook = new ReplaceArgsHandler.ReplaceVirtualPackage();
        int[] thirdData = new int[] {};
        int thirdLength = 26 - Process.getGidForName("");
        Object[] thirdName = new Object[1];
        DefaultHookStub.decryptString(thirdData, thirdLength, thirdName);
        registerMethod(((String) thirdName[0]).intern(), thirdHook);

        ReplaceArgsHandler.ReplaceVirtualPackage fourthHook = new ReplaceArgsHandler.ReplaceVirtualPackage();
        int[] fourthData = new int[] {};
        int fourthLength = 30 + MotionEvent.axisFromString("");
        Object[] fourthName = new Object[1];
        DefaultHookStub.decryptString(fourthData, fourthLength, fourthName);
        registerMethod(((String) fourthName[0]).intern(), fourthHook);

        ReplaceArgsHandler.ReplaceVirtualPackage fifthHook = new ReplaceArgsHandler.ReplaceVirtualPackage();
        int[] fifthData = new int[] {};
        int fifthLength = 30 + (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] fifthName = new Object[1];
        DefaultHookStub.decryptString(fifthData, fifthLength, fifthName);
        registerMethod(((String) fifthName[0]).intern(), fifthHook);

        ReplaceArgsHandler.ReplaceVirtualPackage sixthHook = new ReplaceArgsHandler.ReplaceVirtualPackage();
        int[] sixthData = new int[] {};
        int sixthLength = 33 - KeyEvent.keyCodeFromString("");
        Object[] sixthName = new Object[1];
        DefaultHookStub.decryptString(sixthData, sixthLength, sixthName);
        registerMethod(((String) sixthName[0]).intern(), sixthHook);

        ReplaceArgsHandler.ReplaceVirtualPackage seventhHook = new ReplaceArgsHandler.ReplaceVirtualPackage();
        int[] seventhData = new int[] {};
        int seventhLength = 23 - KeyEvent.normalizeMetaState(0);
        Object[] seventhName = new Object[1];
        DefaultHookStub.decryptString(seventhData, seventhLength, seventhName);
        registerMethod(((String) seventhName[0]).intern(), seventhHook);

        int flow = flowSeed + 121;
        flowState = flow % 128;
        if (flow % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
