// Stand-in for the Volcengine cloud-game SDK's pod control: a session-mode change (1 = hang-up)
// succeeds and is reported to the listener on the main thread.
package com.volcengine.cloudphone.apiservice;

import android.os.Handler;
import android.os.Looper;

public class GamePodControlService {

    private final Handler main = new Handler(Looper.getMainLooper());
    private SessionModeListener listener;

    public void setListener(SessionModeListener listener) {
        this.listener = listener;
    }

    public void setSessionMode(int mode) {
        main.post(() -> {
            if (listener != null) {
                listener.onResult(mode, true);
            }
        });
    }

    public interface SessionModeListener {
        void onResult(int targetSessionMode, boolean isSuccess);
    }
}
