package com.calvitia.sdk.server.virtualservice.job;

/** Told by a JobServiceContext when the host job it runs is over, so its owner drops it. */
public interface JobOwner {
    void onJobFinished(int hostJobId);
}
