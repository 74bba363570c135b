// Stand-in for ByteDance AppLog's log sink: the SDK hands its messages to the app's logger.
package com.bytedance.applog;

public interface ILogger {

    void log(String message, Throwable error);
}
