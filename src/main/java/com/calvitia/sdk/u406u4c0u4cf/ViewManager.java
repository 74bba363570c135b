package com.calvitia.sdk.u406u4c0u4cf;

import android.graphics.Color;

import com.calvitia.sdk.context.HostContext;

import java.lang.reflect.Method;
import com.calvitia.sdk.servicehook.MethodHandler;

public class ViewManager extends OverridableServiceHook {

    private static int counterState;
    private static int counter = 1;
    public static int[] key = {};

    public ViewManager(Object obj) {
        super(obj);
    }

    @Override
    protected void initialize() {
        TaskDescription taskDescription = new TaskDescription();
        int[] iArr = {};
        int deadChar = 16 - android.view.KeyEvent.getDeadChar(0, 0);
        Object[] objArr = new Object[1];
        decryptBlocks(iArr, deadChar, objArr);
        registerMethod(((String) objArr[0]).intern(), taskDescription);
        TaskDescription taskDescription2 = new TaskDescription();
        int[] iArr2 = {};
        int green = Color.green(0) + 23;
        Object[] objArr2 = new Object[1];
        decryptBlocks(iArr2, green, objArr2);
        registerMethod(((String) objArr2[0]).intern(), taskDescription2);
        TaskDescription taskDescription3 = new TaskDescription();
        int[] iArr3 = {};
        int normalizeMetaState = android.view.KeyEvent.normalizeMetaState(0) + 7;
        Object[] objArr3 = new Object[1];
        decryptBlocks(iArr3, normalizeMetaState, objArr3);
        registerMethod(((String) objArr3[0]).intern(), taskDescription3);
        TaskDescription taskDescription4 = new TaskDescription();
        int[] iArr4 = {};
        int deadChar2 = 14 - android.view.KeyEvent.getDeadChar(0, 0);
        Object[] objArr4 = new Object[1];
        decryptBlocks(iArr4, deadChar2, objArr4);
        registerMethod(((String) objArr4[0]).intern(), taskDescription4);
        int i = counter + 51;
        counterState = i % 128;
        int i2 = i % 2;
    }

    static final class TaskDescription extends MethodHandler {

        private static int counter;
        private static int counterState = 1;

        private TaskDescription() {
        }

        @Override
        public boolean canHandle(Object o, Method method, Object... objArr) {
            if (objArr[0] instanceof Integer) {
                int i = counter + 57;
                counterState = i % 128;
                int i2 = i % 2;
                objArr[0] = HostContext.getUid();
            }
            boolean result = super.canHandle(o, method, objArr);
            int i3 = counterState + 11;
            counter = i3 % 128;
            int i4 = i3 % 2;
            return result;
        }

        @Override
        public Object invoke(Object o, Method method, Object... objArr) throws Throwable {
            int i = counter + 103;
            counterState = i % 128;
            int i2 = i % 2;
            Object invoke = super.invoke(o, method, objArr);
            int i3 = counterState + 9;
            counter = i3 % 128;
            if ((i3 % 2 != 0 ? 0 : 1) != 0) {
                return invoke;
            }
            // Deliberately dereferences null on odd counter values.
            try {
                ((TaskDescription) null).superHashCode();
                return invoke;
            } catch (Throwable e) {
                throw e;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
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
                for (int i3 = 0; i3 < 16; i3++) {
                    Dialog.scratchB ^= clone[i3];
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

}
