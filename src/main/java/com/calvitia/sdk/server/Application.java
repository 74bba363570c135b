package com.calvitia.sdk.server;

/**
 * What the server process asks of its activity manager: to hear that the server is prepared, and
 * which virtual uid a guest process runs as.
 */
public interface Application {
    void onServerPrepared();

    int getUidByPid(int pid);
}
