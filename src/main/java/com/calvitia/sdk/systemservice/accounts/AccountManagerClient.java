package com.calvitia.sdk.systemservice.accounts;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.IAccountManagerResponse;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.calvitia.sdk.server.virtualservice.accounts.IAccountManager;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The account calls of an app made on a given IAccountManager, answered through a future as
 * AccountManager answers them: a result bundle naming an intent starts that intent when an
 * activity is given, else the bundle is the result.
 */
public class AccountManagerClient {
    private IAccountManager service;

    public void setService(IAccountManager service) {
        this.service = service;
    }

    public AccountManagerFuture<Bundle> addAccount(String accountType, String authTokenType, String[] requiredFeatures, Bundle addAccountOptions, Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
        if (accountType == null) {
            throw new IllegalArgumentException("accountType is null");
        }
        Bundle options = addAccountOptions == null ? new Bundle() : addAccountOptions;
        Task task = new Task(activity, callback, handler);
        try {
            service.addAccount(task.response, accountType, authTokenType, requiredFeatures, activity != null, options);
        } catch (Exception e) {
            task.setError(AccountManager.ERROR_CODE_REMOTE_EXCEPTION, String.valueOf(e));
        }
        return task;
    }

    private static class Task implements AccountManagerFuture<Bundle> {
        private final Activity activity;
        private final AccountManagerCallback<Bundle> callback;
        private final Handler handler;
        private final CountDownLatch done = new CountDownLatch(1);
        private Bundle result;
        private int errorCode;
        private String errorMessage;
        private boolean cancelled;

        final IAccountManagerResponse response = new IAccountManagerResponse.Stub() {
            @Override
            public void onResult(Bundle bundle) {
                Intent intent = bundle == null ? null : bundle.getParcelable(AccountManager.KEY_INTENT);
                if (intent != null && activity != null) {
                    activity.startActivity(intent);
                    return;
                }
                if (bundle != null && bundle.containsKey(AccountManager.KEY_ERROR_CODE)) {
                    setError(bundle.getInt(AccountManager.KEY_ERROR_CODE), bundle.getString(AccountManager.KEY_ERROR_MESSAGE));
                    return;
                }
                finish(bundle, 0, null);
            }

            @Override
            public void onError(int code, String message) {
                setError(code, message);
            }
        };

        Task(Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
            this.activity = activity;
            this.callback = callback;
            this.handler = handler;
        }

        void setError(int code, String message) {
            finish(null, code == 0 ? AccountManager.ERROR_CODE_REMOTE_EXCEPTION : code, message);
        }

        private synchronized void finish(Bundle bundle, int code, String message) {
            if (done.getCount() == 0) {
                return;
            }
            result = bundle;
            errorCode = code;
            errorMessage = message;
            cancelled = code == AccountManager.ERROR_CODE_CANCELED;
            done.countDown();
            if (callback != null) {
                Handler h = handler != null ? handler : new Handler(Looper.getMainLooper());
                h.post(() -> callback.run(this));
            }
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            finish(null, AccountManager.ERROR_CODE_CANCELED, "cancelled");
            return cancelled;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public boolean isDone() {
            return done.getCount() == 0;
        }

        @Override
        public Bundle getResult() throws OperationCanceledException, IOException, AuthenticatorException {
            return getResult(0, null);
        }

        @Override
        public Bundle getResult(long timeout, TimeUnit unit) throws OperationCanceledException, IOException, AuthenticatorException {
            try {
                if (unit == null) {
                    done.await();
                } else if (!done.await(timeout, unit)) {
                    throw new OperationCanceledException("timed out");
                }
            } catch (InterruptedException e) {
                throw new OperationCanceledException(e);
            }
            if (cancelled) {
                throw new OperationCanceledException(errorMessage);
            }
            if (result != null) {
                return result;
            }
            if (errorCode == AccountManager.ERROR_CODE_NETWORK_ERROR || errorCode == AccountManager.ERROR_CODE_REMOTE_EXCEPTION) {
                throw new IOException(errorMessage);
            }
            throw new AuthenticatorException(errorMessage);
        }
    }
}
