// Stand-in for the Volcengine cloud-game SDK's queue entry: the user's place in the queue.
package com.volcengine.cloudcore.common.mode;

public class QueueInfo {

    public int userPosition;
}
