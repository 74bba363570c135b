/*
 * Intercepts a service and registers one plain MethodHandler under a name built by decodeString.
 * decodeString chooses its input by the static flags: bytes when useBytes is set, otherwise chars
 * when useChars is set, otherwise ints. It reads the input from last to first, adds or subtracts
 * base to get an index into alphabet, and subtracts offset from the looked-up char. The shared
 * index and length fields on ComponentCallbacks2 are used only while its lock is held.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.text.TextUtils;
import com.calvitia.sdk.servicehook.MethodHandler;

public class Layout extends OverridableServiceHook {
   private static int counterState = 1;
   private static int counter6;
   public static boolean useChars = true;
   public static boolean useBytes = true;
   public static int offset = 286;
   public static char[] alphabet = {};

   public Layout(Object base) {
      super(base);
   }

   @Override
   protected void initialize() {
      MethodHandler animator = new MethodHandler();
      // indexOf of an empty string within an empty string is 0, so base is 127.
      int length = TextUtils.indexOf("", "") + 127;
      Object[] name = new Object[1];
      decodeString(null, "", null, length, name);
      this.registerMethod(((String) name[0]).intern(), animator);
      int count = counter6 + 125;
      counterState = count % 128;
      if (count % 2 != 0) {
         return;
      }
      // throws ArithmeticException on purpose
      try {
         int quotient = 30 / 0;
         return;
      } catch (Throwable e) {
         throw e;
      }
   }

   // Decodes a name by reverse-order lookup in the alphabet table.
   private static void decodeString(String encodedChars, String encodedBytes, int[] encodedInts, int base, Object[] result) {
      try {
         // ISO-8859-1 maps each char below 256 to one byte, but Java bytes are signed, so a char
         // of 0xFF becomes -1 and the byte path's + base turns it into table index 126.
         byte[] bytes = encodedBytes != null ? encodedBytes.getBytes("ISO-8859-1") : null;
         char[] chars = encodedChars != null ? encodedChars.toCharArray() : null;
         String decoded;
         synchronized (ComponentCallbacks2.lock) {
            char[] table = alphabet;
            int shift = offset;
            if (useBytes) {
               char[] out = new char[ComponentCallbacks2.length = bytes.length];
               ComponentCallbacks2.index = 0;
               while (ComponentCallbacks2.index < ComponentCallbacks2.length) {
                  // Reading from length - 1 - index reverses the input, for example with three
                  // bytes out[0] comes from bytes[2]; the byte path adds base, while the char and
                  // int paths subtract it.
                  out[ComponentCallbacks2.index] = (char) (table[bytes[ComponentCallbacks2.length - 1
                        - ComponentCallbacks2.index] + base] - shift);
                  ComponentCallbacks2.index++;
               }
               decoded = new String(out);
            } else if (useChars) {
               char[] out = new char[ComponentCallbacks2.length = chars.length];
               ComponentCallbacks2.index = 0;
               while (ComponentCallbacks2.index < ComponentCallbacks2.length) {
                  out[ComponentCallbacks2.index] = (char) (table[chars[ComponentCallbacks2.length - 1
                        - ComponentCallbacks2.index] - base] - shift);
                  ComponentCallbacks2.index++;
               }
               decoded = new String(out);
            } else {
               char[] out = new char[ComponentCallbacks2.length = encodedInts.length];
               ComponentCallbacks2.index = 0;
               while (ComponentCallbacks2.index < ComponentCallbacks2.length) {
                  out[ComponentCallbacks2.index] = (char) (table[encodedInts[ComponentCallbacks2.length - 1
                        - ComponentCallbacks2.index] - base] - shift);
                  ComponentCallbacks2.index++;
               }
               decoded = new String(out);
            }
         }
         result[0] = decoded;
      } catch (Throwable thrown) {
         // Any failure, including the checked exception getBytes can throw for an unknown charset,
         // leaves decodeString unchanged and unwrapped.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original throwable is thrown as it is; the
      // RuntimeException return type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
