/*
 * Rewrites the argument arrays of intercepted service calls so that they carry the host's identity
 * instead of the virtual client's. Package names become HostContext.getPackageName(), the virtual
 * client uid becomes HostContext.getUid(), a boxed user id of 0 becomes the current user id, and
 * on Android 12 and later an AttributionSource argument is rebuilt with host values. Static
 * helpers do the rewriting by writing into the array they receive. The nested subclasses that
 * rewrite arguments call them inside canHandle or invoke before delegating to the superclass, so
 * the superclass works on the edited array. ProxyResultHandler instead wraps a returned IInterface
 * in a new dynamic proxy, and ReturnResult hands a fixed value to the consumer.
 */
package com.calvitia.sdk.handler;

import android.content.AttributionSource;
import android.content.pm.ApplicationInfo;
import android.os.IInterface;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.HostPackages;
import com.calvitia.sdk.event.EventDispatcher;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.internal.UserIdHelper;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.content.Ref_AttributionSource;
import com.calvitia.sdk.reflect.android.content.Ref_AttributionSourceState;
import com.calvitia.sdk.servicehook.MethodConsumer;
import com.calvitia.sdk.servicehook.MethodHandler;
import com.calvitia.sdk.utils.ArrayUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ReplaceArgsHandler extends MethodHandler {

   private static int counterB = 1;
   private static int counterA = 0;

   /**
    * Replaces the uid of the virtual client with the host uid and the first string argument with the host package name.
    */
   public static class ReplaceUidAndPackage extends ReplaceArgsHandler {
      private static int counterA = 0;
      private static int counterB = 1;

      /**
       * The uid step rewrites an Integer and the package step rewrites a String, so their order
       * does not change the outcome. The package step does not consult the package registry:
       * whichever String ArrayUtils.indexOfType reports is overwritten, even if it is not a
       * package name.
       */
      @Override
      public boolean canHandle(Object holder, Method method, Object... args) {
         int step = counterA + 75;
         counterB = step % 128;
         int parity = step % 2;
         replaceUidArg(args, VirtualClient.getInst().getVirtualClientUid());
         replaceFirstStringArgOnly(args);
         boolean canHandle = super.canHandle(holder, method, args);
         int step2 = counterA + 45;
         counterB = step2 % 128;
         int parity2 = step2 % 2;
         return canHandle;

      }

   }

   public static class ReplaceVirtualPackage extends ReplaceArgsHandler {
      private static int counterA = 0;
      private static int counterB = 1;

      /**
       * Unlike ReplaceUidAndPackage, this swap asks VirtualPackageManager.isPackageInstalled3
       * about each String. Strings it rejects are left alone and the scan moves on to later ones,
       * and no uid is touched.
       */
      @Override
      public boolean canHandle(Object holder, Method method, Object... args) {
         int step = counterA + 93;
         counterB = step % 128;
         int parity = step % 2;
         // the first package name known to the registry is replaced with the host package name
         replaceFirstStringArg(args);

         boolean canHandle = super.canHandle(holder, method, args);
         int step2 = counterA + 69;
         counterB = step2 % 128;
         int parity2 = step2 % 2;
         return canHandle;

      }
   }

   /**
    * The host's own package is allowed outright. Any other name is allowed only if
    * HostPackages accepts it.
    */
   public static boolean isAllowedPackage(String packageName) {
      if ((HostContext.getPackageName().equals(packageName) ? 7 : 13) != 13) {
         int step = counterB + 37;
         counterA = step % 128;
         int parity = step % 2;
         return true;
      }
      boolean hostPackage = HostPackages.isHostPackage(packageName);
      int step = counterA + 65;
      counterB = step % 128;
      if ((step % 2 == 0 ? 1 : 0) != 1) {
         return hostPackage;
      }
      int length = ((Object[]) null).length;
      return hostPackage;
   }

   /**
    * A null info yields false. With flags 0x80 the result is true without any name lookup. With
    * flags 0 the result comes from isAllowedPackage(packageName), so it is true only for the
    * host's own package or one HostPackages accepts.
    */
   public static boolean isAllowedApplication(ApplicationInfo applicationInfo) {
      if ((applicationInfo == null ? 0 : 1) != 1) {
         int seed = counterB;
         int step = seed + 51;
         counterA = step % 128;
         int parity = step % 2;
         int step2 = seed + 41;
         counterA = step2 % 128;
         int parity2 = step2 % 2;

         return false;
      }
      int flags = applicationInfo.flags;
      // system apps (0x1) and updated system apps (0x80) are always allowed
      if (((flags & 1) != 1 ? 34 : 32) == 34) {
         int step = counterB + 5;
         counterA = step % 128;
         int parity = step % 2;
         if ((flags & 0x80) != 128) {
            return isAllowedPackage(applicationInfo.packageName);
         }
      }
      return true;
   }

   /**
    * Scans upward from start, and the first String that VirtualPackageManager.isPackageInstalled3
    * accepts is overwritten with the host package name; its old value is returned. Rejected
    * strings are skipped rather than ending the scan. Example: args ("a", "com.v") with start 0,
    * where only "com.v" is accepted, become ("a", hostPkg) and "com.v" is returned. With start 1
    * and only "a" accepted, nothing changes and null is returned.
    */
   public static String replaceStringArg(Object[] args, int start) {
      int seed = counterB;
      int step = seed + 103;
      counterA = step % 128;
      int parity = step % 2;
      if (args == null) {
         int step2 = seed + 29;
         counterA = step2 % 128;
         if ((step2 % 2 != 0 ? 29 : 5) != 29) {
            return null;
         }
         int junk = 61 / 0;
         return null;
      }
      for (int i = start; i < args.length; i++) {
         if ((args[i] instanceof String ? 27 : 47) == 27) {
            String packageName = (String) args[i];
            if ((com.calvitia.sdk.manager.VirtualPackageManager.getInstance().isPackageInstalled3(packageName) ? 21 : 36) == 21) {
               args[i] = HostContext.getPackageName();
               int step3 = counterB + 55;
               counterA = step3 % 128;
               if (step3 % 2 != 0) {
                  int length = ((Object[]) null).length;
                  return packageName;
               }
               return packageName;
            }
         }
      }
      return null;
   }

   /**
    * Same registry-checked search as replaceStringArg, fixed to begin at index 0, and only the
    * first accepted String is changed. Returns null when args is null or no String is accepted.
    */
   public static String replaceFirstStringArg(Object[] args) {
      if ((args == null ? 0 : 1) != 0) {
         for (int i = 0; i < args.length; i++) {
            if ((args[i] instanceof String ? 0 : 1) != 1) {
               int step = counterA + 11;
               counterB = step % 128;
               int parity = step % 2;
               String packageName = (String) args[i];
               if ((com.calvitia.sdk.manager.VirtualPackageManager.getInstance().isPackageInstalled3(packageName) ? 0 : 1) == 0) {
                  args[i] = HostContext.getPackageName();
                  return packageName;
               }
            }
         }
         return null;
      }
      int step = counterB + 25;
      counterA = step % 128;
      if ((step % 2 != 0 ? 73 : 3) != 73) {
         return null;
      }
      ((ReplaceArgsHandler) null).superHashCode();
      return null;
   }

   /**
    * Takes the String position reported by ArrayUtils.indexOfType and overwrites it with the host
    * package name without asking the registry. Returns the replaced value, or null when the
    * reported index is -1 and nothing was changed.
    */
   public static String replaceFirstStringArgOnly(Object[] args) {
      int step = counterB + 73;
      counterA = step % 128;
      int indexOfClass;
      String packageName;
      if (step % 2 != 0) {
         indexOfClass = ArrayUtils.indexOfType(args, String.class);
         int junk = 37 / 0;
         if (indexOfClass != -1) {
            packageName = (String) args[indexOfClass];
            args[indexOfClass] = HostContext.getPackageName();
            return packageName;
         }
      } else {
         indexOfClass = ArrayUtils.indexOfType(args, String.class);
         if (indexOfClass != -1) {
            packageName = (String) args[indexOfClass];
            args[indexOfClass] = HostContext.getPackageName();
            return packageName;
         }
      }
      int step2 = counterB + 23;
      counterA = step2 % 128;
      if ((step2 % 2 != 0 ? 68 : 4) != 68) {
         return null;
      }
      ((ReplaceArgsHandler) null).superHashCode();
      return null;
   }

   /**
    * Walks from the last element to the first and replaces only the last Integer equal to
    * originalValue with HostContext.getUid(). Integer.equals compares values, not references.
    * Example: with a virtual uid of 10005, (10005, "p", 10005) becomes (10005, "p", hostUid). A
    * null array is returned from untouched.
    */
   public static void replaceUidArg(Object[] args, Integer originalValue) {
      int step = counterB + 111;
      int next = step % 128;
      counterA = next;
      int parity = step % 2;
      if (args == null) {
         return;
      }

      int i = args.length - 1;
      next += 5;
      counterB = next % 128;
      int parity2 = next % 2;
      while ((i >= 0 ? 0 : 1) != 1) {
         int step2 = counterB + 99;
         counterA = step2 % 128;
         boolean isInteger = args[i] instanceof Integer;
         if ((step2 % 2 != 0 ? 35 : 19) == 35) {
            int junk = 93 / 0;
         }
         if (isInteger && originalValue.equals(args[i])) {
            int step3 = counterB + 113;
            counterA = step3 % 128;
            int parity3 = step3 % 2;
            args[i] = HostContext.getUid();
            return;
         }
         i--;
      }
   }

   /**
    * Nothing happens below Android 12, where isAndroid12OrLater is false. Otherwise, the first
    * argument that indexOfInstance matches as an AttributionSource is the one rebuilt.
    */
   protected static void replaceAttributionSource(Object[] args) {
      if ((AndroidVersionCompat.isAndroid12OrLater() ? 0 : 1) != 1) {
         int step = counterB + 33;
         counterA = step % 128;
         int parity = step % 2;

         int index = indexOfInstance(args, AttributionSource.class);
         if ((index >= 0 ? 88 : 35) == 88) {
            AttributionSource origin = (AttributionSource) args[index];
            // A new AttributionSource is built through RefHelper.newInstance from the original and
            // origin.getNext(). The uid and package are written into that object's
            // mAttributionSourceState, and that object takes the argument's slot.
            AttributionSource newObj = (AttributionSource) RefHelper.newInstance(
                    AttributionSource.class, origin, origin.getNext());
            // When construction yields null, the failure is reported through EventDispatcher and
            // the slot keeps the caller's original object.
            if ((newObj != null ? 49 : 35) != 49) {
               EventDispatcher.reportError(
                       "AttributionSource", "MethodHandler handleFirstLeftAttributionSource AttributionSource is null", null);
            } else {

               int step2 = counterB + 49;
               counterA = step2 % 128;
               if ((step2 % 2 != 0 ? 80 : 50) != 50) {
                  args[index] = newObj;
                  Object sourceState = Ref_AttributionSource.mAttributionSourceState(newObj);
                  Ref_AttributionSourceState.setUid(sourceState, HostContext.getUid());
                  Ref_AttributionSourceState.setPackageName(sourceState, HostContext.getPackageName());
                  int length = ((Object[]) null).length;
               } else {
                  args[index] = newObj;
                  Object sourceState = Ref_AttributionSource.mAttributionSourceState(newObj);
                  Ref_AttributionSourceState.setUid(sourceState, HostContext.getUid());
                  Ref_AttributionSourceState.setPackageName(sourceState, HostContext.getPackageName());
               }
            }
         }
      }
   }

   /**
    * Passes index to ArrayUtils.indexOfType along with String.class and overwrites the String it
    * reports with the host package name, with no registry check. Returns the old string, or null
    * on -1 with the array unchanged. ReplacePackageFrom relies on this.
    */
   public static String replaceStringAt(Object[] args, int index) {
      int step = counterA + 103;
      counterB = step % 128;
      int parity = step % 2;
      int indexOfClass = ArrayUtils.indexOfType(args, String.class, index);

      if ((indexOfClass != -1 ? 74 : 28) != 28) {
         int step2 = counterB + 53;
         counterA = step2 % 128;
         int parity2 = step2 % 2;
         String packageName = (String) args[indexOfClass];
         args[indexOfClass] = HostContext.getPackageName();
         int step3 = counterB + 77;
         counterA = step3 % 128;
         int parity3 = step3 % 2;
         return packageName;
      }
      return null;
   }

   /**
    * Compares with equals in order and returns the first matching position, or -1. Example:
    * ({String.class, int.class}, int.class) gives 1. A null element reached before a match, or a
    * null arr, throws NullPointerException.
    */
   public static int indexOfClass(Class[] arr, Class<?> target) {
      for (int i = 0; (i < arr.length ? 88 : 22) != 22; i++) {
         int step = counterB + 9;
         counterA = step % 128;
         int parity = step % 2;
         if (arr[i].equals(target)) {
            int step2 = counterB + 43;
            counterA = step2 % 128;
            if (step2 % 2 != 0) {
               int junk = 94 / 0;
               return i;
            }
            return i;
         }
      }
      int step = counterA + 43;
      counterB = step % 128;
      if ((step % 2 == 0 ? 62 : 30) != 62) {
         return -1;
      }
      ((ReplaceArgsHandler) null).superHashCode();
      return -1;
   }


   /**
    * A null array gives -1. Null elements never match, because the exact-class test is guarded and
    * isInstance(null) is false. For a non-null element, the exact-class test and isInstance return
    * the same index, so a subclass instance of type also matches.
    */
   public static int indexOfInstance(Object[] args, Class<?> type) {
      int step = counterA + 81;
      counterB = step % 128;
      int parity = step % 2;
      if ((parity == 0 ? 0 : 1) != 0) {
         if (args == null) {
            return -1;
         }
      } else {
         ((ReplaceArgsHandler) null).superHashCode();
         if (args == null) {
            return -1;
         }
      }
      for (int i = 0; i < args.length; i++) {
         Object obj = args[i];

         if ((obj != null ? 42 : 45) == 42 && obj.getClass() == type) {
            return i;
         }
         if (type.isInstance(obj)) {
            int step2 = counterA + 115;
            counterB = step2 % 128;
            int parity2 = step2 % 2;
            return i;
         }
      }
      int step3 = counterB + 81;
      counterA = step3 % 128;
      int parity3 = step3 % 2;
      return -1;
   }

   /**
    * Does nothing when the current user id is 0; otherwise args must be non-null. The first
    * Integer that is the same object as Integer.valueOf(0) is replaced. Because valueOf caches
    * small values, autoboxed zeros match, but a zero held in a separately constructed Integer does
    * not. Example for user 10: ("p", 0, 0) becomes ("p", 10, 0).
    */
   public static void replaceZeroIntArg(Object[] args) {
      int step = counterA + 7;
      counterB = step % 128;
      if ((step % 2 == 0 ? 49 : 29) != 49) {
         if (UserIdHelper.getCurrentUserId() == 0) {
            return;
         }
      } else {
         int userId = UserIdHelper.getCurrentUserId();
         int length = ((Object[]) null).length;
         if (userId == 0) {
            return;
         }
      }
      for (int i = 0; (i < args.length ? 0 : 1) == 0; i++) {
         Object obj = args[i];
         if (obj instanceof Integer && obj == Integer.valueOf(0)) {
            int step2 = counterA + 123;
            counterB = step2 % 128;
            int parity2 = step2 % 2;
            args[i] = UserIdHelper.getCurrentUserId();
            int step3 = counterA + 33;
            counterB = step3 % 128;
            if (step3 % 2 == 0) {
               int junk = 52 / 0;
               return;
            }
            return;
         }
      }
   }

   /**
    * Follows the same rules as replaceZeroIntArg, including the user-0 shortcut and the identity
    * comparison, but scans from the last index down. Example for user 10: (0, "x", 0) becomes (0,
    * "x", 10).
    */
   public static void replaceLastZeroIntArg(Object[] args) {
      int step = counterA + 57;
      counterB = step % 128;
      if (step % 2 == 0) {
         int userId = UserIdHelper.getCurrentUserId();
         ((ReplaceArgsHandler) null).superHashCode();
         if (userId == 0) {
            return;
         }
      } else {
         if (UserIdHelper.getCurrentUserId() == 0) {
            return;
         }
      }
      for (int i = args.length - 1; (i >= 0 ? 89 : 78) != 78; i--) {
         int step2 = counterA + 25;
         counterB = step2 % 128;
         Object obj;
         if (step2 % 2 == 0) {
            obj = args[i];
            boolean isInteger = obj instanceof Integer;
            int length = ((Object[]) null).length;
            if (!isInteger) {
               continue;
            }
         } else {
            obj = args[i];
            if (!(obj instanceof Integer)) {
               continue;
            }
         }
         if (obj == Integer.valueOf(0)) {
            int step3 = counterA + 73;
            counterB = step3 % 128;
            int parity3 = step3 % 2;
            args[i] = UserIdHelper.getCurrentUserId();
            return;
         }
      }
   }

   /**
    * Overwrites the element at dataUserIdArg with the current user id whenever it holds an
    * Integer, whatever its value and even for user 0, unlike the zero-only helpers. Null or empty
    * arrays are skipped.
    */
   public static void replaceWithFilterValue(Object[] args, int dataUserIdArg) {
      int step = counterB + 69;
      counterA = step % 128;
      boolean hasArgs;
      if (step % 2 != 0) {
         ((ReplaceArgsHandler) null).superHashCode();
         hasArgs = args != null;
      } else {
         hasArgs = args != null;
      }
      if (hasArgs) {
         try {
            // A negative or too-large dataUserIdArg throws ArrayIndexOutOfBoundsException, which
            // the first catch absorbs. Any other exception is logged and the array is left as it
            // was.
            if (args.length > 0 && args[dataUserIdArg] instanceof Integer) {
               int step2 = counterB + 15;
               counterA = step2 % 128;
               if ((step2 % 2 != 0 ? 89 : 49) != 49) {
                  args[dataUserIdArg] = UserIdHelper.getCurrentUserId();
                  ((ReplaceArgsHandler) null).superHashCode();
               } else {
                  args[dataUserIdArg] = UserIdHelper.getCurrentUserId();
               }
            }
         } catch (IndexOutOfBoundsException e) {
            // an index outside the arguments is ignored
         } catch (Exception e) {
            AppLogger.error(e);
         }
      }
      int step3 = counterB + 105;
      counterA = step3 % 128;
      if (step3 % 2 != 0) {
         int junk = 67 / 0;
      }
   }

   /**
    * Looks at exactly one configured position.
    */
   public static class ReplaceUidAt extends ReplaceArgsHandler {
      private static int counterB = 0;
      private static int counterC = 1;
      private final int argIndex;

      public ReplaceUidAt(int argIndex) {
         this.argIndex = argIndex;
      }

      @Override
      public boolean canHandle(Object holder, Method method, Object... args) {
         int step = counterB + 49;
         counterC = step % 128;
         if ((step % 2 == 0 ? 11 : 34) != 11) {
            if ((((Integer) args[argIndex]).intValue() == VirtualClient.getInst().getVirtualClientUid() ? 71 : 58) == 71) {
               args[argIndex] = HostContext.getUid();
            }
         } else {
            int intValue = (Integer) args[argIndex];
            int virtualClientUid = VirtualClient.getInst().getVirtualClientUid();
            int length = ((Object[]) null).length;
            if (intValue == virtualClientUid) {
               args[argIndex] = HostContext.getUid();
            }
         }
         boolean canHandle = super.canHandle(holder, method, args);
         int step2 = counterB + 93;
         counterC = step2 % 128;
         int parity2 = step2 % 2;
         return canHandle;

      }

   }

   public static class ReplaceAttributionSourceArg extends ReplaceArgsHandler {
      private static int counterB = 1;
      private static int counterA = 0;

      /**
       * The AttributionSource is rewritten before super.invoke, so the call the superclass makes
       * carries the host uid and package. Below Android 12 the arguments pass through unchanged.
       */
      @Override
      public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
         int step = counterA + 61;
         counterB = step % 128;
         Object result;
         if ((step % 2 == 0 ? 0 : 1) != 0) {
            replaceAttributionSource(args);
            result = super.invoke(proxy, method, args);
         } else {
            replaceAttributionSource(args);
            result = super.invoke(proxy, method, args);
            int junk = 58 / 0;
         }
         return result;
      }

   }

   public static class ReplaceFirstPackage extends ReplaceArgsHandler {
      private static int counterB = 1;
      private static int counterA = 0;

      /**
       * Swaps only the package: the String ArrayUtils.indexOfType reports is replaced without a
       * registry check, and no uid is touched.
       */
      @Override
      public boolean canHandle(Object proxy, Method method, Object... args) {
         boolean canHandle;
         int step = counterA + 31;
         counterB = step % 128;
         int parity = step % 2;
         replaceFirstStringArgOnly(args);
         canHandle = super.canHandle(proxy, method, args);
         int step2 = counterA + 99;
         counterB = step2 % 128;

         if ((step2 % 2 == 0 ? 0 : 1) != 1) {
            ((ReplaceArgsHandler.ReplaceFirstPackage) null).superHashCode();
            return canHandle;
         }
         return canHandle;

      }

      private int superHashCode() {
         return super.hashCode();
      }

   }

   public static class ReplaceLastUserId extends ReplaceArgsHandler {
      private static int counterB = 1;
      private static int counterA = 0;

      /**
       * The last boxed zero becomes the current user id before super.canHandle runs, unless the
       * current user is 0.
       */
      @Override
      public boolean canHandle(Object proxy, Method method, Object... args) {
         boolean canHandle;
         int step = counterB + 49;
         counterA = step % 128;

         if ((step % 2 != 0 ? 54 : 77) != 77) {
            replaceLastZeroIntArg(args);
            canHandle = super.canHandle(proxy, method, args);
            int junk = 44 / 0;
         } else {
            replaceLastZeroIntArg(args);
            canHandle = super.canHandle(proxy, method, args);
         }
         return canHandle;

      }

   }

   public abstract static class ProxyResultHandler extends ReplaceArgsHandler {
      private static int counterB = 1;
      private static int counterA = 0;

      /**
       * Subclasses supply the handler that each wrapped result will dispatch to.
       */
      public abstract InvocationHandler createHandler(IInterface iInterface);

      /**
       * The proxy uses the loader of base's class and the interfaces returned by getInterfaces().
       * That method lists only interfaces the class declares directly, so the proxy can be cast
       * only to those.
       */
      public Object newProxy(IInterface base, InvocationHandler handler) {
         int step = counterB + 97;
         counterA = step % 128;
         int parity = step % 2;
         Object newProxyInstance = Proxy.newProxyInstance(base.getClass().getClassLoader(), base.getClass().getInterfaces(), handler);
         int step2 = counterB + 21;
         counterA = step2 % 128;
         if ((step2 % 2 != 0 ? 0 : 1) != 0) {
            return newProxyInstance;
         }
         ((ReplaceArgsHandler.ProxyResultHandler) null).superHashCode();
         return newProxyInstance;
      }

      @Override
      public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
         int step = counterA + 125;
         counterB = step % 128;
         int parity = step % 2;
         Object result = super.invoke(proxy, method, args);
         if (result == null) {
            AppLogger.warn(proxy + "." + method.getName() + " result is null");
            return null;
         }
         IInterface iinterface = (IInterface) result;
         Object newProxy = newProxy(iinterface, createHandler(iinterface));
         int step2 = counterB + 39;
         counterA = step2 % 128;
         int parity2 = step2 % 2;
         return newProxy;

      }

      private int superHashCode() {
         return super.hashCode();
      }

   }

   public static class ReturnResult extends ReplaceArgsHandler {
      private static int counterA = 0;
      private static int counterC = 1;
      /**
       * Fixed at construction; the same reference is given to every call and may be null.
       */
      final Object result;

      public ReturnResult(Object result) {
         this.result = result;
      }

      @Override
      public boolean intercept(Object proxy, Method method, Object[] args, MethodConsumer consumer) {
         int step = counterC + 67;
         counterA = step % 128;
         int parity = step % 2;
         consumer.accept(result);
         int step2 = counterC + 21;
         counterA = step2 % 128;
         if ((step2 % 2 != 0 ? 1 : 0) != 1) {
            return true;
         }
         int length = ((Object[]) null).length;
         return true;
      }

   }

   public static class ReplaceFirstString extends ReplaceArgsHandler {
      private static int counterA = 0;
      private static int counterB = 1;

      /**
       * Overwrites the first String found by a plain scan from index 0 with the host package name,
       * with no registry check, and returns its old value. A null array or one without a String
       * gives null.
       */
      public static String replaceFirstStringPackage(Object[] args) {
         int step = counterB + 15;
         counterA = step % 128;
         if ((step % 2 != 0 ? 66 : 49) != 49) {
            int length = ((Object[]) null).length;
            if (args == null) {
               return null;
            }
         } else if (args == null) {
            return null;
         }
         for (int i = 0; (i < args.length ? 12 : 40) == 12; i++) {
            if ((args[i] instanceof String ? 0 : 1) != 1) {
               int step2 = counterB + 93;
               counterA = step2 % 128;
               int parity2 = step2 % 2;
               String packageName = (String) args[i];
               args[i] = HostContext.getPackageName();
               return packageName;
            }
         }
         return null;
      }

      @Override
      public boolean canHandle(Object proxy, Method method, Object... args) {
         int step = counterB + 89;
         counterA = step % 128;
         int parity = step % 2;
         replaceFirstStringPackage(args);
         boolean canHandle = super.canHandle(proxy, method, args);
         int step2 = counterB + 73;
         counterA = step2 % 128;
         int parity2 = step2 % 2;

         return canHandle;
      }

   }

   public static class ReplaceUserIdAndVirtualPackage extends ReplaceArgsHandler {
      private static int counterB = 1;
      private static int counterA = 0;

      /**
       * The last boxed zero is turned into the current user id first, then the registry-checked
       * string swap runs. They touch different element types, so neither affects the other.
       */
      @Override
      public boolean canHandle(Object proxy, Method method, Object... args) {
         boolean canHandle;
         int step = counterA + 1;
         counterB = step % 128;

         if ((step % 2 == 0 ? 88 : 6) != 88) {
            replaceLastZeroIntArg(args);
            replaceFirstStringArg(args);
            canHandle = super.canHandle(proxy, method, args);
         } else {
            replaceLastZeroIntArg(args);
            replaceFirstStringArg(args);
            canHandle = super.canHandle(proxy, method, args);
            ((ReplaceArgsHandler.ReplaceUserIdAndVirtualPackage) null).superHashCode();
         }
         int step2 = counterB + 53;
         counterA = step2 % 128;
         if ((step2 % 2 != 0 ? 1 : 0) != 1) {
            return canHandle;
         }
         ((ReplaceArgsHandler.ReplaceUserIdAndVirtualPackage) null).superHashCode();
         return canHandle;

      }

      private int superHashCode() {
         return super.hashCode();
      }

   }

   public static class ReplacePackageFrom extends ReplaceArgsHandler {
      private static int counterB = 0;
      private static int counterC = 1;
      private final int argIndex;

      public ReplacePackageFrom(int argIndex) {
         this.argIndex = argIndex;
      }

      /**
       * Which String is replaced is decided by replaceStringAt using the configured argIndex; the
       * result of canHandle comes from the superclass.
       */
      @Override
      public boolean canHandle(Object proxy, Method method, Object... args) {
         int step = counterC + 87;
         counterB = step % 128;
         int parity = step % 2;
         replaceStringAt(args, this.argIndex);
         boolean canHandle = super.canHandle(proxy, method, args);
         int step2 = counterC + 103;
         counterB = step2 % 128;
         if ((step2 % 2 != 0 ? 13 : 76) != 76) {
            int length = ((Object[]) null).length;
            return canHandle;
         }
         return canHandle;

      }

   }

   public static class ReplaceUid extends ReplaceArgsHandler {
      private static int counterB = 1;
      private static int counterA = 0;

      /**
       * The last Integer equal to the virtual client uid becomes the host uid before the
       * superclass decides.
       */
      @Override
      public boolean canHandle(Object proxy, Method method, Object... args) {
         boolean canHandle;
         int step = counterA + 115;
         counterB = step % 128;

         if ((step % 2 == 0 ? 89 : 63) != 63) {
            replaceUidArg(args, VirtualClient.getInst().getVirtualClientUid());
            canHandle = super.canHandle(proxy, method, args);
            int length = ((Object[]) null).length;
         } else {
            replaceUidArg(args, VirtualClient.getInst().getVirtualClientUid());
            canHandle = super.canHandle(proxy, method, args);
         }
         int step2 = counterB + 7;
         counterA = step2 % 128;
         if ((step2 % 2 != 0 ? 1 : 0) != 0) {
            int length = ((Object[]) null).length;

            return canHandle;

         }

         return canHandle;

      }
   }

   public static class ReplacePackageAt extends ReplaceArgsHandler {
      private static int counterB = 0;
      private static int counterC = 1;
      private final int argIndex;

      public ReplacePackageAt(int argIndex) {
         this.argIndex = argIndex;
      }

      /**
       * A null array goes straight to the superclass. Otherwise only position argIndex is
       * considered, and it is overwritten with the host package name only when argIndex lies in
       * [0, length) and holds a String. Unlike ReplaceUidAt, a bad index or type throws nothing.
       * Example: argIndex 2 on a two-element array leaves it unchanged.
       */
      @Override
      public boolean canHandle(Object proxy, Method method, Object... args) {
         int seed = counterC;
         int step = seed + 69;
         counterB = step % 128;
         if (step % 2 != 0) {
            int length = ((Object[]) null).length;
            if (args == null) {
               return super.canHandle(proxy, method, args);
            }
         } else if (args == null) {
            return super.canHandle(proxy, method, args);
         }
         seed += 95;
         int next = seed % 128;
         counterB = next;
         int parity = seed % 2;
         int index = this.argIndex;
         if ((index >= 0 ? 1 : 0) == 1) {
            int step2 = next + 107;
            counterC = step2 % 128;
            int parity2 = step2 % 2;
            if (index < args.length && args[index] instanceof String) {
               next += 99;
               counterC = next % 128;
               int parity3 = next % 2;
               args[index] = HostContext.getPackageName();
            }
         }
         return super.canHandle(proxy, method, args);

      }

   }

   private int superHashCode() {
      return super.hashCode();
   }

}
