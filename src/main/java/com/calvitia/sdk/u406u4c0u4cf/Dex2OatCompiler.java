/*
 * Compiles a dex file ahead of time, choosing the route by API level: below 29 it runs the dex2oat
 * binary as a child process, and from 29 on it goes through the system package manager. The
 * package-manager route reads the mPM object from the host's PackageManager and caches its binder.
 * It reports the code path through a reflective notifyDexLoad call, then sends a secondary-dex
 * compile command and a reconcile-secondary-dex-files command as raw binder transactions. For the
 * main package the source is first copied into a timestamped temp directory, compiled there, and
 * the results are copied back beside the source.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.view.ViewConfiguration;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.HostEnvironment;
import com.calvitia.sdk.context.MainPackageEnvironment;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.utils.io.FileUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Dex2OatCompiler {

    private static int opCounter;
    private static int opSeed = 1;

    /**
     * Below API 29 only sourceDir and outputOat are used. Otherwise dexPath is passed on as the
     * package name, and classLoader as the value compared in compileWithPackageManager. Elapsed
     * uptime is logged with the SDK level and output path. Any Exception is reduced to a warning,
     * so callers never see a compile failure.
     */
    public static void dexToOat(String dexPath, String classLoader, String sourceDir, String outputOat) {
        try {
            long startTime = SystemClock.uptimeMillis();
            int currentSdkInt = android.os.Build.VERSION.SDK_INT;
            if (currentSdkInt < 29) {
                Application.runDex2Oat(sourceDir, outputOat);
            } else {
                int i = opSeed + 65; opCounter = i % 128; int i2 = i % 2;
                StateListAnimator.compileWithPackageManager(dexPath, classLoader, sourceDir, outputOat);
                if (i2 != 0) { ((Object) null).hashCode(); }
            }
            AppLogger.debug("[SDK_INT = " + currentSdkInt + "] dex to oat finished " + (SystemClock.uptimeMillis() - startTime) + "ms, " + outputOat);
            int i = opSeed + 91; opCounter = i % 128; int i3 = i % 2;
        } catch (Exception e) {
            AppLogger.warn("dex to oat failure -> " + e.getMessage());
        }
    }

    /**
     * Runs dex2oat directly as a child process.
     */
    private static class Application {

        private static int opCounter;
        private static int opSeed = 1;

        /**
         * Builds the command line and waits for the process to exit. For example, on API 28 with
         * an arm64 runtime the command is: dex2oat --instruction-set=arm64
         * --compiler-filter=quicken --dex-file=<source> --oat-file=<target>. API 25 and below use
         * interpret-only instead of quicken.
         */
        public static void runDex2Oat(String source, String target) throws IOException, InterruptedException {
            List<String> commands = new ArrayList<>();
            commands.add("dex2oat");
            commands.add("--instruction-set=" + getInstructionSet());
            if (Build.VERSION.SDK_INT <= 25) {
                commands.add("--compiler-filter=interpret-only");
                int i = opCounter + 67; opSeed = i % 128; int i2 = i % 2;
            } else {
                commands.add("--compiler-filter=quicken");
            }
            commands.add("--dex-file=" + source);
            commands.add("--oat-file=" + target);
            // Stderr is merged into stdout, so draining one stream is enough to keep the child
            // from blocking on a full pipe.
            Process process = new ProcessBuilder(commands).redirectErrorStream(true).start();
            try {
                // Closing stdin at once means the child never waits for input.
                process.getOutputStream().close();
                java.io.InputStream output = process.getInputStream();
                byte[] buffer = new byte[4096];
                // The output is discarded. It is read only so that the child can finish before
                // waitFor.
                while (output.read(buffer) != -1) {
                }
                int result = process.waitFor();
                // A nonzero exit code becomes an IOException; dexToOat catches it and logs it as a
                // warning.
                if (result != 0) {
                    throw new IOException("exec code: " + result);
                }
            } finally {
                // These steps run on success, on failure and on interruption, so streams are
                // closed and the process is destroyed in every case.
                closeQuietly(process.getOutputStream());
                closeQuietly(process.getInputStream());
                closeQuietly(process.getErrorStream());
                process.destroy();
            }
            int i = opCounter + 33; opSeed = i % 128; if (i % 2 == 0) { int length = ((Object[]) null).length; }
        }

        /**
         * Skips null and swallows IOException, so one failing close does not stop the remaining
         * cleanup in the finally block.
         */
        private static void closeQuietly(java.io.Closeable closeable) {
            try {
                if (closeable != null) {
                    closeable.close();
                }
            } catch (IOException e) {
            }
        }

        /**
         * Asks the runtime for its instruction set through VMRuntime.getCurrentInstructionSet by
         * reflection. Any failure, such as a missing class or method, falls back to arm64.
         */
        private static String getInstructionSet() {
            int i = opCounter + 91; opSeed = i % 128; int i2 = i % 2;
            try {
                Class<?> clazz = Class.forName("dalvik.system.VMRuntime");
                if (i2 != 0) return (String) clazz.getMethod("getCurrentInstructionSet").invoke(null);
                return (String) clazz.getMethod("getCurrentInstructionSet", new Class[1]).invoke(null, new Object[1]);
            } catch (Exception e) {
                return "arm64";
            }
        }

    }

    /**
     * Holds the package-manager object and its binder in static fields. They are filled once by
     * fetchPackageManagerBinder and reused by every later notify and transaction call.
     */
    static class StateListAnimator {

        public static int[] keyTable;
        private static int opCounterA, opCounterB = 1;
        /**
         * Stays null until fetchPackageManagerBinder finds an IInterface. While it is null, the
         * transact calls throw, and that error is caught and logged.
         */
        private static IBinder binder;
        private static Object packageManager;
        /**
         * The same transaction code is sent with both the compile arguments and the reconcile
         * arguments.
         */
        private static int transactCode = 1598246212;

        static { initKeyTable(); int i = opCounterA + 69; opCounterB = i % 128; if (i % 2 == 0) { int j = 0 / 0; } }

        private StateListAnimator() {
        }

        /**
         * Only the main package gets the copy step; any other package is compiled straight from
         * sourceDir. The binder is fetched before compileForPackage because that call needs
         * packageManager, and the notify methods return without doing anything while it is null.
         * The order then is: notify the dex load, run the secondary-dex compile, copy the results
         * back, and finally reconcile.
         */
        public static void compileWithPackageManager(String packageName, String originalClassLoader, String sourceDir, String targetDir) {
            java.io.File tempDir = null;
            java.io.File dexCopy = null;
            try {
                // 当前应用先复制到缓存目录再编译; 安卓10 且 isEmui() 的 MGA- 机型除外: originalClassLoader 不一致时直接返回, 一致时直接编译
                if (MainPackageEnvironment.getPackageName().equals(packageName)) {
                    int i = opCounterA + 39; opCounterB = i % 128; int i2 = i % 2;
                    boolean skipTempDir = false;
                    // On API 29 EMUI devices whose model starts with MGA-, the temp copy is
                    // skipped. There, compilation happens only when originalClassLoader equals the
                    // decoded string; otherwise the method returns.
                    if (Build.VERSION.SDK_INT == 29 && AndroidVersionCompat.isEmui()) {
                        int i3 = opCounterB + 31; opCounterA = i3 % 128; int i4 = i3 % 2;
                        if (Build.MODEL.startsWith("MGA-")) {
                            int[] encoded = {-473820538, -1700500046, -1291631366,
                                    143656145, 84797818, -66578364, 1955316685,
                                    -1740078851, -1790813555, 1483352073,
                                    947754202, -711258195};
                            int length = (ViewConfiguration.getTapTimeout() >> 16) + 22;
                            Object[] results = new Object[1];
                            decipherString(encoded, length, results);
                            // A mismatch returns before any directory is created, so there is
                            // nothing to clean up.
                            if (!originalClassLoader.equals(((String) results[0]).intern())) {
                                return;
                            }
                            skipTempDir = true;
                        }
                    }
                    if (!skipTempDir) {
                        // 获取一个缓存目录
                        tempDir = new java.io.File(HostEnvironment.getReferenceDir(), "oat_tmp_" + System.currentTimeMillis());
                        // 如果不存在, 则创建
                        if (!tempDir.exists()) {
                            tempDir.mkdirs();
                        }
                        // 将 sourceDir 的源 Dex 复制到 oat 缓存目录中
                        dexCopy = new java.io.File(tempDir, new java.io.File(sourceDir).getName());
                        // The copy keeps the source's file name, so the compiled output lines up
                        // with the original when it is copied back.
                        FileUtils.copyFile(new java.io.File(sourceDir), dexCopy);
                        int i5 = opCounterA + 51; opCounterB = i5 % 128; int i6 = i5 % 2;
                    }
                }
                // 执行dex2oat优化
                fetchPackageManagerBinder();
                // dexCopy is non-null only when the temp copy was made.
                if (dexCopy != null) {
                    compileForPackage(packageName, dexCopy.getAbsolutePath());
                } else {
                    compileForPackage(packageName, sourceDir);
                }
                // The compile runs after the load is reported for the whole package.
                compileSecondaryDex(packageName);
                // Compiled files are copied into the source's parent directory before the temp
                // directory is removed. If an exception is thrown here, the deletion is left to
                // the cleanup after the try.
                if (tempDir != null) {
                    // 从 oat 缓存目录中将编译好的dex移动到当前目录, 并删除 oat 缓存目录
                    FileUtils.copyDirectory(tempDir, new java.io.File(sourceDir).getParentFile());
                    FileUtils.deleteDirectory(tempDir);
                    int i = opCounterA + 107; opCounterB = i % 128; int i2 = i % 2;
                }
                // Reconcile runs last, once the compiled files are back in place.
                reconcileSecondaryDex(packageName);
            } catch (Exception e) {
                // An Exception is only printed. Control then falls through to the
                // leftover-directory cleanup below.
                e.printStackTrace();
            } catch (Throwable th) {
                // A Throwable that is not an Exception gets the temp directory deleted and is then
                // rethrown. It passes through dexToOat, which catches only Exception.
                if (tempDir != null) {
                    int i = opCounterB + 71; opCounterA = i % 128;
                    if (i % 2 != 0) {
                        int j = 39 / 0;
                    }
                    if (tempDir.exists()) {
                        try {
                            // 如失败则删除 oat 缓存目录
                            FileUtils.deleteDirectory(tempDir);
                        } catch (IOException e) {
                        }
                    }
                }
                throw th;
            }
            // 删除残留的 oat 缓存目录
            if (tempDir != null && tempDir.exists()) {
                // Reached after success or after a caught Exception. On success the directory was
                // already deleted, so exists is false and nothing happens.
                try {
                    FileUtils.deleteDirectory(tempDir);
                } catch (IOException e) {
                }
            }
        }

        /**
         * Returns at once when a binder is cached. packageManager is assigned before the
         * IInterface check, so it can be non-null while binder stays null. If asBinder returns
         * null, the next call tries again.
         */
        private static void fetchPackageManagerBinder() {
            if (binder != null) {
                int i = opCounterB + 53; opCounterA = i % 128; int i2 = i % 2;
                return;
            }
            packageManager = RefHelper.getObjectField(HostContext.getApplicationContext().getPackageManager(), "mPM");
            if (!(packageManager instanceof IInterface)) {
                int i = opCounterB + 5; opCounterA = i % 128; if (i % 2 != 0) { ((Object) null).hashCode(); }
                return;
            }
            IBinder binder2 = ((IInterface) packageManager).asBinder();
            if (binder2 != null) {
                binder = binder2;
            }
        }

        /**
         * Sends compile -m speed-profile --secondary-dex -f <package> to the package manager. The
         * parcel holds this process's stdin, stdout and stderr descriptors, the argument array, a
         * null binder and a ResultReceiver with no handler, in that order. readException brings
         * remote failures back as local exceptions. Every Throwable is logged, and both parcels
         * are always recycled.
         */
        public static void compileSecondaryDex(String packageName) {
            List<String> commands = new ArrayList();
            commands.add("compile");
            commands.add("-m");
            commands.add("speed-profile");
            commands.add("--secondary-dex");
            commands.add("-f");
            commands.add(packageName);
            String[] compileOptions = new String[commands.size()];
            commands.toArray(compileOptions);
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            data.writeFileDescriptor(java.io.FileDescriptor.in);
            data.writeFileDescriptor(java.io.FileDescriptor.out);
            data.writeFileDescriptor(java.io.FileDescriptor.err);
            data.writeStringArray(compileOptions);
            data.writeStrongBinder(null);
            new ResultReceiver(null).writeToParcel(data, 0);
            try {
                binder.transact(transactCode, data, reply, 0);
                reply.readException();
                int i = opCounterB + 35; opCounterA = i % 128; int i2 = i % 2;
            } catch (Throwable e) {
                AppLogger.error(e);
            } finally {
                data.recycle();
                reply.recycle();
            }
        }

        /**
         * Takes the instruction set from RuntimeInfo, not from the VMRuntime lookup that the
         * process route uses.
         */
        private static void compileForPackage(String packageName, String codePath) {
            int i = opCounterA + 97; opCounterB = i % 128;
            dispatchDexLoad(packageName, codePath, com.calvitia.sdk.context.RuntimeInfo.getInstructionSet());
            int i2 = opCounterA + 31; opCounterB = i2 % 128; if (i2 % 2 == 0) { ((Object) null).hashCode(); }
        }

        /**
         * Below API 30 the List-based notifyDexLoad signature is used; API 30 and above use the
         * Map-based one. The method names do not follow this split, so go by the argument types.
         */
        private static void dispatchDexLoad(String packageName, String codePath, String isa) {
            int i = opCounterA + 31; opCounterB = i % 128;
            if (Build.VERSION.SDK_INT < 30) {
                notifyDexLoadModern(packageName, codePath, isa);
            } else {
                int i2 = opCounterB + 41; opCounterA = i2 % 128;
                notifyDexLoadLegacy(packageName, codePath, isa);
                if (i2 % 2 != 0) { ((Object) null).hashCode(); }
            }
            int i3 = opCounterA + 7; opCounterB = i3 % 128; if (i3 % 2 == 0) { ((Object) null).hashCode(); }
        }

        /**
         * Maps the single code path to the class-loader context string PCL[]. It does nothing when
         * packageManager, codePath or isa is null, and a reflective failure is only logged.
         */
        private static void notifyDexLoadLegacy(String packageName, String codePath, String isa) {
            int i = opCounterB + 95; opCounterA = i % 128;
            if (packageManager != null && codePath != null && isa != null) {
                Map<String, String> loaderMapping = Collections.singletonMap(codePath, "PCL[]");
                try {
                    RefHelper.invokeNonStaticMethod(packageManager, new Class[]{String.class, Map.class, String.class}, "notifyDexLoad", new Object[]{packageName, loaderMapping, isa});
                } catch (Exception e) {
                    AppLogger.error(e);
                }
                return;
            }
            int j = opCounterB + 115; opCounterA = j % 128;
            if (j % 2 != 0) { int length = ((Object[]) null).length; }
        }

        /**
         * Passes one-element lists, dalvik.system.DexClassLoader and the code path, so the first
         * loader name pairs with the first path. It returns quietly when packageManager, codePath
         * or isa is null.
         */
        private static void notifyDexLoadModern(String packageName, String codePath, String isa) {
            int i = opCounterA + 37; opCounterB = i % 128;
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            if (packageManager == null) {
                return;
            }
            if (codePath != null) {
                int j = opCounterA + 57; opCounterB = j % 128;
                if (isa != null) {
                    List<String> parents = Collections.singletonList("dalvik.system.DexClassLoader");
                    List<String> paths = Collections.singletonList(codePath);
                    try {
                        RefHelper.invokeNonStaticMethod(packageManager, new Class[]{String.class, List.class, List.class, String.class}, "notifyDexLoad", new Object[]{packageName, parents, paths, isa});
                    } catch (Exception e) {
                        AppLogger.error(e);
                        return;
                    }
                    int i2 = opCounterB + 97; opCounterA = i2 % 128; int i3 = i2 % 2;
                }
            }
        }

        private static void reconcileSecondaryDex(String packageName) {
            int i = opCounterA + 113; opCounterB = i % 128; int i2 = i % 2;
            reconcileDex(packageName);
            int i3 = opCounterB + 85; opCounterA = i3 % 128; if (i3 % 2 != 0) { int length = ((Object[]) null).length; }
        }

        /**
         * Builds the reconcile arguments for the package and sends them through the same
         * transaction path as the compile.
         */
        private static void reconcileDex(String packageName) {
            int i = opCounterB + 37; opCounterA = i % 128; int i2 = i % 2;
            String[] param = buildReconcileArgs(packageName);
            if (i2 != 0) {
                sendCommand(param);
                int j = 0 / 0;
            } else {
                sendCommand(param);
            }
        }

        private static String[] buildReconcileArgs(String packageName) {
            int i = opCounterB + 61; opCounterA = i % 128; int i2 = i % 2;
            // The result is the two-element array reconcile-secondary-dex-files followed by the
            // package name.
            String[] args = toArgArray("reconcile-secondary-dex-files", packageName);
            int i3 = opCounterA + 113; opCounterB = i3 % 128;
            return args;
        }

        /**
         * Uses the same parcel layout and transaction code as compileSecondaryDex. Failures,
         * including a null binder, are logged and not thrown.
         */
        private static void sendCommand(String[] args) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            data.writeFileDescriptor(java.io.FileDescriptor.in);
            data.writeFileDescriptor(java.io.FileDescriptor.out);
            data.writeFileDescriptor(java.io.FileDescriptor.err);
            data.writeStringArray(args);
            data.writeStrongBinder(null);
            new ResultReceiver(null).writeToParcel(data, 0);
            try {
                binder.transact(transactCode, data, reply, 0);
                reply.readException();
            } catch (Throwable e) {
                AppLogger.error(e);
            } finally {
                data.recycle();
                reply.recycle();
            }
            int i = opCounterA + 45; opCounterB = i % 128; if (i % 2 == 0) { ((Object) null).hashCode(); }
        }

        /**
         * Copies the varargs into a new String array of the same length.
         */
        private static String[] toArgArray(String... args) {
            int i = opCounterA + 57; opCounterB = i % 128;
            if (i % 2 != 0) { return Arrays.asList(args).toArray(new String[0]); }
            return Arrays.asList(args).toArray(new String[0]);
        }

        /**
         * Runs from the static initializer, so the table exists before any decipherString call
         * clones it. It has 18 entries: 16 for the rounds and 2 for the final step.
         */
        static void initKeyTable() {
            keyTable = new int[18];
            keyTable[0] = 0;
            keyTable[1] = 0;
            keyTable[2] = 0;
            keyTable[3] = 0;
            keyTable[4] = 0;
            keyTable[5] = 0;
            keyTable[6] = 0;
            keyTable[7] = 0;
            keyTable[8] = 0;
            keyTable[9] = 0;
            keyTable[10] = 0;
            keyTable[11] = 0;
            keyTable[12] = 0;
            keyTable[13] = 0;
            keyTable[14] = 0;
            keyTable[15] = 0;
            keyTable[16] = 0;
            keyTable[17] = 0;
        }

        /**
         * Treats each pair of ints as one 64-bit block. The key clone is reversed, and each round
         * XORs the left half with keys[i], feeds it through tableTransform into the right half,
         * and swaps the halves. After 16 rounds the last swap is undone and keys[16] and keys[17]
         * are applied. The working values live in static fields of Dialog, which is why the whole
         * loop holds Dialog.LOCK. data.length must be even. For example, 12 ints give 6 blocks and
         * 24 chars, and the first count chars become results[0].
         */
        private static void decipherString(int[] data, int count, Object[] results) {
            String decoded;
            synchronized (Dialog.LOCK) {
                char[] block = new char[4];
                char[] output = new char[(data.length << 1)];
                int[] keys = (int[]) keyTable.clone();
                Dialog.scratchA = 0;
                while (Dialog.scratchA < data.length) {
                    block[0] = (char) (data[Dialog.scratchA] >> 16);
                    block[1] = (char) data[Dialog.scratchA];
                    block[2] = (char) (data[Dialog.scratchA + 1] >> 16);
                    block[3] = (char) data[Dialog.scratchA + 1];
                    // Rebuilds each int from its two 16-bit halves, so the left half equals
                    // data[scratchA] and the right half equals data[scratchA + 1].
                    Dialog.scratchB = (block[0] << 16) + block[1];
                    Dialog.scratchC = (block[2] << 16) + block[3];
                    com.calvitia.sdk.internal.BlowfishSupport.reverseArray(keys);
                    for (int cycleIndex = 0; cycleIndex < 16; cycleIndex++) {
                        Dialog.scratchC = com.calvitia.sdk.internal.BlowfishSupport.tableTransform(Dialog.scratchB ^= keys[cycleIndex]) ^ Dialog.scratchC;
                        Dialog.scratchB ^= Dialog.scratchC;
                        Dialog.scratchC ^= Dialog.scratchB;
                        Dialog.scratchB ^= Dialog.scratchC;
                    }
                    Dialog.scratchB ^= Dialog.scratchC;
                    Dialog.scratchC ^= Dialog.scratchB;
                    Dialog.scratchB ^= Dialog.scratchC;
                    Dialog.scratchC ^= keys[16];
                    Dialog.scratchB ^= keys[17];
                    int result1 = Dialog.scratchB;
                    int result2 = Dialog.scratchC;
                    block[0] = (char) (Dialog.scratchB >>> 16);
                    block[1] = (char) Dialog.scratchB;
                    block[2] = (char) (Dialog.scratchC >>> 16);
                    block[3] = (char) Dialog.scratchC;
                    // Reversing the keys back restores their order, so the next block's reversal
                    // gives the same round sequence.
                    com.calvitia.sdk.internal.BlowfishSupport.reverseArray(keys);
                    output[Dialog.scratchA << 1] = block[0];
                    output[(Dialog.scratchA << 1) + 1] = block[1];
                    output[(Dialog.scratchA << 1) + 2] = block[2];
                    output[(Dialog.scratchA << 1) + 3] = block[3];
                    Dialog.scratchA += 2;
                }
                // count must not exceed twice data.length; otherwise the String constructor
                // throws.
                decoded = new String(output, 0, count);
            }
            results[0] = decoded;
        }
    }
}
