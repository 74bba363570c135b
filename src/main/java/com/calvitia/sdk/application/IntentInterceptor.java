package com.calvitia.sdk.application;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.calvitia.sdk.logger.AppLogger;

/**
 * 用于拦截 APP 内外发起的 Intent 请求
 */
public abstract class IntentInterceptor implements SdkComponent {

    /**
     * Key names for values carried in an Intent or Bundle. Renaming a key breaks any code that
     * reads it under the old name.
     */
    public static final String KEY_REQUEST_CODE = "args_request_code";

    public static final String KEY_RESULT_WHO = "args_result_who";

    public static final String KEY_RESULT_TO = "args_result_to";

    /**
     * Mirrors the ActivityStartCompat codes so that values returned from the start hooks match
     * what that class reports.
     */
    public static final int START_SUCCESS = com.calvitia.sdk.compat.ActivityStartCompat.startSuccess;

    public static final int START_INTENT_NOT_RESOLVED = com.calvitia.sdk.compat.ActivityStartCompat.startIntentNotResolved;

    /**
     * Called to intercept an intent that starts a host activity.
     *
     * @param intent 需要拦截的 Intent 对象
     * @return false by default
     */
    public boolean onInterceptStartHostActivity(Intent intent, int requestCode) throws Exception {
        return false;
    }

    /**
     * @param intent 需要拦截的 Intent 对象
     * @return {@link #START_SUCCESS} if {@link #onInterceptStartActivity(Intent)} returns true, otherwise null
     */
    public Integer onInterceptStartActivity(Intent intent, Bundle options) throws Exception {
        // Returns null unless the deprecated single-argument overload returns true. Subclasses
        // that override only that older overload therefore still take effect.
        return onInterceptStartActivity(intent) ? START_SUCCESS : null;
    }

    /**
     * Called to intercept the resolution of a host intent.
     *
     * @param intent 拦截的原意图
     * @param resolved 系统默认解析到的处理 Activity
     * @return null by default
     */
    public ResolveInfo onInterceptResolveHostIntent(ResolveInfo resolved, Intent intent, String resolveType, int flags) throws Exception {
        return null;
    }

    /**
     * Forwards to {@link #onInterceptResolveHostIntent(ResolveInfo, Intent, String, int)}
     * and logs any exception it throws.
     *
     * @deprecated use {@link #onInterceptResolveHostIntent(ResolveInfo, Intent, String, int)}
     */
    @Deprecated
    public void onInterceptHostResolveIntent(ResolveInfo resolved, Intent intent,
                                             String resolveType, int flags) {
        try {
            // The returned ResolveInfo is discarded, so this deprecated entry point can only
            // observe the resolution. Exceptions are logged, not rethrown.
            onInterceptResolveHostIntent(resolved, intent, resolveType, flags);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * Forwards to {@link #onInterceptStartHostActivity(Intent, int)} with 0 when
     * {@code forResult} is true, otherwise -1, and logs any exception it throws.
     *
     * @return always 0
     */
    @Deprecated
    public Integer onInterceptHostIntent(Intent intent, boolean forResult) {
        // forResult maps to request code 0, otherwise -1. The hook's boolean result is ignored,
        // and 0 is returned on every path, including after an exception.
        int requestCode = forResult ? 0 : -1;
        try {
            onInterceptStartHostActivity(intent, requestCode);
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return 0;
    }

    /**
     * Constructs a custom request permissions intent.
     *
     * @param pkg the target package
     * @param permissions permissions to request
     * @param intent the reference permissions intent
     *
     * @return null by default
     */
    public Intent buildCustomRequestPermissionsIntent(ApplicationInfo pkg, String[] permissions, Intent intent) {
        return null;
    }

    /**
     * Called to intercept intent to start an activity.
     *
     * @param intent the original intent to start the activity
     *
     * @return false by default
     *
     * @deprecated use {@link #onInterceptStartActivity(Intent, Bundle)}
     */
    @Deprecated
    public boolean onInterceptStartActivity(Intent intent) throws Exception {
        return false;
    }

}
