package com.calvitia.sdk.context.systemservice;

import android.os.IBinder;
import android.os.storage.VolumeInfo;

import com.calvitia.sdk.logger.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Wrapper over the system "mount" binder service. */
public class HostStorageManager extends ActionBar<android.os.storage.IStorageManager> {

    private static HostStorageManager instance;

    @Override
    public android.os.storage.IStorageManager wrapBinder(IBinder iBinder) {
        return android.os.storage.IStorageManager.Stub.asInterface(iBinder);
    }

    public static HostStorageManager getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    static void createInstance() {
        instance = new HostStorageManager();
    }

    protected HostStorageManager() {
        super("mount");
    }

    /** The host's storage volumes (any state); empty when the call fails. */
    public List<VolumeInfo> getVolumes() {
        try {
            VolumeInfo[] volumes = getService().getVolumes(0);
            if (volumes != null) {
                return new ArrayList<>(Arrays.asList(volumes));
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return new ArrayList<>();
    }
}
