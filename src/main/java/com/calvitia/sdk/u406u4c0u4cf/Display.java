/*
 * Registers ten handlers on this service hook, nine ReplaceArgsHandler.ReplaceVirtualPackage
 * instances and one plain ReplaceArgsHandler, each under a method name built at runtime rather
 * than written as a literal. Each name comes from one of two private decoders, and the decoded
 * string is interned before registerMethod. decryptString runs a four-slot character keystream
 * over its input. decryptBlocks runs int pairs through sixteen table rounds keyed by teaRoundKeys.
 * Both decoders hold a lock owned by another class while they use that class's static scratch
 * fields, and both hand their string back through out[0].
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

public class Display extends OverridableServiceHook {
    /**
     * XORed into every character that decryptString produces, together with cipherOffset and
     * cipherXorKey, so changing any of the three changes every decoded name.
     */
    public static long cipherSeed;
    private static int initCounter;
    private static int stateIndex = 1;
    public static int cipherOffset;
    public static char cipherXorKey = '\ue263';
    /**
     * Cloned on each decryptBlocks call, and indices 0 to 17 are read from the clone, so it needs
     * at least eighteen entries.
     */
    public static int[] teaRoundKeys = {};

    public Display(Object o) {
        super(o);
    }

    @Override
    protected void initialize() {
        ReplaceArgsHandler.ReplaceVirtualPackage bar = new ReplaceArgsHandler.ReplaceVirtualPackage();
        Object[] decoded = new Object[1];
        decryptString((char) (38642 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                TextUtils.lastIndexOf("", '0', 0) + 1,
                "", "", "\0\0\0\0", decoded);
        registerMethod(((String) decoded[0]).intern(), bar);

        ReplaceArgsHandler.ReplaceVirtualPackage bar2 = new ReplaceArgsHandler.ReplaceVirtualPackage();
        decoded = new Object[1];
        decryptBlocks(new int[]{}, 21 - TextUtils.getOffsetBefore("", 0), decoded);
        registerMethod(((String) decoded[0]).intern(), bar2);

        ReplaceArgsHandler.ReplaceVirtualPackage bar3 = new ReplaceArgsHandler.ReplaceVirtualPackage();
        decoded = new Object[1];
        decryptBlocks(new int[]{}, android.view.KeyEvent.normalizeMetaState(0) + 29, decoded);
        registerMethod(((String) decoded[0]).intern(), bar3);

        ReplaceArgsHandler.ReplaceVirtualPackage bar4 = new ReplaceArgsHandler.ReplaceVirtualPackage();
        decoded = new Object[1];
        decryptString((char) (TextUtils.indexOf("", "") + 13804),
                -923361259 - TextUtils.getOffsetAfter("", 0),
                "", "", "\0\0\0\0", decoded);
        registerMethod(((String) decoded[0]).intern(), bar4);

        ReplaceArgsHandler.ReplaceVirtualPackage bar5 = new ReplaceArgsHandler.ReplaceVirtualPackage();
        decoded = new Object[1];
        decryptBlocks(new int[]{}, 14 - (ViewConfiguration.getTapTimeout() >> 16), decoded);
        registerMethod(((String) decoded[0]).intern(), bar5);

        ReplaceArgsHandler.ReplaceVirtualPackage bar6 = new ReplaceArgsHandler.ReplaceVirtualPackage();
        decoded = new Object[1];
        decryptString((char) (android.view.View.resolveSizeAndState(0, 0, 0) + 59170),
                1615576281 - android.view.View.getDefaultSize(0, 0),
                "", "", "\0\0\0\0", decoded);
        registerMethod(((String) decoded[0]).intern(), bar6);

        ReplaceArgsHandler.ReplaceVirtualPackage bar7 = new ReplaceArgsHandler.ReplaceVirtualPackage();
        decoded = new Object[1];
        decryptBlocks(new int[]{}, android.graphics.drawable.Drawable.resolveOpacity(0, 0) + 16, decoded);
        registerMethod(((String) decoded[0]).intern(), bar7);

        ReplaceArgsHandler.ReplaceVirtualPackage bar8 = new ReplaceArgsHandler.ReplaceVirtualPackage();
        decoded = new Object[1];
        decryptBlocks(new int[]{}, 19 - (android.os.Process.myPid() >> 22), decoded);
        registerMethod(((String) decoded[0]).intern(), bar8);

        ReplaceArgsHandler.ReplaceVirtualPackage bar9 = new ReplaceArgsHandler.ReplaceVirtualPackage();
        decoded = new Object[1];
        decryptString((char) (TextUtils.lastIndexOf("", '0') + 1),
                ViewConfiguration.getScrollDefaultDelay() >> 16,
                "", "", "\0\0\0\0", decoded);
        registerMethod(((String) decoded[0]).intern(), bar9);

        ReplaceArgsHandler app = new ReplaceArgsHandler();
        decoded = new Object[1];
        decryptString((char) ExpandableListView.getPackedPositionType(0L),
                android.view.MotionEvent.axisFromString("") + 1,
                "", "", "\0\0\0\0", decoded);
        registerMethod(((String) decoded[0]).intern(), app);
        int next = initCounter + 81;
        stateIndex = next % 128;
        int parity = next % 2;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decryptString(char seed, int offset, String cipherText, String keyText, String stateText, Object[] out) {
        char[] stateChars = stateText != null ? stateText.toCharArray() : null;
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        char[] data = cipherText != null ? cipherText.toCharArray() : null;
        String result;
        synchronized (ComponentCallbacks.lock) {
            // The decoder mutates keys and state as it goes, so it works on copies; a null
            // argument leaves a null array, and this clone or the length read then throws.
            char[] keys = (char[]) keyChars.clone();
            char[] state = (char[]) stateChars.clone();
            // The seed changes only key slot 0 and the offset changes only state slot 2. Both
            // keyText and stateText must give at least four chars, because slots 0 to 3 are
            // indexed.
            keys[0] ^= seed;
            state[2] += (char) offset;
            int length = data.length;
            char[] plain = new char[length];
            // The lock is held because this loop index is a static field shared through
            // ComponentCallbacks, and two decoders running at once would otherwise advance the
            // same counter.
            ComponentCallbacks.index = 0;
            while (ComponentCallbacks.index < length) {
                // At index 0 the state slot is 2, the key slot is 3 and keys[0] feeds the product.
                // At index 1 these become 3, 0 and keys[1], so the slots rotate with a period of
                // four.
                int stateSlot = (ComponentCallbacks.index + 2) % 4;
                int keySlot = (ComponentCallbacks.index + 3) % 4;
                // The largest product is 65535 * 32718 = 2,144,174,130, and adding a full state
                // char gives 2,144,239,665. That is still below Integer.MAX_VALUE, so the int sum
                // never wraps before the modulo.
                ComponentCallbacks.mixed = (char) ((state[stateSlot] + (keys[ComponentCallbacks.index % 4] * 32718)) % 65535);
                // The quotient of the same style of sum by 65535 acts as a carry kept in the state
                // slot. The remainder becomes the new key, and that key masks the current
                // character.
                state[keySlot] = (char) ((state[stateSlot] + (keys[keySlot] * 32718)) / 65535);
                keys[keySlot] = ComponentCallbacks.mixed;
                plain[ComponentCallbacks.index] = (char) (data[ComponentCallbacks.index] ^ keys[keySlot] ^ cipherSeed ^ cipherOffset ^ cipherXorKey);
                ComponentCallbacks.index++;
            }
            result = new String(plain);
        }
        out[0] = result;
    }

    // Decodes 32-bit block pairs with a 16-round Feistel cipher and stores the first length chars in out[0].
    private static void decryptBlocks(int[] blocks, int length, Object[] out) {
        String result;
        synchronized (Dialog.LOCK) {
            char[] halves = new char[4];
            // Each pair of input ints yields four output chars. blocks must therefore have an even
            // length, and length must not exceed twice blocks.length.
            char[] plain = new char[(blocks.length << 1)];
            int[] keys = (int[]) teaRoundKeys.clone();
            Dialog.scratchA = 0;
            while (Dialog.scratchA < blocks.length) {
                halves[0] = (char) (blocks[Dialog.scratchA] >> 16);
                halves[1] = (char) blocks[Dialog.scratchA];
                halves[2] = (char) (blocks[Dialog.scratchA + 1] >> 16);
                halves[3] = (char) blocks[Dialog.scratchA + 1];
                // Splitting each int into 16-bit chars and shifting them back leaves scratchB and
                // scratchC holding the same bits as the two input ints.
                Dialog.scratchB = (halves[0] << 16) + halves[1];
                Dialog.scratchC = (halves[2] << 16) + halves[3];
                // reverseArray is called on the key copy once before and once after each pair, so
                // every pair starts from the same key array state as the one before it.
                com.calvitia.sdk.internal.BlowfishSupport.reverseArray(keys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs one key into the left word and mixes its table transform
                    // into the right word, then swaps the two words.
                    Dialog.scratchC = com.calvitia.sdk.internal.BlowfishSupport.tableTransform(Dialog.scratchB ^= keys[round]) ^ Dialog.scratchC;
                    int swap = Dialog.scratchB;
                    Dialog.scratchB = Dialog.scratchC;
                    Dialog.scratchC = swap;
                }
                // This swap undoes the swap from the final round, and the two keys after the round
                // keys then whiten the right and left words.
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
                plain[Dialog.scratchA << 1] = halves[0];
                plain[(Dialog.scratchA << 1) + 1] = halves[1];
                plain[(Dialog.scratchA << 1) + 2] = halves[2];
                plain[(Dialog.scratchA << 1) + 3] = halves[3];
                Dialog.scratchA += 2;
            }
            // Only the first length chars are kept, so padding chars in the last block are
            // dropped.
            result = new String(plain, 0, length);
        }
        out[0] = result;
    }

}
