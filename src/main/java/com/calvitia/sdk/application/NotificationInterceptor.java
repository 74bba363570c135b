package com.calvitia.sdk.application;

import android.app.Notification;

/**
 * 用于拦截 APP 内外发起通知的请求
 *
 * @see #interceptNotificationTagged(String, String, int, Notification)
 */
public abstract class NotificationInterceptor implements SdkComponent {

    /**
     * @param pkg  发起通知的包名
     * @param notification 即将发出的通知
     *
     * @return 默认返回 false
     */
    @Deprecated
    public boolean interceptNotification(String pkg, Notification notification) throws Exception {
        return false;
    }

    /**
     * @param pkg  发起通知的包名
     * @param tag  通知的 Tag
     * @param id   通知的 Identifier
     * @param notification 即将发出的通知
     *
     * @return 默认返回 {@link #interceptNotification(String, Notification)} 的结果
     */
    public boolean interceptNotificationTagged(String pkg, String tag, int id, Notification notification) throws Exception {
        // By default this delegates to the deprecated two-argument form and drops tag and id, so
        // older subclasses keep working.
        return interceptNotification(pkg, notification);
    }
}
