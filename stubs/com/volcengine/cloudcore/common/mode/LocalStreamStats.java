// Stand-in for the Volcengine cloud-game SDK's local stream statistics (the app only logs them).
package com.volcengine.cloudcore.common.mode;

public class LocalStreamStats {
}
