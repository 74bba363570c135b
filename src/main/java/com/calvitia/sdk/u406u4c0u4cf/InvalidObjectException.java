package com.calvitia.sdk.u406u4c0u4cf;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One shared background HandlerThread at priority 10, the platform's background priority.
 */
public final class InvalidObjectException extends HandlerThread {
    private static InvalidObjectException sInst;
    private static Handler sHandler;

    private InvalidObjectException() {
        super("calvitia.android.background", 10);
    }

    /**
     * Callers must hold the class lock. The thread is started before getLooper, which waits until
     * the looper is ready.
     */
    private static void checkInit() {
        if (sInst == null) {
            InvalidObjectException dispatchThread = new InvalidObjectException();
            sInst = dispatchThread;
            dispatchThread.start();
            sHandler = new Handler(sInst.getLooper());
        }
    }

    public static InvalidObjectException getInstance() {
        InvalidObjectException dispatchThread;
        synchronized (InvalidObjectException.class) {
            checkInit();
            dispatchThread = sInst;
        }
        return dispatchThread;
    }

    public static Handler getHandler() {
        Handler handler;
        synchronized (InvalidObjectException.class) {
            checkInit();
            handler = sHandler;
        }
        return handler;
    }
}
