/*
 * Supplies a Wi-Fi scanner binder that answers every call with null, false or nothing. No method
 * delegates anywhere, so callers get an empty, inert scanner.
 */
package com.calvitia.sdk.client.hook.service.wifi;

import android.net.wifi.IWifiScanner;
import android.net.wifi.IWifiScannerListener;
import android.net.wifi.WifiScanner;
import android.os.Bundle;
import android.os.Messenger;
import android.os.WorkSource;

import java.util.List;

/**
 * As an IWifiScanner.Stub it can be handed out wherever a binder for this interface is expected,
 * and since it holds no state, its instances are interchangeable.
 */
public class WifiScannerPlaceholderImpl extends IWifiScanner.Stub {

    public Messenger getMessenger() {
        return null;
    }

    @Override
    public Bundle getAvailableChannels(int band, String packageName, String featureId, Bundle extras) {
        return null;
    }

    /**
     * This overload without the extras Bundle is also unmarked, so either parameter list is
     * covered, and both return null.
     */
    public Bundle getAvailableChannels(int band, String packageName, String featureId) {
        return null;
    }

    @Override
    public boolean getScanResults(String packageName, String featureId) {
        return false;
    }

    @Override
    public List getSingleScanResults(String packageName, String featureId) {
        return null;
    }

    /**
     * The listener is not stored, so no scan results or events are ever delivered to it.
     */
    @Override
    public void registerScanListener(IWifiScannerListener listener, String packageName, String featureId) {

    }

    @Override
    public void unregisterScanListener(IWifiScannerListener listener, String packageName, String featureId) {

    }

    @Override
    public boolean isScanning() {
        return false;
    }

    @Override
    public boolean setScanningEnabled(boolean enable, int source, String packageName) {
        return false;
    }

    @Override
    public void enableVerboseLogging(boolean verbose) {

    }

    /**
     * Scan requests of every kind, including background and PNO scans, are accepted and dropped
     * without error.
     */
    @Override
    public void startBackgroundScan(IWifiScannerListener listener, WifiScanner.ScanSettings settings, WorkSource workSource, String packageName, String featureId) {

    }

    @Override
    public void stopBackgroundScan(IWifiScannerListener listener, String packageName, String featureId) {

    }

    @Override
    public void startScan(IWifiScannerListener listener, WifiScanner.ScanSettings settings, WorkSource workSource, String packageName, String featureId) {

    }

    @Override
    public void stopScan(IWifiScannerListener listener, String packageName, String featureId) {

    }

    @Override
    public void startPnoScan(IWifiScannerListener listener, WifiScanner.ScanSettings scanSettings, WifiScanner.PnoSettings pnoSettings, String packageName, String featureId) {

    }

    @Override
    public void stopPnoScan(IWifiScannerListener listener, String packageName, String featureId) {

    }

    @Override
    public void getCachedScanData(String packageName, String featureId, android.net.wifi.IScanDataListener listener) {

    }
}
