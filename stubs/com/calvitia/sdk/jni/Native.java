// Stand-in for the engine's JNI library com.calvitia.sdk.jni.Native (native code, absent here):
// paths come back as they are and no process uid is changed.
package com.calvitia.sdk.jni;

public class Native {

    /** The redirected form of a guest path: here the path itself. */
    public static String a(String path) {
        return path;
    }

    /** The original form of a redirected path: here the path itself. */
    public static String b(String path) {
        return path;
    }

    public static void setPidSelfUid(int pid, int uid) {
    }
}
