// Stand-in for the Volcengine cloud-game SDK's clarity service: a switch takes effect at once and
// is reported to the listener on the main thread.
package com.volcengine.cloudphone.apiservice;

import android.os.Handler;
import android.os.Looper;

public class StreamProfileManager {

    private final Handler main = new Handler(Looper.getMainLooper());
    private StreamProfileChangeCallBack listener;

    public void setStreamProfileChangeListener(StreamProfileChangeCallBack listener) {
        this.listener = listener;
    }

    public void switchVideoStreamProfileId(int profileId) {
        main.post(() -> {
            if (listener != null) {
                listener.onVideoStreamProfileChange(true, profileId, profileId);
            }
        });
    }
}
