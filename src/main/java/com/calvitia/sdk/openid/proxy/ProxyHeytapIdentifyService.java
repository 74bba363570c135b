/*
 * Bound service whose binder answers one open-ID transaction by forwarding it to an external
 * identifier service and relaying the answer. onTransact reads three strings and calls
 * fetchOpenId, which binds to the component fixed in its intent, waits for the connection, sends a
 * request carrying this app's own package name, its signature hash and the caller's appId, and
 * reads back a string. Every failure path, timeout included, ends in an empty string sent as a
 * normal reply.
 */
package com.calvitia.sdk.openid.proxy;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ProxyHeytapIdentifyService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new HeytapIdentifyServiceImpl(this.getApplicationContext());
    }

    static class HeytapIdentifyServiceImpl extends Binder {

        static final int TRANSACTION_GET_OPENID = IBinder.FIRST_CALL_TRANSACTION;
        private static final String DESCRIPTOR = "com.heytap.openid.IOpenID";

        private Context context;

        public HeytapIdentifyServiceImpl(Context context) {
            this.context = context;
        }

        /**
         * SHA-1 of the first signing certificate as lowercase hex, two digits per byte: OR-ing
         * 0x100 forces three hex digits and substring(1, 3) keeps the last two, so byte 0x0A
         * becomes "10a" then "0a". Throws when the package is not installed.
         */
        String signatureHash(String packageName) throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
            Signature signature = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures[0];
            byte[] sha1Bytes = MessageDigest.getInstance("SHA1").digest(signature.toByteArray());

            StringBuilder hash = new StringBuilder();
            for (byte sha1Byte : sha1Bytes) {
                hash.append(Integer.toHexString((sha1Byte & 0xFF) | 0x100).substring(1, 3));
            }
            return hash.toString();
        }

        String fetchOpenId(String packageName, String signatureHash, String appId) {
            String openId = "";
            // Released by either connection callback, so the wait ends as soon as the service
            // connects or drops.
            final CountDownLatch countDownLatch = new CountDownLatch(1);

            Intent intent = new Intent("action.com.heytap.openid.OPEN_ID_SERVICE");
            intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
            // One-element array so the anonymous callback can hand the binder back to this method.
            final IBinder[] binders = new IBinder[1];

            final ServiceConnection connection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    binders[0] = service;
                    countDownLatch.countDown();
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    binders[0] = null;
                    countDownLatch.countDown();
                }
            };
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE);

            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // Waits at most 10 seconds; a binder still null afterwards returns the empty
                // string, and finally still recycles the parcels and unbinds.
                countDownLatch.await(10, TimeUnit.SECONDS);
                if (binders[0] == null)
                    return openId;

                String heytapPackageName = context.getPackageName();

                // Request layout: interface token, then package name, signature hash and appId.
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(heytapPackageName);
                data.writeString(signatureHash(heytapPackageName));
                data.writeString(appId);
                binders[0].transact(TRANSACTION_GET_OPENID, data, reply, 0);
                // Rethrows an exception the remote side reported; the catch below turns it into
                // the empty result.
                reply.readException();
                openId = reply.readString();
            } catch (Exception e) {
            } finally {
                data.recycle();
                reply.recycle();
                try {
                    // unbindService throws IllegalArgumentException for a connection that is not
                    // registered; that case is ignored.
                    context.unbindService(connection);
                } catch (IllegalArgumentException e) {
                }
            }

            return openId;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_GET_OPENID) {
                data.enforceInterface(DESCRIPTOR);
                String packageName = data.readString();
                String signatureHash = data.readString();
                String appId = data.readString();
                String openId = fetchOpenId(packageName, signatureHash, appId);
                // Same reply layout fetchOpenId reads from the remote side: no-exception header,
                // then the string.
                reply.writeNoException();
                reply.writeString(openId);
                return true;
            }
            // Other codes, such as the interface query, get Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public String getInterfaceDescriptor() {
            return DESCRIPTOR;
        }
    }
}
