// Stand-in for the Volcengine cloud-game SDK's clarity (video profile) change callback.
package com.volcengine.cloudphone.apiservice;

public interface StreamProfileChangeCallBack {

    void onVideoStreamProfileChange(boolean success, int videoProfileId, int presetTemplate);

    void onError(int errNo, String errMsg);
}
