/*
 * Client for the virtual settings service, reached through the base class under the name
 * "settings" and turned into ISettingsProviderService by the AIDL stub. A single instance, created
 * lazily, is shared. Each call casts getService() to that interface and, on any exception, logs it
 * and returns a neutral value instead of throwing.
 */
package com.calvitia.sdk.internal;

import android.os.IBinder;
import android.os.IInterface;

import com.calvitia.sdk.client.virtualservice.TaskDescription;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.settings.ISettingsProviderService;

import java.util.Map;

public class SettingsServiceClient extends TaskDescription {
    private static SettingsServiceClient instance;

    @Override
    public IInterface asInterface(IBinder iBinder) {
        return asSettingsInterface(iBinder);
    }

    public static SettingsServiceClient getInstance() {
        SettingsServiceClient settingsServiceClient;
        // Locking on the class object makes the null check and the creation one atomic step, so
        // two threads cannot each create an instance.
        synchronized (SettingsServiceClient.class) {
            if (instance == null) {
                instance = new SettingsServiceClient();
            }
            settingsServiceClient = instance;
        }
        return settingsServiceClient;
    }

    private SettingsServiceClient() {
        super("settings");
    }

    public ISettingsProviderService asSettingsInterface(IBinder iBinder) {
        return ISettingsProviderService.Stub.asInterface(iBinder);
    }

    /**
     * false is returned both for a domain the service reports as missing and for a failed call.
     */
    public boolean hasDomain(String str) {
        try {
            return ((ISettingsProviderService) getService()).isDomainExist(str);
        } catch (Exception e) {
            AppLogger.error(e);
            return false;
        }
    }

    /**
     * A failed write is only logged, and the caller gets no signal that it failed.
     */
    public void putSettingString(String str, String str2, String str3) {
        try {
            ((ISettingsProviderService) getService()).putSettingsString(str, str2, str3);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    public String getSettingString(String str, String str2) {
        try {
            return ((ISettingsProviderService) getService()).getSettingsString(str, str2);
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    /**
     * 0 is returned when the call fails, so callers cannot tell a failure from a service result of
     * 0.
     */
    public int setConfigStrings(String str, Map<String, String> map) {
        try {
            return ((ISettingsProviderService) getService()).setConfigStringsForPrefix(str, map);
        } catch (Exception e) {
            AppLogger.error(e);
            return 0;
        }
    }
}
