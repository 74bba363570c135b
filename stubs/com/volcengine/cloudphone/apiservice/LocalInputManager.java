// Stand-in for the Volcengine cloud-game SDK's input service: the local keyboard switch, reported
// to the app's callback.
package com.volcengine.cloudphone.apiservice;

public class LocalInputManager {

    private boolean keyboardEnable;
    private RemoteInputCallBack callBack;

    public void setRemoteInputCallBack(RemoteInputCallBack callBack) {
        this.callBack = callBack;
    }

    public boolean getKeyboardEnable() {
        return keyboardEnable;
    }

    public void setKeyBoardEnable(boolean enable) {
        keyboardEnable = enable;
        if (callBack != null) {
            callBack.onRemoteKeyBoardEnabled(enable);
        }
    }

    public interface RemoteInputCallBack {
        void onPrepare(String defaultText, int type);

        void onCommandShow();

        void onCommandHide();

        void onTextChange(String text);

        void onRemoteKeyBoardEnabled(boolean enable);

        void onTextInputEnableStateChanged(boolean isEnable);
    }
}
