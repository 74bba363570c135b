// Stand-in for the Volcengine cloud-game SDK's session listener (start, queue, errors, pod exit).
package com.volcengine.cloudphone.apiservice.outinterface;

import com.volcengine.cloudcore.common.mode.QueueInfo;

import java.util.List;
import java.util.Map;

public interface IGamePlayerListener {

    void onPlaySuccess(String roundId, int clarityId, Map<String, String> extra, String gameId, String reservedId);

    void onError(int errorCode, String errorMessage);

    void onWarning(int warningCode, String warningMessage);

    void onNetworkChanged(int networkType);

    void onServiceInit();

    void onQueueUpdate(List<QueueInfo> list);

    void onQueueSuccessAndStart(int remainTime);

    void onPodExit(int reason, String message);

    void onNetworkQuality(int quality);
}
