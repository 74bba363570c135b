package com.calvitia.sdk.event;

import android.os.Bundle;

/** Receives the SDK's numbered events (1005 crash, 1006 activity lifecycle, 1009 camera, ...). */
public interface OnReceivedEventListener {
    void onReceivedEvent(int eventId, Bundle extras);
}
