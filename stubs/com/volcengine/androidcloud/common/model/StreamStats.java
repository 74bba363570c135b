// Stand-in for the Volcengine cloud-game SDK's remote stream statistics (the app only logs them).
package com.volcengine.androidcloud.common.model;

public class StreamStats {
}
