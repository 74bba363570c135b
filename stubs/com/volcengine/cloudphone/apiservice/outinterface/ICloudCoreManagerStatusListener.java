// Stand-in for the Volcengine cloud-game SDK's engine status listener.
package com.volcengine.cloudphone.apiservice.outinterface;

public interface ICloudCoreManagerStatusListener {

    void onPrepared();

    void onInitialed();
}
