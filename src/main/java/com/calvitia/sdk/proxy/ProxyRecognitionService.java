/*
 * An Android service that stands in for a speech-recognition service: it binds a fixed recognition
 * component when created and forwards each call on its own binder to that component. The
 * connection callback stores the remote interface and opens a one-shot latch, and each forwarded
 * call waits on that latch through getRecognitionService first. startListening rewrites the
 * caller's attribution uid and package to the virtual client's before forwarding, while the other
 * calls pass their arguments through unchanged. The binder holds the service weakly, and onDestroy
 * clears that reference and unbinds through VirtualActivityManager.
 */
package com.calvitia.sdk.proxy;

import android.app.Service;
import android.content.AttributionSource;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.speech.IModelDownloadListener;
import android.speech.IRecognitionListener;
import android.speech.IRecognitionService;
import android.speech.IRecognitionSupportCallback;
import android.speech.RecognitionService;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.android.content.Ref_AttributionSource;
import com.calvitia.sdk.reflect.android.content.Ref_AttributionSourceState;
import com.calvitia.sdk.u406u4c0u4cf.VirtualActivityManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;

import lombok.SneakyThrows;

public class ProxyRecognitionService extends Service implements ServiceConnection {
    private IRecognitionService recognitionService;
    /**
     * Count of one, opened either by a successful connection or by a failed bind, so callers never
     * wait on a connection that cannot arrive.
     */
    private CountDownLatch connectedLatch = new CountDownLatch(1);
    private RecognitionServiceBinder serviceBinder = new RecognitionServiceBinder(this);

    @Override
    public void onCreate() {
        super.onCreate();
        // A false result means no onServiceConnected will follow, so the latch is opened here and
        // recognitionService stays null.
        if (!bindRecognitionService()) {
            connectedLatch.countDown();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the binder's serviceRef.get() returns null, so a binder still held by a
        // client no longer reaches this service.
        serviceBinder.clearReference();
        AppLogger.debug("ProxyRecognitionService onDestroy ");
        try {
            VirtualActivityManager.getInstance().unbindServiceProxy(HostContext.getApplicationContext(), this);
        } catch (Exception e) {
            AppLogger.warn(e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        AppLogger.debug("ProxyRecognitionService onBind  action: " + intent.getAction());
        // Every bind gets the same binder instance, whatever the intent's action.
        return serviceBinder;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // asInterface wraps the remote binder in an IRecognitionService proxy that the forwarding
        // methods call through.
        recognitionService = IRecognitionService.Stub.asInterface(service);
        connectedLatch.countDown();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    /**
     * Returns bindService's result, or false when building the intent or binding throws.
     */
    public boolean bindRecognitionService() {
        try {
            Intent serviceIntent = new Intent();
            ComponentName componentName = new ComponentName(
                    "com.google.android.tts", "com.google.android.apps.speech.tts.googletts.service.GoogleTTSRecognitionService"
            );
            serviceIntent.setAction(RecognitionService.SERVICE_INTERFACE);
            serviceIntent.setComponent(componentName);
            return bindService(serviceIntent, this, Context.BIND_AUTO_CREATE);
        } catch (Throwable e) {
            AppLogger.error(e);
        }
        return false;
    }

    // Blocks until the real recognition service has connected
    IRecognitionService getRecognitionService() {
        try {
            connectedLatch.await();
        } catch (InterruptedException e) {
            AppLogger.warn(e);
        }
        return recognitionService;
    }

    /**
     * Static and weakly referencing the service, so the binder itself does not keep the service
     * reachable.
     */
    private static final class RecognitionServiceBinder extends IRecognitionService.Stub {

        private final WeakReference<ProxyRecognitionService> serviceRef;

        public RecognitionServiceBinder(ProxyRecognitionService proxyRecognitionService) {
            this.serviceRef = new WeakReference<>(proxyRecognitionService);
        }

        // Rewrites the caller's attribution to the virtual client before forwarding
        @SneakyThrows
        @Override
        public void startListening(Intent recognizerIntent, IRecognitionListener listener, AttributionSource attributionSource) {
            // The state object is read by reflection, and the setters below change it in place, so
            // the same attributionSource that is forwarded carries the new uid and package.
            Object attributionState = Ref_AttributionSource.mAttributionSourceState(attributionSource);
            AppLogger.debug("ProxyRecognitionService startListening  uid: "+ Ref_AttributionSourceState.getUid(attributionState) + "  packageName: "+Ref_AttributionSourceState.getPackageName(attributionState));
            Ref_AttributionSourceState.setUid(attributionState, VirtualClient.getInst().getVirtualClientUid());
            Ref_AttributionSourceState.setPackageName(attributionState, VirtualClient.getInst().getVirtualClientPkgName());
            // This call blocks the incoming binder thread until the latch opens.
            serviceRef.get().getRecognitionService().startListening(recognizerIntent, listener, attributionSource);
            AppLogger.debug("ProxyRecognitionService startListening suc ");
        }

        @Override
        public void stopListening(IRecognitionListener listener) throws RemoteException {
            AppLogger.debug("ProxyRecognitionService stopListening ");
            serviceRef.get().getRecognitionService().stopListening(listener);
        }

        /**
         * SneakyThrows lets a RemoteException from the forwarded call propagate although the
         * signature declares none.
         */
        @SneakyThrows
        @Override
        public void cancel(IRecognitionListener listener, boolean isShutdown) {
            AppLogger.debug("ProxyRecognitionService cancel ");
            serviceRef.get().getRecognitionService().cancel(listener, isShutdown);
        }

        @SneakyThrows
        public void checkRecognitionSupport(Intent recognizerIntent, AttributionSource attributionSource, IRecognitionSupportCallback callback) {
            serviceRef.get().getRecognitionService().checkRecognitionSupport(recognizerIntent, attributionSource, callback);
        }

        @SneakyThrows
        public void triggerModelDownload(Intent recognizerIntent, AttributionSource attributionSource, IModelDownloadListener listener) {
            serviceRef.get().getRecognitionService().triggerModelDownload(recognizerIntent, attributionSource, listener);
        }

        public void clearReference() {
            this.serviceRef.clear();
        }

    }

}
