package com.calvitia.sdk.client.hook.service.app;

import android.util.SparseBooleanArray;

public class Dialog {
    private SparseBooleanArray activeIds;

    public Dialog(int capacity) {
        activeIds = new SparseBooleanArray(capacity);
    }

    public boolean tryAcquire(int id) {
        synchronized (activeIds) {
            if (activeIds.get(id)) return false;
            activeIds.put(id, true);
            return true;
        }
    }

    public void release(int id) {
        synchronized (activeIds) {
            activeIds.put(id, false);
        }
    }
}
