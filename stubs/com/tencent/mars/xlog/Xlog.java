// Stand-in for Tencent Mars xlog's com.tencent.mars.xlog.Xlog (native, not served by a registry):
// plain text lines appended to <logDir>/<namePrefix>.xlog instead of the native compressed log.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class Xlog implements Log.LogImp {

    private static File logFile;

    public static void open(boolean isLoadLib, int level, int mode, String cacheDir, String logDir,
                            String namePrefix, String pubKey) {
        File dir = new File(logDir);
        dir.mkdirs();
        logFile = new File(dir, namePrefix + ".xlog");
    }

    public void setConsoleLogOpen(long logInstancePtr, boolean isOpen) {
    }

    public void setMaxAliveTime(long logInstancePtr, long aliveSeconds) {
    }

    public void setMaxFileSize(long logInstancePtr, long aliveSeconds) {
    }

    @Override
    public synchronized void write(String level, String tag, String message) {
        if (logFile == null) {
            return;
        }
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(level + "/" + tag + ": " + message + "\n");
        } catch (IOException ignored) {
        }
    }
}
