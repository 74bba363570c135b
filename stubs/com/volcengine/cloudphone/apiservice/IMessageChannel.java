// Stand-in for the Volcengine cloud-game SDK's message channel between the cloud game and the app.
// The stand-in engine has no cloud side, so no message arrives.
package com.volcengine.cloudphone.apiservice;

public interface IMessageChannel {

    void setMessageListener(IMessageReceiver receiver);

    interface IChannelMessage {
        String getPayload();
    }

    interface IChannelBinaryMessage {
    }

    interface IMessageReceiver {
        void onReceiveMessage(IChannelMessage message);

        void onReceiveBinaryMessage(IChannelBinaryMessage message);

        void onSentResult(boolean success, String messageId);

        void ready();

        void onError(int error, String message);

        void onRemoteOnline(String uid);

        void onRemoteOffline(String uid);
    }
}
