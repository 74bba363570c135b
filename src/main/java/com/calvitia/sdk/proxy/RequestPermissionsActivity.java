/*
 * Runs system runtime-permission dialogs for remote callers and returns each result through a
 * binder callback. launch posts to the main handler, which starts this activity in the main
 * package with the permission list and the callback binder as extras. Every intent that reaches
 * handleIntent, from onCreate or onNewIntent, becomes a queued RequestPermissionInfo. A single
 * background worker takes the queue head, asks the UI thread to call requestPermissions, and
 * blocks on a ConditionVariable until onRequestPermissionsResult removes the matching entry,
 * notifies its callbacks and reopens it. When the queue empties the activity finishes; if it stops
 * first, leftover requests are answered with the current permission state.
 */
package com.calvitia.sdk.proxy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.IBinder;
import android.os.SystemClock;

import com.calvitia.sdk.compat.BinderExtraCompat;
import com.calvitia.sdk.compat.PermissionResultCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.MainPackageEnvironment;
import com.calvitia.sdk.u406u4c0u4cf.InputStream;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.IRequestPermissionsResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;

/**
 * Activity used to trigger system permission requests.
 */
public class RequestPermissionsActivity extends android.app.Activity {

    /**
     * Helper to launch the activity with requested permissions and callback.
     */
    public static void launch(Context context, String[] permissions, IRequestPermissionsResult callback) {
        // Posting hands the launch to the main handler's thread, so launch returns without waiting
        // for the activity to start.
        HostContext.getMainHandler().post(() -> startRequestActivity(permissions, callback, context));
    }

    private static void startRequestActivity(String[] permissions, IRequestPermissionsResult callback, Context context) {
        Intent intent = new Intent();
        // The component is named from the main package and this class name, so the intent resolves
        // directly to this activity.
        intent.setClassName(MainPackageEnvironment.getPackageName(), RequestPermissionsActivity.class.getName());
        intent.putExtra("permissions", permissions);
        // Needed because context may not be an Activity, and starting an activity from a
        // non-activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The callback travels as a raw binder and is turned back into an
        // IRequestPermissionsResult proxy in handleIntent.
        BinderExtraCompat.putBinderExtra(intent, "callback", callback.asBinder());
        context.startActivity(intent);
    }

    private static final int REQUEST_CODE = 0x29a;
    /**
     * Runs pollQueue; shutting it down in drainAndFinish is what ends that loop and stops further
     * dialogs.
     */
    private final ExecutorService executor = InputStream.newSingleThreadPool();
    /**
     * A concurrent queue because the worker peeks while the UI thread offers and removes entries.
     */
    private final Queue<RequestPermissionInfo> pendingRequests = new ConcurrentLinkedQueue<>();
    /**
     * Closed by the worker before each request and opened by dispatchResult or drainAndFinish, so
     * the worker waits for one request's result before sending the next.
     */
    private final ConditionVariable responseCondition = new ConditionVariable();
    /**
     * Set by the worker once it empties the queue, letting a later drainAndFinish call return
     * without doing anything.
     */
    private boolean queueDrained = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Turns off the open animation so the nearly invisible activity shows no transition.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        // 2x2 window anchored at the bottom-start corner
        getWindow().setLayout(2, 2);

        getWindow().setGravity(8388691);
        handleIntent(getIntent());
        // A failed handleIntent shuts the executor down through drainAndFinish, so polling starts
        // only after a valid first request.
        if (!executor.isShutdown()) {
            startPolling();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A launch delivered to this running instance is only enqueued; the worker already polling
        // picks it up in turn.
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        try {
            if (intent == null) {
                throw new NullPointerException("request permissions: intent is null");
            }
            String[] permissions = intent.getStringArrayExtra("permissions");
            // A missing list becomes empty instead of failing; only a missing binder counts as an
            // error.
            if (permissions == null) {
                permissions = new String[0];
            }
            IBinder binder = BinderExtraCompat.getBinderExtra(intent, "callback");
            if (binder == null) {
                throw new NullPointerException("request permissions: binder or permissions is null");
            }
            IRequestPermissionsResult callback = IRequestPermissionsResult.Stub.asInterface(binder);
            RequestPermissionInfo info = new RequestPermissionInfo(permissions, callback);
            pendingRequests.offer(info);
            AppLogger.debug("request permissions add queue: " + binder + " -> " + info);
        } catch (Exception ex) {
            AppLogger.error(ex);
            // One bad intent ends the whole batch: queued entries get current-state answers and
            // the activity finishes.
            drainAndFinish();
        }
    }

    private void startPolling() {
        executor.execute(this::pollQueue);
    }

    private void pollQueue() {
        while (!executor.isShutdown()) {
            // The 1 ms sleep keeps the empty-queue loop from spinning flat out.
            SystemClock.sleep(1L);
            if (pendingRequests.isEmpty()) {
                continue;
            }
            try {
                // peek, not poll: the entry stays queued until dispatchResult removes it, so
                // drainAndFinish can still answer it if the activity stops mid-dialog.
                RequestPermissionInfo next = pendingRequests.peek();
                if (next != null) {
                    // Closed before posting, so a result that arrives quickly opens it after this
                    // point and block() returns at once.
                    responseCondition.close();
                    runOnUiThread(() -> requestNextPermissions(next));
                    AppLogger.debug("request permissions: " + next.permissionsKey);
                    // Blocks until the result for this request has been dispatched
                    if (!executor.isShutdown()) {
                        responseCondition.block();
                    }
                }
            } catch (Exception ex) {
                AppLogger.debug(ex);
            }
            // Checked after each result; an empty queue ends the worker, and finish is posted to
            // the UI thread like the request itself.
            if (pendingRequests.isEmpty()) {
                queueDrained = true;
                runOnUiThread(this::finishActivity);
                return;
            }
        }
    }

    private void requestNextPermissions(RequestPermissionInfo info) {
        requestPermissions(info.permissions, REQUEST_CODE);
    }

    private void finishActivity() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        dispatchResult(requestCode, permissions, grantResults);
    }

    private void dispatchResult(int requestCode, String[] permissions, int[] grantResults) {
        RequestPermissionInfo info = null;
        try {
            Iterator<RequestPermissionInfo> iterator = pendingRequests.iterator();
            while (iterator.hasNext()) {
                RequestPermissionInfo current = iterator.next();
                // An empty permissions array, which the platform reports when the request
                // interaction is interrupted, takes the first queued entry; otherwise the key
                // string must match exactly.
                if (permissions.length == 0 || current.matches(permissions)) {
                    info = current;
                    iterator.remove();
                    break;
                }
            }
        } catch (Exception ex) {
            AppLogger.debug(ex);
        }
        // deliverResult ignores a null info, but the condition is opened regardless, so the worker
        // is released even when no entry matched.
        deliverResult(info, requestCode, permissions, grantResults);
        responseCondition.open();
    }

    private void deliverResult(RequestPermissionInfo info, int requestCode, String[] permissions, int[] grantResults) {
        if (info == null) {
            return;
        }
        // The shared result hook runs first, then each callback in order; a callback that throws
        // is logged and does not stop the rest.
        PermissionResultCompat.onResult(permissions, grantResults);
        AppLogger.debug("request permissions: callback result requestCode = " + requestCode + " -> " + info.permissionsKey + " -> " + Arrays.toString(grantResults));
        for (int i = 0; i < info.callbacks.size(); i++) {
            try {
                info.callbacks.get(i).onResult(requestCode, permissions, grantResults);
            } catch (Exception ex) {
                AppLogger.debug(ex);
            }
        }
    }

    private void drainAndFinish() {
        // Returns early only when the worker already finished normally with nothing left, e.g.
        // when onStop follows that finish.
        if (queueDrained && pendingRequests.isEmpty()) {
            return;
        }
        try {
            // Shutting down first makes the worker loop exit instead of sending new dialogs while
            // remaining entries are answered.
            executor.shutdown();
        } catch (Exception ex) {
            AppLogger.debug(ex);
        }
        AppLogger.debug("request permissions: default -> " + pendingRequests.size());
        // Answer the requests still queued with the current permission state
        try {
            while (!pendingRequests.isEmpty()) {
                RequestPermissionInfo next = pendingRequests.poll();
                if (next != null) {
                    String[] permissions = next.permissions;
                    int[] grantResults = new int[permissions.length];
                    for (int i = 0; i < permissions.length; i++) {
                        try {
                            // For example, a permission already granted yields 0
                            // (PERMISSION_GRANTED); a check that throws records -1, the denied
                            // value.
                            grantResults[i] = checkSelfPermission(permissions[i]);
                        } catch (Exception ex) {
                            grantResults[i] = -1;
                            AppLogger.debug(ex);
                        }
                    }
                    deliverResult(next, REQUEST_CODE, permissions, grantResults);
                }
            }
        } catch (Exception ex) {
            AppLogger.debug(ex);
        }
        // Releases a worker still blocked in pollQueue waiting on a dialog result.
        responseCondition.open();
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Suppresses the close animation, matching the open in onCreate.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the foreground ends the batch, and every queued caller still receives an answer.
        drainAndFinish();
    }

    @Deprecated
    private boolean canRequestAll(String[] permissions) {
        for (String permission : permissions) {
            AppLogger.debug("request permissions: permission -> " + checkSelfPermission(permission) + "----->" + shouldShowRequestPermissionRationale(permission));
            // Returns false as soon as any permission is already granted (0) or needs a rationale;
            // true only when none is either.
            if (checkSelfPermission(permission) == 0 || shouldShowRequestPermissionRationale(permission)) {
                return false;
            }
        }
        return true;
    }

    private static class RequestPermissionInfo {
        /**
         * Each listed callback receives the same result in deliverResult.
         */
        public List<IRequestPermissionsResult> callbacks;
        private final String permissionsKey;
        public String[] permissions;

        public RequestPermissionInfo(String[] permissions, IRequestPermissionsResult callback) {
            callbacks = new ArrayList<>();
            callbacks.add(callback);
            if (permissions == null) {
                permissions = new String[0];
            }
            this.permissions = permissions;
            // Key used by matches and logs; Arrays.toString gives e.g.
            // "[android.permission.CAMERA, android.permission.RECORD_AUDIO]", so order matters and
            // the same two permissions reversed would not match.
            this.permissionsKey = Arrays.toString(permissions);
        }

        public boolean matches(String[] permissions) {
            return permissionsKey.equals(Arrays.toString(permissions));
        }

        public void addCallback(IRequestPermissionsResult callback) {
            callbacks.add(callback);
        }

        @Override
        public String toString() {
            return "RequestPermissionInfo{" +
                    "permissions=" + permissionsKey +
                    ", callbacks=" + callbacks +
                    '}';
        }
    }
}
