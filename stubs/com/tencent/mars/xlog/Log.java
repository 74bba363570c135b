// Stand-in for Tencent Mars xlog's com.tencent.mars.xlog.Log: hands each line to the LogImp set
// with setLogImp (none set: dropped).
package com.tencent.mars.xlog;

public class Log {

    public interface LogImp {
        void write(String level, String tag, String message);
    }

    private static volatile LogImp logImp;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void v(String tag, String message) {
        write("V", tag, message);
    }

    public static void d(String tag, String message) {
        write("D", tag, message);
    }

    public static void i(String tag, String message) {
        write("I", tag, message);
    }

    public static void w(String tag, String message) {
        write("W", tag, message);
    }

    public static void e(String tag, String message) {
        write("E", tag, message);
    }

    private static void write(String level, String tag, String message) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.write(level, tag, message);
        }
    }
}
