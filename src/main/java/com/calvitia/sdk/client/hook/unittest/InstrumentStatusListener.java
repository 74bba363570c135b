package com.calvitia.sdk.client.hook.unittest;

import android.os.Bundle;

/** Hears the status reports of a running instrumentation. */
public interface InstrumentStatusListener {
    void handleStatus(int type, Bundle output);
}
