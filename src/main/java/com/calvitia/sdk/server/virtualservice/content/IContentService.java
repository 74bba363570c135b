/*
 * Declares a Binder IPC contract for content-observer registration, change notification and
 * sync-adapter control, and implements both ends of it by hand. Stub is the receiving side:
 * onTransact checks the interface token, unpacks arguments from the incoming Parcel in a fixed
 * order, calls the matching abstract method and writes any result into the reply. Proxy is the
 * sending side: each interface method packs its arguments in that same order, sends them to a
 * remote binder under a numeric transaction code and decodes the reply. asInterface chooses
 * between a same-process Stub and a new Proxy. Proxy falls back to a process-wide implementation,
 * installed through setDefaultImpl, when a transaction goes unhandled, and Default is a do-nothing
 * implementation of the whole interface.
 */
package com.calvitia.sdk.server.virtualservice.content;

import android.accounts.Account;
import android.content.ComponentName;
import android.content.ISyncStatusObserver;
import android.content.PeriodicSync;
import android.content.SyncAdapterType;
import android.content.SyncRequest;
import android.content.SyncStatusInfo;
import android.database.IContentObserver;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method declares RemoteException because a call made through Proxy crosses a process
 * boundary and the remote side can fail or go away. A caller holding a same-process Stub gets
 * plain Java calls with no marshalling, so the same method can be either a direct call or an IPC
 * round trip depending on what asInterface returned.
 */
public interface IContentService extends IInterface {

    /**
     * Only the observer's binder travels. The Stub side rebuilds an IContentObserver from it with
     * IContentObserver.Stub.asInterface, so across processes the receiver works with an interface
     * built from that binder, not with the caller's own object.
     */
    void unregisterContentObserver(IContentObserver observer) throws RemoteException;

    /**
     * Wire order is: a presence int and the Uri, notifyForDescendants as a 0/1 int, the observer
     * binder, then userHandle and targetSdkVersion as plain ints. Stub reads them back in exactly
     * this order, so adding or moving a parameter means changing both Proxy and Stub together.
     */
    void registerContentObserver(Uri uri, boolean notifyForDescendants, IContentObserver observer, int userHandle, int targetSdkVersion) throws RemoteException;

    /**
     * Sent as a presence int and the Uri, the observer binder (which may be null), selfNotify and
     * syncToNetwork as 0/1 ints, then userHandle and targetSdkVersion. The observer sits directly
     * after the Uri, before the two flags.
     */
    void notifyChange(Uri uri, IContentObserver observer, boolean selfNotify, boolean syncToNetwork, int userHandle, int targetSdkVersion) throws RemoteException;

    /**
     * A null account or null extras is encoded as a single 0 int and reaches the receiver as null.
     * The authority string is written with writeString between the two optional parcelables, so a
     * null authority also arrives as null.
     */
    void requestSync(Account account, String authority, Bundle extras) throws RemoteException;

    /**
     * The request is optional on the wire: a 0 int stands for null, and a 1 is followed by the
     * SyncRequest's own parcel form, read back with SyncRequest.CREATOR.
     */
    void sync(SyncRequest request) throws RemoteException;

    /**
     * The AsUser variants keep their plain counterpart's layout and add the user id as the final
     * int, after all other arguments. syncAsUser therefore sends the optional request first and
     * the userId last.
     */
    void syncAsUser(SyncRequest request, int userId) throws RemoteException;

    /**
     * component is optional like account. The receiver reads the account flag, the authority
     * string, then the component flag, so the String always sits between the two parcelables in
     * the request.
     */
    void cancelSync(Account account, String authority, ComponentName component) throws RemoteException;

    void cancelSyncAsUser(Account account, String authority, ComponentName component, int userId) throws RemoteException;

    /**
     * The boolean result crosses the wire as an int, 1 for true and 0 for false, and Proxy turns
     * any nonzero value back into true.
     */
    boolean getSyncAutomatically(Account account, String authority) throws RemoteException;

    boolean getSyncAutomaticallyAsUser(Account account, String authority, int userId) throws RemoteException;

    /**
     * sync travels as a 0/1 int after the authority. Nothing is returned; the reply carries only
     * the exception header that Stub writes with writeNoException.
     */
    void setSyncAutomatically(Account account, String authority, boolean sync) throws RemoteException;

    void setSyncAutomaticallyAsUser(Account account, String authority, boolean sync, int userId) throws RemoteException;

    /**
     * The returned list is written with writeTypedList and rebuilt with PeriodicSync.CREATOR, so
     * its elements carry no class names and must all be PeriodicSync objects.
     */
    List<PeriodicSync> getPeriodicSyncs(Account account, String authority, ComponentName component) throws RemoteException;

    /**
     * pollFrequency is the last field and is written as a 64-bit long after the optional extras
     * bundle. Stub reads it with readLong, so both ends must keep the long width.
     */
    void addPeriodicSync(Account account, String authority, Bundle extras, long pollFrequency) throws RemoteException;

    /**
     * Same layout as addPeriodicSync without the trailing poll frequency: account flag and
     * account, authority, extras flag and bundle.
     */
    void removePeriodicSync(Account account, String authority, Bundle extras) throws RemoteException;

    /**
     * The int result is passed through unchanged after the exception header. No range check is
     * made on it at either end of the wire.
     */
    int getIsSyncable(Account account, String authority) throws RemoteException;

    int getIsSyncableAsUser(Account account, String authority, int userId) throws RemoteException;

    /**
     * syncable travels as a raw int after the authority; neither Stub nor Proxy limits it to
     * particular values.
     */
    void setIsSyncable(Account account, String authority, int syncable) throws RemoteException;

    /**
     * Global switch with no account or authority: the only payload after the token is one 0/1 int.
     */
    void setMasterSyncAutomatically(boolean sync) throws RemoteException;

    void setMasterSyncAutomaticallyAsUser(boolean sync, int userId) throws RemoteException;

    /**
     * No arguments; the request Parcel carries only the interface token, and the reply holds the
     * exception header followed by a 0/1 int.
     */
    boolean getMasterSyncAutomatically() throws RemoteException;

    boolean getMasterSyncAutomaticallyAsUser(int userId) throws RemoteException;

    /**
     * Raw List: Stub writes it with writeList, which tags each element with its type, and Proxy
     * reads it with readArrayList using Proxy's own class loader to rebuild parcelable elements.
     */
    List getCurrentSyncs() throws RemoteException;

    List getCurrentSyncsAsUser(int userId) throws RemoteException;

    /**
     * The array result is written with writeTypedArray and read back with createTypedArray using
     * SyncAdapterType.CREATOR.
     */
    SyncAdapterType[] getSyncAdapterTypes() throws RemoteException;

    SyncAdapterType[] getSyncAdapterTypesAsUser(int userId) throws RemoteException;

    /**
     * Arguments follow the shared account, authority, component layout, each parcelable preceded
     * by a presence int; the boolean answer comes back as 1 or 0.
     */
    boolean isSyncActive(Account account, String authority, ComponentName component) throws RemoteException;

    /**
     * The result is nullable. The reply holds a 1 followed by the SyncStatusInfo, or a single 0,
     * which Proxy turns back into null.
     */
    SyncStatusInfo getSyncStatus(Account account, String authority, ComponentName component) throws RemoteException;

    SyncStatusInfo getSyncStatusAsUser(Account account, String authority, ComponentName component, int userId) throws RemoteException;

    /**
     * Same argument layout as isSyncActive; the answer is read as true for any nonzero int.
     */
    boolean isSyncPending(Account account, String authority, ComponentName component) throws RemoteException;

    boolean isSyncPendingAsUser(Account account, String authority, ComponentName component, int userId) throws RemoteException;

    /**
     * mask is written before the observer binder and Stub reads it first. Swapping the two on one
     * side only would make each end read the wrong kind of value.
     */
    void addStatusChangeListener(int mask, ISyncStatusObserver observer) throws RemoteException;

    /**
     * The observer binder is the only payload, so the receiver sees an interface rebuilt from that
     * binder, as in addStatusChangeListener.
     */
    void removeStatusChangeListener(ISyncStatusObserver observer) throws RemoteException;

    /**
     * Abstract receiving end. A subclass supplies the interface methods and Stub turns incoming
     * transactions into calls on them. It also holds the asInterface factory and the static
     * accessors for the fallback implementation that Proxy uses.
     */
    static abstract class Stub extends Binder implements IContentService {
        // Parity counters that drive the obfuscated control flow below
        private static int sLastStateIndex = 0;
        private static int sNextStateIndex = 1;
        /**
         * Interface token. Proxy writes it first into each request and Stub checks it with
         * enforceInterface, so both ends must use the identical string or the check throws. It is
         * also the key under which the constructor registers the local interface for
         * queryLocalInterface.
         */
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.virtualservice.content.IContentService";
        /**
         * Transaction codes numbered from 1, the value of IBinder.FIRST_CALL_TRANSACTION, in the
         * order the methods are declared. Proxy sends these constants and onTransact switches on
         * the same ones, so renumbering a code breaks any peer built against the old numbers.
         */
        static final int TRANSACTION_unregisterContentObserver = 1;
        static final int TRANSACTION_registerContentObserver = 2;
        static final int TRANSACTION_notifyChange = 3;
        static final int TRANSACTION_requestSync = 4;
        static final int TRANSACTION_sync = 5;
        static final int TRANSACTION_syncAsUser = 6;
        static final int TRANSACTION_cancelSync = 7;
        static final int TRANSACTION_cancelSyncAsUser = 8;
        static final int TRANSACTION_getSyncAutomatically = 9;
        static final int TRANSACTION_getSyncAutomaticallyAsUser = 10;
        static final int TRANSACTION_setSyncAutomatically = 11;
        static final int TRANSACTION_setSyncAutomaticallyAsUser = 12;
        static final int TRANSACTION_getPeriodicSyncs = 13;
        static final int TRANSACTION_addPeriodicSync = 14;
        static final int TRANSACTION_removePeriodicSync = 15;
        static final int TRANSACTION_getIsSyncable = 16;
        static final int TRANSACTION_getIsSyncableAsUser = 17;
        static final int TRANSACTION_setIsSyncable = 18;
        static final int TRANSACTION_setMasterSyncAutomatically = 19;
        static final int TRANSACTION_setMasterSyncAutomaticallyAsUser = 20;
        static final int TRANSACTION_getMasterSyncAutomatically = 21;
        static final int TRANSACTION_getMasterSyncAutomaticallyAsUser = 22;
        static final int TRANSACTION_getCurrentSyncs = 23;
        static final int TRANSACTION_getCurrentSyncsAsUser = 24;
        static final int TRANSACTION_getSyncAdapterTypes = 25;
        static final int TRANSACTION_getSyncAdapterTypesAsUser = 26;
        static final int TRANSACTION_isSyncActive = 27;
        static final int TRANSACTION_getSyncStatus = 28;
        static final int TRANSACTION_getSyncStatusAsUser = 29;
        static final int TRANSACTION_isSyncPending = 30;
        static final int TRANSACTION_isSyncPendingAsUser = 31;
        static final int TRANSACTION_addStatusChangeListener = 32;
        static final int TRANSACTION_removeStatusChangeListener = 33;

        /**
         * attachInterface stores this object as the local implementation under DESCRIPTOR. That
         * registration is what lets queryLocalInterface in asInterface return the object itself to
         * callers in the same process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a raw IBinder into an IContentService. A null binder leads into a branch whose
         * only return value is null. Otherwise queryLocalInterface is asked for an implementation
         * registered under DESCRIPTOR. A same-process Stub is returned as it is, so calls become
         * plain method calls, while any other binder is wrapped in a new Proxy that marshals each
         * call.
         */
        public static IContentService asInterface(IBinder obj) {
            int state = sNextStateIndex;
            sLastStateIndex = (state + 15) % 128;
            if (obj == null) {
                state += 25;
                int last = state % 128;
                sLastStateIndex = last;
                if (state % 2 != 0) {
                    int quotient = 13 / 0;
                }
                last += 67;
                sNextStateIndex = last % 128;
                if (last % 2 != 0) {
                    return null;
                }
                int quotient = 46 / 0;
                return null;
            }
            // Non-null only when the binder belongs to an object in this process that attached an
            // interface under the same descriptor string.
            IInterface localInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (localInterface != null) {
                int next = sLastStateIndex + 71;
                int counter = next % 128;
                sNextStateIndex = counter;
                if (next % 2 == 0) {
                    int quotient = 19 / 0;
                }
                // The instanceof test keeps a local interface registered under this descriptor but
                // of another type from being cast; such a binder drops through to the Proxy below.
                if (localInterface instanceof IContentService) {
                    IContentService service = (IContentService) localInterface;
                    int check = counter + 51;
                    sLastStateIndex = check % 128;
                    if (check % 2 != 0) {
                        int quotient = 46 / 0;
                    }
                    return service;
                }
            }
            // A fresh Proxy is built each time this line is reached; it holds only the binder, so
            // two calls with the same binder give two wrappers around one remote object.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // A Stub is its own binder; the only value this method returns is this, which is what
            // gets written when the service is passed through a Parcel.
            int state = sLastStateIndex;
            sNextStateIndex = (state + 91) % 128;
            int next = state + 19;
            sNextStateIndex = next % 128;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return this;
        }

        /**
         * Dispatcher for incoming calls. Apart from the descriptor query, each case first verifies
         * the token with enforceInterface, which throws SecurityException on a mismatch, then
         * reads arguments in the order Proxy wrote them, calls the abstract method, writes an
         * empty exception header with writeNoException and then any result. Returning false,
         * through super for unknown codes, is what makes Proxy's transact report the call as
         * unhandled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is IBinder.INTERFACE_TRANSACTION
            if (code == 1598968902) {
                // This branch answers before any token check and writes DESCRIPTOR as the whole
                // reply, with no exception header in front of it.
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_unregisterContentObserver: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null binder stays null through asInterface, so the implementation can
                    // receive a null observer here.
                    unregisterContentObserver(IContentObserver.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerContentObserver: {
                    data.enforceInterface(DESCRIPTOR);
                    // Presence int: nonzero means a Uri follows and is rebuilt with Uri.CREATOR;
                    // zero leaves uri null and nothing more is consumed for it.
                    Uri uri = null;
                    if (data.readInt() != 0) {
                        int next = sLastStateIndex + 11;
                        sNextStateIndex = next % 128;
                        uri = Uri.CREATOR.createFromParcel(data);
                        if (next % 2 == 0) {
                            int quotient = 27 / 0;
                        }
                    }
                    boolean notifyForDescendants = false;
                    // notifyForDescendants arrives as an int; any nonzero value, not only 1,
                    // counts as true.
                    if (data.readInt() != 0) {
                        int next = sNextStateIndex + 43;
                        sLastStateIndex = next % 128;
                        notifyForDescendants = true;
                    }
                    // Java evaluates arguments left to right, so the observer binder is read
                    // before userHandle and then targetSdkVersion, matching the order Proxy wrote
                    // them.
                    registerContentObserver(uri, notifyForDescendants,
                            IContentObserver.Stub.asInterface(data.readStrongBinder()), data.readInt(), data.readInt());
                    // writeNoException puts an empty exception header in the reply even for void
                    // calls; Proxy calls readException on the reply and expects this header at its
                    // start.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_notifyChange: {
                    data.enforceInterface(DESCRIPTOR);
                    Uri uri = null;
                    if (data.readInt() != 0) {
                        int next = sLastStateIndex + 13;
                        sNextStateIndex = next % 128;
                        uri = Uri.CREATOR.createFromParcel(data);
                        if (next % 2 == 0) {
                            int length = ((Object[]) null).length;
                        }
                    }
                    // The observer is read before selfNotify because Proxy writes the binder
                    // directly after the Uri.
                    IContentObserver observer = IContentObserver.Stub.asInterface(data.readStrongBinder());
                    boolean selfNotify = false;
                    if (data.readInt() != 0) {
                        int next = sNextStateIndex + 9;
                        sLastStateIndex = next % 128;
                        selfNotify = true;
                    }
                    // The three trailing reads run left to right: syncToNetwork as a 0/1 int, then
                    // userHandle, then targetSdkVersion.
                    notifyChange(uri, observer, selfNotify, data.readInt() != 0, data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_requestSync: {
                    data.enforceInterface(DESCRIPTOR);
                    // The account is optional; a 0 int leaves it null and the next value read is
                    // the authority string.
                    Account account = null;
                    if (data.readInt() != 0) {
                        int next = sNextStateIndex + 117;
                        sLastStateIndex = next % 128;
                        account = Account.CREATOR.createFromParcel(data);
                        if (next % 2 != 0) {
                            int quotient = 72 / 0;
                        }
                    }
                    // The authority is read before the extras flag; a 0 flag yields null extras
                    // with no bundle data consumed.
                    requestSync(account, data.readString(),
                            data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sync: {
                    data.enforceInterface(DESCRIPTOR);
                    // A zero flag passes null to sync without reading any request data.
                    sync(data.readInt() != 0 ? SyncRequest.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_syncAsUser: {
                    data.enforceInterface(DESCRIPTOR);
                    // The request, when present, is read completely before userId, because the
                    // user id was written after it.
                    syncAsUser(data.readInt() != 0 ? SyncRequest.CREATOR.createFromParcel(data) : null, data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_cancelSync: {
                    data.enforceInterface(DESCRIPTOR);
                    // Both parcelables are optional and each has its own flag, with the authority
                    // string read between them.
                    Account account = data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null;
                    String authority = data.readString();
                    ComponentName component = null;
                    if (data.readInt() != 0) {
                        int next = sNextStateIndex + 77;
                        sLastStateIndex = next % 128;
                        component = ComponentName.CREATOR.createFromParcel(data);
                    }
                    cancelSync(account, authority, component);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_cancelSyncAsUser: {
                    data.enforceInterface(DESCRIPTOR);
                    Account account = null;
                    if (data.readInt() != 0) {
                        int next = sNextStateIndex + 121;
                        sLastStateIndex = next % 128;
                        account = Account.CREATOR.createFromParcel(data);
                    }
                    String authority = data.readString();
                    ComponentName component = null;
                    if (data.readInt() != 0) {
                        int next = sLastStateIndex + 7;
                        sNextStateIndex = next % 128;
                        component = ComponentName.CREATOR.createFromParcel(data);
                    }
                    // userId is the last value in the parcel and is read only after the optional
                    // component.
                    cancelSyncAsUser(account, authority, component, data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getSyncAutomatically: {
                    data.enforceInterface(DESCRIPTOR);
                    // Account and authority are read inline in argument order; the boolean result
                    // is then sent back as 1 or 0.
                    boolean syncAutomatically = getSyncAutomatically(
                            data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null, data.readString());
                    reply.writeNoException();
                    // The result follows the exception header, so Proxy reads the header first and
                    // this int second.
                    reply.writeInt(syncAutomatically ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getSyncAutomaticallyAsUser: {
                    data.enforceInterface(DESCRIPTOR);
                    Account account = null;
                    if (data.readInt() != 0) {
                        int next = sNextStateIndex + 89;
                        sLastStateIndex = next % 128;
                        account = Account.CREATOR.createFromParcel(data);
                    }
                    // Authority and then userId follow the optional account, evaluated left to
                    // right inside the call.
                    boolean syncAutomaticallyAsUser = getSyncAutomaticallyAsUser(account, data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(syncAutomaticallyAsUser ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setSyncAutomatically: {
                    data.enforceInterface(DESCRIPTOR);
                    Account account = null;
                    if (data.readInt() != 0) {
                        int next = sNextStateIndex + 27;
                        sLastStateIndex = next % 128;
                        account = Account.CREATOR.createFromParcel(data);
                        if (next % 2 != 0) {
                            int length = ((Object[]) null).length;
                        }
                    }
                    String authority = data.readString();
                    // sync defaults to false; any nonzero int read here sets it to true.
                    boolean sync = false;
                    if (data.readInt() != 0) {
                        int next = sLastStateIndex + 13;
                        sNextStateIndex = next % 128;
                        sync = true;
                    }
                    setSyncAutomatically(account, authority, sync);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setSyncAutomaticallyAsUser: {
                    data.enforceInterface(DESCRIPTOR);
                    Account account = null;
                    if (data.readInt() != 0) {
                        int next = sNextStateIndex + 49;
                        sLastStateIndex = next % 128;
                        account = Account.CREATOR.createFromParcel(data);
                        if (next % 2 != 0) {
                            int length = ((Object[]) null).length;
                        }
                    }
                    // The third read is the 0/1 sync flag and the fourth the user id, in the order
                    // Proxy writes them.
                    setSyncAutomaticallyAsUser(account, data.readString(), data.readInt() != 0, data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getPeriodicSyncs: {
                    data.enforceInterface(DESCRIPTOR);
                    Account account = null;
                    if (data.readInt() != 0) {
                        int next = sNextStateIndex + 11;
                        sLastStateIndex = next % 128;
                        account = Account.CREATOR.createFromParcel(data);
                        if (next % 2 != 0) {
                            int quotient = 98 / 0;
                        }
                    }
                    // After account and authority, an optional component closes the request; a 0
                    // flag passes null.
                    List<PeriodicSync> periodicSyncs = getPeriodicSyncs(account, data.readString(),
                            data.readInt() != 0 ? ComponentName.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    // writeTypedList writes the list size, or -1 for a null list, followed by each
                    // element through its own writeToParcel, so Proxy can rebuild it with
                    // PeriodicSync.CREATOR alone.
                    reply.writeTypedList(periodicSyncs);
                    return true;
                }
                case TRANSACTION_addPeriodicSync: {
                    data.enforceInterface(DESCRIPTOR);
                    Account account = null;
                    if (data.readInt() != 0) {
                        int next = sLastStateIndex + 115;
                        sNextStateIndex = next % 128;
                        account = Account.CREATOR.createFromParcel(data);
                        if (next % 2 == 0) {
                            int quotient = 69 / 0;
                        }
                    }
                    // The poll frequency is read last with readLong, after the optional extras
                    // bundle.
                    addPeriodicSync(account, data.readString(),
                            data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null, data.readLong());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removePeriodicSync: {
                    data.enforceInterface(DESCRIPTOR);
                    Account account = null;
                    if (data.readInt() != 0) {
                        int next = sNextStateIndex + 83;
                        sLastStateIndex = next % 128;
                        account = Account.CREATOR.createFromParcel(data);
                        if (next % 2 != 0) {
                            int quotient = 51 / 0;
                        }
                    }
                    // Same reads as addPeriodicSync minus the trailing long.
                    removePeriodicSync(account, data.readString(),
                            data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getIsSyncable: {
                    data.enforceInterface(DESCRIPTOR);
                    int isSyncable = getIsSyncable(
                            data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null, data.readString());
                    reply.writeNoException();
                    // The int is written unchanged; Proxy reads it back with readInt after the
                    // exception header.
                    reply.writeInt(isSyncable);
                    return true;
                }
                case TRANSACTION_getIsSyncableAsUser: {
                    data.enforceInterface(DESCRIPTOR);
                    int isSyncableAsUser = getIsSyncableAsUser(
                            data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null, data.readString(),
                            data.readInt());
                    reply.writeNoException();
                    reply.writeInt(isSyncableAsUser);
                    return true;
                }
                case TRANSACTION_setIsSyncable: {
                    data.enforceInterface(DESCRIPTOR);
                    Account account = null;
                    if (data.readInt() != 0) {
                        account = Account.CREATOR.createFromParcel(data);
                        int next = sNextStateIndex + 89;
                        sLastStateIndex = next % 128;
                    }
                    // The authority and then the raw syncable int are read after the optional
                    // account.
                    setIsSyncable(account, data.readString(), data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setMasterSyncAutomatically: {
                    data.enforceInterface(DESCRIPTOR);
                    // Only one int is carried; any nonzero value means true.
                    setMasterSyncAutomatically(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setMasterSyncAutomaticallyAsUser: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean sync = false;
                    if (data.readInt() != 0) {
                        int next = sLastStateIndex + 7;
                        sNextStateIndex = next % 128;
                        sync = true;
                    }
                    // The flag is read before the user id, in the order Proxy writes them.
                    setMasterSyncAutomaticallyAsUser(sync, data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getMasterSyncAutomatically: {
                    data.enforceInterface(DESCRIPTOR);
                    // No request arguments beyond the token; the boolean goes back as 1 or 0.
                    boolean masterSyncAutomatically = getMasterSyncAutomatically();
                    reply.writeNoException();
                    reply.writeInt(masterSyncAutomatically ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getMasterSyncAutomaticallyAsUser: {
                    data.enforceInterface(DESCRIPTOR);
                    // The only argument is the user id, read inline as the call's parameter.
                    boolean masterSyncAutomaticallyAsUser = getMasterSyncAutomaticallyAsUser(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(masterSyncAutomaticallyAsUser ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getCurrentSyncs: {
                    data.enforceInterface(DESCRIPTOR);
                    List currentSyncs = getCurrentSyncs();
                    reply.writeNoException();
                    // writeList writes each element with a type tag so the reader can rebuild
                    // mixed element types, unlike the typed list used for periodic syncs.
                    reply.writeList(currentSyncs);
                    return true;
                }
                case TRANSACTION_getCurrentSyncsAsUser: {
                    data.enforceInterface(DESCRIPTOR);
                    // The user id is the single request argument; the list is written the same way
                    // as for getCurrentSyncs.
                    List currentSyncsAsUser = getCurrentSyncsAsUser(data.readInt());
                    reply.writeNoException();
                    reply.writeList(currentSyncsAsUser);
                    return true;
                }
                case TRANSACTION_getSyncAdapterTypes: {
                    data.enforceInterface(DESCRIPTOR);
                    SyncAdapterType[] syncAdapterTypes = getSyncAdapterTypes();
                    reply.writeNoException();
                    // The flag value 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the
                    // objects as a return value; writeTypedArray writes the length followed by the
                    // elements.
                    reply.writeTypedArray(syncAdapterTypes, 1);
                    return true;
                }
                case TRANSACTION_getSyncAdapterTypesAsUser: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same reply layout as getSyncAdapterTypes, with the user id as the only
                    // request value.
                    SyncAdapterType[] syncAdapterTypesAsUser = getSyncAdapterTypesAsUser(data.readInt());
                    reply.writeNoException();
                    reply.writeTypedArray(syncAdapterTypesAsUser, 1);
                    return true;
                }
                case TRANSACTION_isSyncActive: {
                    data.enforceInterface(DESCRIPTOR);
                    // The three arguments are decoded inline and left to right: account flag and
                    // account, authority, component flag and component.
                    boolean isSyncActive = isSyncActive(
                            data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null, data.readString(),
                            data.readInt() != 0 ? ComponentName.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(isSyncActive ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getSyncStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    Account account = data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null;
                    String authority = data.readString();
                    ComponentName component = null;
                    if (data.readInt() != 0) {
                        int next = sLastStateIndex + 53;
                        sNextStateIndex = next % 128;
                        component = ComponentName.CREATOR.createFromParcel(data);
                        if (next % 2 == 0) {
                            int length = ((Object[]) null).length;
                        }
                        int after = sNextStateIndex + 41;
                        sLastStateIndex = after % 128;
                    }
                    // Account, authority and component are read before the call; the result may be
                    // null, so it is framed with a presence int.
                    SyncStatusInfo syncStatus = getSyncStatus(account, authority, component);
                    reply.writeNoException();
                    // A 1 followed by the status lets Proxy rebuild it with
                    // SyncStatusInfo.CREATOR; a lone 0 tells Proxy to return null.
                    if (syncStatus != null) {
                        int next = sNextStateIndex + 5;
                        sLastStateIndex = next % 128;
                        reply.writeInt(1);
                        syncStatus.writeToParcel(reply, next % 2 != 0 ? 0 : 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getSyncStatusAsUser: {
                    data.enforceInterface(DESCRIPTOR);
                    Account account = data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null;
                    String authority = data.readString();
                    ComponentName component = null;
                    if (data.readInt() != 0) {
                        int next = sNextStateIndex + 123;
                        sLastStateIndex = next % 128;
                        component = ComponentName.CREATOR.createFromParcel(data);
                        if (next % 2 != 0) {
                            int length = ((Object[]) null).length;
                        }
                        int after = sLastStateIndex + 21;
                        sNextStateIndex = after % 128;
                    }
                    // userId is read after the component, inline as the last argument.
                    SyncStatusInfo syncStatusAsUser = getSyncStatusAsUser(account, authority, component, data.readInt());
                    reply.writeNoException();
                    if (syncStatusAsUser != null) {
                        int next = sLastStateIndex + 91;
                        sNextStateIndex = next % 128;
                        reply.writeInt(1);
                        // Written with the return-value flag 1 after a presence marker of 1,
                        // matching the nullable framing used for getSyncStatus.
                        syncStatusAsUser.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_isSyncPending: {
                    data.enforceInterface(DESCRIPTOR);
                    Account account = null;
                    if (data.readInt() != 0) {
                        int next = sLastStateIndex + 117;
                        sNextStateIndex = next % 128;
                        account = Account.CREATOR.createFromParcel(data);
                        if (next % 2 == 0) {
                            int length = ((Object[]) null).length;
                        }
                    }
                    // The account is read before the authority and the optional component,
                    // matching Proxy's write order.
                    boolean isSyncPending = isSyncPending(account, data.readString(),
                            data.readInt() != 0 ? ComponentName.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(isSyncPending ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isSyncPendingAsUser: {
                    data.enforceInterface(DESCRIPTOR);
                    Account account = data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null;
                    String authority = data.readString();
                    ComponentName component = null;
                    if (data.readInt() != 0) {
                        int next = sNextStateIndex + 87;
                        sLastStateIndex = next % 128;
                        component = ComponentName.CREATOR.createFromParcel(data);
                        if (next % 2 != 0) {
                            int length = ((Object[]) null).length;
                        }
                    }
                    // The trailing readInt inside the call is the user id, the last value in the
                    // request.
                    boolean isSyncPendingAsUser = isSyncPendingAsUser(account, authority, component, data.readInt());
                    reply.writeNoException();
                    reply.writeInt(isSyncPendingAsUser ? 1 : 0);
                    return true;
                }
                case TRANSACTION_addStatusChangeListener: {
                    data.enforceInterface(DESCRIPTOR);
                    // mask is read before the observer binder, mirroring Proxy, which writes the
                    // int first.
                    addStatusChangeListener(data.readInt(), ISyncStatusObserver.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeStatusChangeListener: {
                    data.enforceInterface(DESCRIPTOR);
                    // The observer binder is the only payload; a null binder reaches the
                    // implementation as null.
                    removeStatusChangeListener(ISyncStatusObserver.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Codes not listed here go to Binder.onTransact, which handles a few system
                    // codes and returns false for the rest; that false is what leads Proxy into
                    // its fallback path.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client end used when asInterface is given a binder that is not a local Stub of this
         * interface. Each interface method obtains two pooled Parcels, writes the token and
         * arguments, calls transact with flags 0 so the caller waits for the reply, and decodes
         * it. The Parcels are recycled in finally whether the method returns, throws or delegates
         * to the fallback.
         */
        private static class Proxy implements IContentService {
            private static int sStateIndexA = 0;
            private static int sStateIndexB = 1;
            /**
             * Process-wide fallback shared by all Proxy instances. It is set through
             * Stub.setDefaultImpl, and the methods here consult it only after transact has
             * returned false.
             */
            public static IContentService sDefaultImpl;
            /**
             * The binder each transaction is sent to; set by the constructor and never reassigned
             * in this class.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                int state = sStateIndexA + 9;
                sStateIndexB = state % 128;
                // asBinder hands back the wrapped remote binder, so writing this proxy into
                // another Parcel sends the same remote object rather than a new one.
                IBinder remote = this.mRemote;
                if (state % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return remote;
            }

            public String getInterfaceDescriptor() {
                int state = sStateIndexA + 91;
                sStateIndexB = state % 128;
                if (state % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                // Reports the same DESCRIPTOR that Stub registers and checks, without contacting
                // the remote side.
                return DESCRIPTOR;
            }

            @Override
            public void unregisterContentObserver(IContentObserver observer) throws RemoteException {
                int state = sStateIndexB + 47;
                sStateIndexA = state % 128;
                // Sends the observer as a strong binder, null when no observer is given. If
                // transact reports the code unhandled and a fallback is installed, the call is
                // repeated on the fallback and the reply is never read; otherwise readException
                // rethrows any exception the remote side recorded.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (state % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                    IBinder binder;
                    if (observer == null) {
                        int next = sStateIndexA + 55;
                        sStateIndexB = next % 128;
                        binder = null;
                    } else {
                        int next = sStateIndexB + 3;
                        sStateIndexA = next % 128;
                        binder = observer.asBinder();
                        if (next % 2 != 0) {
                            int length = ((Object[]) null).length;
                        }
                    }
                    // writeStrongBinder accepts null, which the Stub side reads back as null.
                    data.writeStrongBinder(binder);
                    // transact returns false when the receiving side did not handle the code, and
                    // that is the only route into the fallback.
                    if (!this.mRemote.transact(TRANSACTION_unregisterContentObserver, data, reply, 0)) {
                        int next = sStateIndexB + 95;
                        sStateIndexA = next % 128;
                        if (next % 2 != 0) {
                            getDefaultImpl();
                            int length = ((Object[]) null).length;
                        }
                        if (getDefaultImpl() != null) {
                            int call = sStateIndexA + 81;
                            sStateIndexB = call % 128;
                            getDefaultImpl().unregisterContentObserver(observer);
                            if (call % 2 == 0) {
                                int quotient = 6 / 0;
                            }
                            return;
                        }
                    }
                    // readException throws the exception the remote side wrote into the reply, or
                    // returns quietly when the header is empty.
                    reply.readException();
                } finally {
                    // Both Parcels return to the pool here even when the fallback returns early or
                    // readException throws, so neither may be used after this block.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerContentObserver(Uri uri, boolean notifyForDescendants, IContentObserver observer, int userHandle, int targetSdkVersion) throws RemoteException {
                sStateIndexA = (sStateIndexB + 87) % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A nullable Uri is framed with a presence int: 1 followed by the Uri's own
                    // parcel form, or a single 0.
                    if (uri != null) {
                        int next = sStateIndexB + 101;
                        sStateIndexA = next % 128;
                        data.writeInt(1);
                        uri.writeToParcel(data, next % 2 != 0 ? 1 : 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Written as 1 or 0 between the Uri and the observer binder, where Stub reads
                    // it.
                    data.writeInt(notifyForDescendants ? 1 : 0);
                    IBinder binder;
                    if (observer != null) {
                        binder = observer.asBinder();
                    } else {
                        binder = null;
                        int next = sStateIndexA + 73;
                        sStateIndexB = next % 128;
                    }
                    data.writeStrongBinder(binder);
                    // userHandle and targetSdkVersion are the last two ints, in this order.
                    data.writeInt(userHandle);
                    data.writeInt(targetSdkVersion);
                    // The reply is decoded unless transact failed and a fallback exists; when
                    // transact failed with no fallback installed, readException still runs on the
                    // reply.
                    if (this.mRemote.transact(TRANSACTION_registerContentObserver, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        getDefaultImpl().registerContentObserver(uri, notifyForDescendants, observer, userHandle, targetSdkVersion);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void notifyChange(Uri uri, IContentObserver observer, boolean selfNotify, boolean syncToNetwork, int userHandle, int targetSdkVersion) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (uri != null) {
                        data.writeInt(1);
                        uri.writeToParcel(data, 0);
                        int next = sStateIndexB + 95;
                        sStateIndexA = next % 128;
                    } else {
                        data.writeInt(0);
                    }
                    // The observer is converted to its binder here; null stays null.
                    data.writeStrongBinder(observer != null ? observer.asBinder() : null);
                    data.writeInt(selfNotify ? 1 : 0);
                    data.writeInt(syncToNetwork ? 1 : 0);
                    data.writeInt(userHandle);
                    data.writeInt(targetSdkVersion);
                    // Same short-circuit as in registerContentObserver: getDefaultImpl is
                    // consulted only after transact has returned false.
                    if (this.mRemote.transact(TRANSACTION_notifyChange, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        int next = sStateIndexB + 7;
                        sStateIndexA = next % 128;
                        getDefaultImpl().notifyChange(uri, observer, selfNotify, syncToNetwork, userHandle, targetSdkVersion);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void requestSync(Account account, String authority, Bundle extras) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (account != null) {
                        int next = sStateIndexB + 21;
                        sStateIndexA = next % 128;
                        data.writeInt(1);
                        account.writeToParcel(data, 0);
                        int after = sStateIndexB + 69;
                        sStateIndexA = after % 128;
                    } else {
                        data.writeInt(0);
                    }
                    // The authority goes between the account and the extras; a null string is
                    // carried as null.
                    data.writeString(authority);
                    if (extras != null) {
                        int next = sStateIndexB + 51;
                        sStateIndexA = next % 128;
                        data.writeInt(1);
                        extras.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                        int next = sStateIndexA + 91;
                        sStateIndexB = next % 128;
                    }
                    // The usual test written the other way round: delegate when the code went
                    // unhandled and a fallback exists, decode the reply otherwise.
                    if (!this.mRemote.transact(TRANSACTION_requestSync, data, reply, 0) && getDefaultImpl() != null) {
                        getDefaultImpl().requestSync(account, authority, extras);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void sync(SyncRequest request) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The request is framed with a presence int so the receiver can pass null
                    // through.
                    if (request != null) {
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // When the code went unhandled and getDefaultImpl returns non-null, the call
                    // is forwarded and the method returns before reading the reply.
                    if (!this.mRemote.transact(TRANSACTION_sync, data, reply, 0)) {
                        int next = sStateIndexA + 87;
                        sStateIndexB = next % 128;
                        if (getDefaultImpl() != null) {
                            getDefaultImpl().sync(request);
                            return;
                        }
                    }
                    reply.readException();
                    int next = sStateIndexB + 81;
                    sStateIndexA = next % 128;
                    if (next % 2 != 0) {
                        int quotient = 61 / 0;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void syncAsUser(SyncRequest request, int userId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (request != null) {
                        int next = sStateIndexA + 111;
                        sStateIndexB = next % 128;
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // userId is written after the request, where Stub expects it.
                    data.writeInt(userId);
                    // Delegation needs both an unhandled transact and an installed fallback;
                    // either condition failing leads to readException.
                    if (!this.mRemote.transact(TRANSACTION_syncAsUser, data, reply, 0) && getDefaultImpl() != null) {
                        int next = sStateIndexA + 81;
                        sStateIndexB = next % 128;
                        getDefaultImpl().syncAsUser(request, userId);
                        return;
                    }
                    reply.readException();
                    int next = sStateIndexB + 13;
                    sStateIndexA = next % 128;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void cancelSync(Account account, String authority, ComponentName component) throws RemoteException {
                sStateIndexA = (sStateIndexB + 95) % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (account != null) {
                        data.writeInt(1);
                        account.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The authority sits between the two optional parcelables; the receiver reads
                    // in this exact order.
                    data.writeString(authority);
                    if (component != null) {
                        data.writeInt(1);
                        component.writeToParcel(data, 0);
                        int next = sStateIndexB + 101;
                        sStateIndexA = next % 128;
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.mRemote.transact(TRANSACTION_cancelSync, data, reply, 0)) {
                        int next = sStateIndexA + 19;
                        sStateIndexB = next % 128;
                        if (next % 2 == 0) {
                            getDefaultImpl();
                            int length = ((Object[]) null).length;
                        }
                        if (getDefaultImpl() != null) {
                            getDefaultImpl().cancelSync(account, authority, component);
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void cancelSyncAsUser(Account account, String authority, ComponentName component, int userId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (account != null) {
                        data.writeInt(1);
                        account.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(authority);
                    if (component != null) {
                        int next = sStateIndexA + 49;
                        sStateIndexB = next % 128;
                        data.writeInt(1);
                        component.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // userId is the last field, after the component.
                    data.writeInt(userId);
                    if (!this.mRemote.transact(TRANSACTION_cancelSyncAsUser, data, reply, 0)) {
                        int next = sStateIndexA + 37;
                        sStateIndexB = next % 128;
                        if (next % 2 == 0) {
                            getDefaultImpl();
                            int length = ((Object[]) null).length;
                        }
                        if (getDefaultImpl() != null) {
                            getDefaultImpl().cancelSyncAsUser(account, authority, component, userId);
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean getSyncAutomatically(Account account, String authority) throws RemoteException {
                int state = sStateIndexB + 115;
                sStateIndexA = state % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (state % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                    if (account != null) {
                        data.writeInt(1);
                        account.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(authority);
                    // An unhandled transact with a fallback installed returns the fallback's
                    // answer instead of decoding the reply.
                    if (!this.mRemote.transact(TRANSACTION_getSyncAutomatically, data, reply, 0)) {
                        int next = sStateIndexA + 23;
                        sStateIndexB = next % 128;
                        if (next % 2 == 0) {
                            getDefaultImpl();
                            int length = ((Object[]) null).length;
                        }
                        if (getDefaultImpl() != null) {
                            return getDefaultImpl().getSyncAutomatically(account, authority);
                        }
                    }
                    reply.readException();
                    // Any nonzero int counts as true, matching Stub, which writes 1 or 0.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean getSyncAutomaticallyAsUser(Account account, String authority, int userId) throws RemoteException {
                sStateIndexA = (sStateIndexB + 13) % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (account != null) {
                        data.writeInt(1);
                        account.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(authority);
                    // userId follows the authority, the last value in the request.
                    data.writeInt(userId);
                    if (!this.mRemote.transact(TRANSACTION_getSyncAutomaticallyAsUser, data, reply, 0)) {
                        int next = sStateIndexA + 121;
                        sStateIndexB = next % 128;
                        if (getDefaultImpl() != null) {
                            int call = sStateIndexA + 89;
                            sStateIndexB = call % 128;
                            return getDefaultImpl().getSyncAutomaticallyAsUser(account, authority, userId);
                        }
                    }
                    reply.readException();
                    // Decodes the 1 or 0 that Stub wrote after the exception header.
                    if (reply.readInt() != 0) {
                        int next = sStateIndexA + 25;
                        sStateIndexB = next % 128;
                        return true;
                    }
                    return false;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setSyncAutomatically(Account account, String authority, boolean sync) throws RemoteException {
                int state = sStateIndexB + 109;
                sStateIndexA = state % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (state % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                    if (account != null) {
                        data.writeInt(1);
                        account.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(authority);
                    // sync is encoded as 1 or 0 after the authority.
                    data.writeInt(sync ? 1 : 0);
                    if (!this.mRemote.transact(TRANSACTION_setSyncAutomatically, data, reply, 0)) {
                        int next = sStateIndexA + 11;
                        sStateIndexB = next % 128;
                        if (getDefaultImpl() != null) {
                            getDefaultImpl().setSyncAutomatically(account, authority, sync);
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setSyncAutomaticallyAsUser(Account account, String authority, boolean sync, int userId) throws RemoteException {
                sStateIndexB = (sStateIndexA + 115) % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (account != null) {
                        int next = sStateIndexA + 7;
                        sStateIndexB = next % 128;
                        data.writeInt(1);
                        account.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                        int next = sStateIndexA + 71;
                        sStateIndexB = next % 128;
                    }
                    data.writeString(authority);
                    // sync and then userId, matching the two trailing reads in Stub.
                    data.writeInt(sync ? 1 : 0);
                    data.writeInt(userId);
                    if (!this.mRemote.transact(TRANSACTION_setSyncAutomaticallyAsUser, data, reply, 0) && getDefaultImpl() != null) {
                        int call = sStateIndexA + 7;
                        sStateIndexB = call % 128;
                        getDefaultImpl().setSyncAutomaticallyAsUser(account, authority, sync, userId);
                        if (call % 2 == 0) {
                            int length = ((Object[]) null).length;
                        }
                        return;
                    }
                    reply.readException();
                    int next = sStateIndexA + 63;
                    sStateIndexB = next % 128;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<PeriodicSync> getPeriodicSyncs(Account account, String authority, ComponentName component) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (account != null) {
                        data.writeInt(1);
                        account.writeToParcel(data, 0);
                        int next = sStateIndexA + 33;
                        sStateIndexB = next % 128;
                    } else {
                        data.writeInt(0);
                        int next = sStateIndexB + 113;
                        sStateIndexA = next % 128;
                    }
                    data.writeString(authority);
                    if (component != null) {
                        data.writeInt(1);
                        component.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // When delegated, the fallback's list is returned as is, without passing
                    // through a Parcel.
                    if (!this.mRemote.transact(TRANSACTION_getPeriodicSyncs, data, reply, 0) && getDefaultImpl() != null) {
                        List<PeriodicSync> periodicSyncs = getDefaultImpl().getPeriodicSyncs(account, authority, component);
                        int next = sStateIndexB + 93;
                        sStateIndexA = next % 128;
                        return periodicSyncs;
                    }
                    reply.readException();
                    // createTypedArrayList rebuilds each element with PeriodicSync.CREATOR; a list
                    // written as null comes back as null.
                    ArrayList<PeriodicSync> list = reply.createTypedArrayList(PeriodicSync.CREATOR);
                    int next = sStateIndexB + 59;
                    sStateIndexA = next % 128;
                    if (next % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                    return list;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addPeriodicSync(Account account, String authority, Bundle extras, long pollFrequency) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (account != null) {
                        data.writeInt(1);
                        account.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                        int next = sStateIndexB + 7;
                        sStateIndexA = next % 128;
                    }
                    data.writeString(authority);
                    if (extras != null) {
                        int next = sStateIndexB + 103;
                        sStateIndexA = next % 128;
                        data.writeInt(1);
                        extras.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The poll frequency is written as a long; Stub reads it with readLong.
                    data.writeLong(pollFrequency);
                    // The reply is read unless the code went unhandled and a fallback exists, in
                    // which case the call is repeated on the fallback.
                    if (this.mRemote.transact(TRANSACTION_addPeriodicSync, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        int next = sStateIndexA + 49;
                        sStateIndexB = next % 128;
                        getDefaultImpl().addPeriodicSync(account, authority, extras, pollFrequency);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removePeriodicSync(Account account, String authority, Bundle extras) throws RemoteException {
                int state = sStateIndexB + 29;
                sStateIndexA = state % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (state % 2 != 0) {
                        int quotient = 18 / 0;
                    }
                    if (account != null) {
                        data.writeInt(1);
                        account.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                        int next = sStateIndexA + 15;
                        sStateIndexB = next % 128;
                    }
                    data.writeString(authority);
                    if (extras != null) {
                        data.writeInt(1);
                        extras.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Fallback only when transact reports the code unhandled and getDefaultImpl is
                    // non-null; otherwise the reply is checked for an exception.
                    if (!this.mRemote.transact(TRANSACTION_removePeriodicSync, data, reply, 0) && getDefaultImpl() != null) {
                        getDefaultImpl().removePeriodicSync(account, authority, extras);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getIsSyncable(Account account, String authority) throws RemoteException {
                sStateIndexA = (sStateIndexB + 25) % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (account != null) {
                        data.writeInt(1);
                        account.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(authority);
                    // An unhandled code with a fallback installed returns the fallback's int
                    // directly.
                    if (!this.mRemote.transact(TRANSACTION_getIsSyncable, data, reply, 0)) {
                        int next = sStateIndexB + 109;
                        sStateIndexA = next % 128;
                        if (getDefaultImpl() != null) {
                            return getDefaultImpl().getIsSyncable(account, authority);
                        }
                    }
                    reply.readException();
                    // The int result is read only after readException has returned without
                    // throwing.
                    int syncable = reply.readInt();
                    int next = sStateIndexB + 121;
                    sStateIndexA = next % 128;
                    return syncable;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getIsSyncableAsUser(Account account, String authority, int userId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (account != null) {
                        int next = sStateIndexA + 25;
                        sStateIndexB = next % 128;
                        data.writeInt(1);
                        account.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(authority);
                    data.writeInt(userId);
                    // The fallback's value is returned directly; the reply is left unread in that
                    // case.
                    if (!this.mRemote.transact(TRANSACTION_getIsSyncableAsUser, data, reply, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().getIsSyncableAsUser(account, authority, userId);
                    }
                    reply.readException();
                    int syncable = reply.readInt();
                    int next = sStateIndexA + 79;
                    sStateIndexB = next % 128;
                    return syncable;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setIsSyncable(Account account, String authority, int syncable) throws RemoteException {
                int state = sStateIndexB + 87;
                sStateIndexA = state % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (state % 2 != 0) {
                        int quotient = 29 / 0;
                    }
                    if (account != null) {
                        data.writeInt(1);
                        account.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                        int next = sStateIndexA + 109;
                        sStateIndexB = next % 128;
                    }
                    data.writeString(authority);
                    // syncable is written raw after the authority.
                    data.writeInt(syncable);
                    if (!this.mRemote.transact(TRANSACTION_setIsSyncable, data, reply, 0) && getDefaultImpl() != null) {
                        int call = sStateIndexB + 63;
                        sStateIndexA = call % 128;
                        getDefaultImpl().setIsSyncable(account, authority, syncable);
                        if (call % 2 != 0) {
                            int length = ((Object[]) null).length;
                        }
                        return;
                    }
                    reply.readException();
                    int next = sStateIndexB + 17;
                    sStateIndexA = next % 128;
                    if (next % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setMasterSyncAutomatically(boolean sync) throws RemoteException {
                int state = sStateIndexA + 13;
                sStateIndexB = state % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The only argument: 1 for true, 0 for false.
                    data.writeInt(sync ? 1 : 0);
                    boolean transacted;
                    if (state % 2 != 0) {
                        transacted = this.mRemote.transact(TRANSACTION_setMasterSyncAutomatically, data, reply, 0);
                    } else {
                        transacted = this.mRemote.transact(TRANSACTION_setMasterSyncAutomatically, data, reply, 0);
                    }
                    // The fallback is used only when both paths above report the code unhandled
                    // and a fallback exists.
                    if (!transacted && getDefaultImpl() != null) {
                        int next = sStateIndexA + 1;
                        sStateIndexB = next % 128;
                        getDefaultImpl().setMasterSyncAutomatically(sync);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setMasterSyncAutomaticallyAsUser(boolean sync, int userId) throws RemoteException {
                sStateIndexB = (sStateIndexA + 61) % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(sync ? 1 : 0);
                    // The user id follows the flag, matching Stub's read order.
                    data.writeInt(userId);
                    if (!this.mRemote.transact(TRANSACTION_setMasterSyncAutomaticallyAsUser, data, reply, 0)) {
                        int next = sStateIndexA + 63;
                        sStateIndexB = next % 128;
                        if (getDefaultImpl() != null) {
                            getDefaultImpl().setMasterSyncAutomaticallyAsUser(sync, userId);
                            return;
                        }
                    }
                    reply.readException();
                    int next = sStateIndexB + 89;
                    sStateIndexA = next % 128;
                    if (next % 2 != 0) {
                        int quotient = 69 / 0;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean getMasterSyncAutomatically() throws RemoteException {
                int state = sStateIndexA + 75;
                sStateIndexB = state % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean transacted;
                    if (state % 2 == 0) {
                        transacted = this.mRemote.transact(TRANSACTION_getMasterSyncAutomatically, data, reply, 0);
                    } else {
                        transacted = this.mRemote.transact(TRANSACTION_getMasterSyncAutomatically, data, reply, 0);
                    }
                    // Delegated answers skip the reply entirely.
                    if (!transacted && getDefaultImpl() != null) {
                        return getDefaultImpl().getMasterSyncAutomatically();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        int next = sStateIndexA + 19;
                        sStateIndexB = next % 128;
                        return true;
                    }
                    return false;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean getMasterSyncAutomaticallyAsUser(int userId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The user id is the sole request value after the token.
                    data.writeInt(userId);
                    if (!this.mRemote.transact(TRANSACTION_getMasterSyncAutomaticallyAsUser, data, reply, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().getMasterSyncAutomaticallyAsUser(userId);
                    }
                    reply.readException();
                    boolean enabled = false;
                    // Any nonzero int in the reply means enabled.
                    if (reply.readInt() != 0) {
                        int next = sStateIndexB + 67;
                        sStateIndexA = next % 128;
                        enabled = true;
                    }
                    int next = sStateIndexA + 65;
                    sStateIndexB = next % 128;
                    return enabled;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List getCurrentSyncs() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getCurrentSyncs, data, reply, 0)) {
                        int next = sStateIndexB + 93;
                        sStateIndexA = next % 128;
                        if (next % 2 != 0) {
                            getDefaultImpl();
                            int length = ((Object[]) null).length;
                        }
                        if (getDefaultImpl() != null) {
                            List currentSyncs = getDefaultImpl().getCurrentSyncs();
                            int after = sStateIndexB + 17;
                            sStateIndexA = after % 128;
                            return currentSyncs;
                        }
                    }
                    reply.readException();
                    // readArrayList needs a class loader to create parcelable elements; Proxy's
                    // own loader is used, so element classes must be visible from it.
                    ArrayList list = reply.readArrayList(getClass().getClassLoader());
                    return list;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List getCurrentSyncsAsUser(int userId) throws RemoteException {
                sStateIndexA = (sStateIndexB + 17) % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The user id is the only request value; the reply is decoded like
                    // getCurrentSyncs.
                    data.writeInt(userId);
                    if (!this.mRemote.transact(TRANSACTION_getCurrentSyncsAsUser, data, reply, 0) && getDefaultImpl() != null) {
                        int next = sStateIndexA + 117;
                        sStateIndexB = next % 128;
                        List currentSyncsAsUser = getDefaultImpl().getCurrentSyncsAsUser(userId);
                        if (next % 2 == 0) {
                            int quotient = 92 / 0;
                        }
                        return currentSyncsAsUser;
                    }
                    reply.readException();
                    // Same untyped decoding as getCurrentSyncs, using Proxy's class loader.
                    ArrayList list = reply.readArrayList(getClass().getClassLoader());
                    return list;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public SyncAdapterType[] getSyncAdapterTypes() throws RemoteException {
                int state = sStateIndexB + 23;
                sStateIndexA = state % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    int transactionCode = TRANSACTION_getSyncAdapterTypes;
                    if (!this.mRemote.transact(transactionCode, data, reply, 0) && getDefaultImpl() != null) {
                        int next = sStateIndexA + 77;
                        sStateIndexB = next % 128;
                        SyncAdapterType[] syncAdapterTypes = getDefaultImpl().getSyncAdapterTypes();
                        if (next % 2 == 0) {
                            int length = ((Object[]) null).length;
                        }
                        return syncAdapterTypes;
                    }
                    reply.readException();
                    // createTypedArray rebuilds the array with SyncAdapterType.CREATOR after the
                    // exception header has been checked.
                    return reply.createTypedArray(SyncAdapterType.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public SyncAdapterType[] getSyncAdapterTypesAsUser(int userId) throws RemoteException {
                sStateIndexB = (sStateIndexA + 107) % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(userId);
                    if (!this.mRemote.transact(TRANSACTION_getSyncAdapterTypesAsUser, data, reply, 0)) {
                        int next = sStateIndexB + 89;
                        sStateIndexA = next % 128;
                        if (next % 2 != 0) {
                            getDefaultImpl();
                            int quotient = 71 / 0;
                        }
                        if (getDefaultImpl() != null) {
                            return getDefaultImpl().getSyncAdapterTypesAsUser(userId);
                        }
                    }
                    reply.readException();
                    // Same typed decoding as getSyncAdapterTypes.
                    return reply.createTypedArray(SyncAdapterType.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isSyncActive(Account account, String authority, ComponentName component) throws RemoteException {
                int state = sStateIndexA + 65;
                sStateIndexB = state % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (state % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                    if (account != null) {
                        data.writeInt(1);
                        account.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The authority is written between the optional account and the optional
                    // component.
                    data.writeString(authority);
                    if (component != null) {
                        data.writeInt(1);
                        component.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.mRemote.transact(TRANSACTION_isSyncActive, data, reply, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().isSyncActive(account, authority, component);
                    }
                    reply.readException();
                    // Any nonzero int in the reply means the sync is active.
                    if (reply.readInt() != 0) {
                        int next = sStateIndexA + 55;
                        sStateIndexB = next % 128;
                        return true;
                    }
                    return false;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public SyncStatusInfo getSyncStatus(Account account, String authority, ComponentName component) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (account != null) {
                        data.writeInt(1);
                        account.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                        int next = sStateIndexB + 31;
                        sStateIndexA = next % 128;
                    }
                    data.writeString(authority);
                    if (component != null) {
                        int next = sStateIndexB + 83;
                        sStateIndexA = next % 128;
                        if (next % 2 != 0) {
                            data.writeInt(1);
                            component.writeToParcel(data, 1);
                        } else {
                            data.writeInt(1);
                            component.writeToParcel(data, 0);
                        }
                        int after = sStateIndexA + 35;
                        sStateIndexB = after % 128;
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.mRemote.transact(TRANSACTION_getSyncStatus, data, reply, 0)) {
                        int next = sStateIndexA + 15;
                        sStateIndexB = next % 128;
                        if (next % 2 == 0) {
                            getDefaultImpl();
                            int length = ((Object[]) null).length;
                        }
                        if (getDefaultImpl() != null) {
                            return getDefaultImpl().getSyncStatus(account, authority, component);
                        }
                    }
                    reply.readException();
                    SyncStatusInfo syncStatusInfo = null;
                    // The presence int that Stub wrote decides between rebuilding a SyncStatusInfo
                    // and returning null.
                    if (reply.readInt() != 0) {
                        int next = sStateIndexA + 63;
                        sStateIndexB = next % 128;
                        syncStatusInfo = SyncStatusInfo.CREATOR.createFromParcel(reply);
                    }
                    return syncStatusInfo;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public SyncStatusInfo getSyncStatusAsUser(Account account, String authority, ComponentName component, int userId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (account != null) {
                        data.writeInt(1);
                        account.writeToParcel(data, 0);
                        int next = sStateIndexA + 73;
                        sStateIndexB = next % 128;
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(authority);
                    if (component != null) {
                        int next = sStateIndexA + 121;
                        sStateIndexB = next % 128;
                        data.writeInt(1);
                        component.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // userId is written after the component, the last value in the request.
                    data.writeInt(userId);
                    if (!this.mRemote.transact(TRANSACTION_getSyncStatusAsUser, data, reply, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().getSyncStatusAsUser(account, authority, component, userId);
                    }
                    reply.readException();
                    // A nonzero flag means a SyncStatusInfo follows; otherwise null is returned.
                    if (reply.readInt() != 0) {
                        return SyncStatusInfo.CREATOR.createFromParcel(reply);
                    }
                    int next = sStateIndexB + 1;
                    sStateIndexA = next % 128;
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isSyncPending(Account account, String authority, ComponentName component) throws RemoteException {
                int state = sStateIndexA + 15;
                sStateIndexB = state % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (state % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                    if (account != null) {
                        data.writeInt(1);
                        account.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Layout matches isSyncActive: optional account, authority, optional
                    // component.
                    data.writeString(authority);
                    if (component != null) {
                        data.writeInt(1);
                        component.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.mRemote.transact(TRANSACTION_isSyncPending, data, reply, 0) && getDefaultImpl() != null) {
                        // The fallback's boolean is returned without reading the reply.
                        boolean pending = getDefaultImpl().isSyncPending(account, authority, component);
                        int next = sStateIndexB + 3;
                        sStateIndexA = next % 128;
                        return pending;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        int next = sStateIndexA + 57;
                        sStateIndexB = next % 128;
                        return true;
                    }
                    return false;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isSyncPendingAsUser(Account account, String authority, ComponentName component, int userId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (account != null) {
                        int next = sStateIndexA + 91;
                        sStateIndexB = next % 128;
                        data.writeInt(1);
                        account.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(authority);
                    if (component != null) {
                        int next = sStateIndexB + 77;
                        sStateIndexA = next % 128;
                        data.writeInt(1);
                        component.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // userId closes the request after the optional component.
                    data.writeInt(userId);
                    if (!this.mRemote.transact(TRANSACTION_isSyncPendingAsUser, data, reply, 0) && getDefaultImpl() != null) {
                        int next = sStateIndexA + 43;
                        sStateIndexB = next % 128;
                        boolean pending = getDefaultImpl().isSyncPendingAsUser(account, authority, component, userId);
                        if (next % 2 == 0) {
                            int length = ((Object[]) null).length;
                        }
                        return pending;
                    }
                    reply.readException();
                    // Decodes the 1 or 0 result that Stub wrote.
                    if (reply.readInt() != 0) {
                        int next = sStateIndexB + 99;
                        sStateIndexA = next % 128;
                        return true;
                    }
                    return false;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addStatusChangeListener(int mask, ISyncStatusObserver observer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // mask precedes the observer binder on the wire.
                    data.writeInt(mask);
                    IBinder binder = null;
                    if (observer != null) {
                        int next = sStateIndexA + 21;
                        sStateIndexB = next % 128;
                        binder = observer.asBinder();
                        if (next % 2 == 0) {
                            int length = ((Object[]) null).length;
                        }
                    }
                    data.writeStrongBinder(binder);
                    if (!this.mRemote.transact(TRANSACTION_addStatusChangeListener, data, reply, 0)) {
                        int next = sStateIndexB + 101;
                        sStateIndexA = next % 128;
                        if (getDefaultImpl() != null) {
                            getDefaultImpl().addStatusChangeListener(mask, observer);
                            int after = sStateIndexB + 111;
                            sStateIndexA = after % 128;
                            if (after % 2 != 0) {
                                int length = ((Object[]) null).length;
                            }
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeStatusChangeListener(ISyncStatusObserver observer) throws RemoteException {
                sStateIndexA = (sStateIndexB + 79) % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The observer is sent as its binder; null stays null and is read back as null
                    // by Stub.
                    data.writeStrongBinder(observer != null ? observer.asBinder() : null);
                    if (!this.mRemote.transact(TRANSACTION_removeStatusChangeListener, data, reply, 0)) {
                        int next = sStateIndexA + 63;
                        sStateIndexB = next % 128;
                        if (next % 2 == 0) {
                            getDefaultImpl();
                            int length = ((Object[]) null).length;
                        }
                        if (getDefaultImpl() != null) {
                            getDefaultImpl().removeStatusChangeListener(observer);
                            return;
                        }
                    }
                    reply.readException();
                    int next = sStateIndexA + 119;
                    sStateIndexB = next % 128;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Installs the process-wide fallback used by Proxy. Once a non-null implementation is
         * stored, any further call throws IllegalStateException, even with a null argument,
         * because that check comes first. A null argument is not stored and the method returns
         * false, so a later call with a real implementation is still accepted; after storing one,
         * the only value returned is true.
         */
        public static boolean setDefaultImpl(IContentService impl) {
            sNextStateIndex = (sLastStateIndex + 125) % 128;
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            int state = sLastStateIndex;
            int next = state + 73;
            sNextStateIndex = next % 128;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            if (impl == null) {
                return false;
            }
            sNextStateIndex = (state + 113) % 128;
            Proxy.sDefaultImpl = impl;
            int check = sLastStateIndex + 29;
            sNextStateIndex = check % 128;
            if (check % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return true;
        }

        /**
         * Reads Proxy.sDefaultImpl, which stays null until setDefaultImpl stores an
         * implementation.
         */
        public static IContentService getDefaultImpl() {
            int state = sNextStateIndex + 87;
            sLastStateIndex = state % 128;
            IContentService impl = Proxy.sDefaultImpl;
            if (state % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return impl;
        }
    }

    /**
     * Do-nothing implementation of the interface. Its methods contact no service and keep no
     * observer or sync state, and its boolean and object queries return false or null. asBinder
     * yields null, so this object has no binder of its own to send over IPC.
     */
    class Default implements IContentService {
        // Parity counters that drive the obfuscated control flow below
        private static int sFirstState;
        private static int sSecondState = 1;

        @Override
        public IBinder asBinder() {
            // The only value asBinder returns is null, so writing this object with
            // writeStrongBinder(asBinder()) would send a null binder.
            int state = sFirstState + 57;
            int second = state % 128;
            sSecondState = second;
            if (state % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            int next = second + 93;
            sFirstState = next % 128;
            return null;
        }

        @Override
        public void unregisterContentObserver(IContentObserver observer) throws RemoteException {
            // The observer is ignored; nothing is held, so there is nothing to remove.
            int state = sFirstState + 1;
            sSecondState = state % 128;
            if (state % 2 == 0) {
                int quotient = 30 / 0;
            }
        }

        @Override
        public void registerContentObserver(Uri uri, boolean notifyForDescendants, IContentObserver observer, int userHandle, int targetSdkVersion) throws RemoteException {
            // Registration is accepted but nothing is stored, so the observer gets no callbacks
            // from this class.
            int state = sSecondState + 35;
            sFirstState = state % 128;
            if (state % 2 == 0) {
                int quotient = 3 / 0;
            }
        }

        @Override
        public void notifyChange(Uri uri, IContentObserver observer, boolean selfNotify, boolean syncToNetwork, int userHandle, int targetSdkVersion) throws RemoteException {
            // No change is delivered to any observer.
            sFirstState = (sSecondState + 101) % 128;
        }

        @Override
        public void requestSync(Account account, String authority, Bundle extras) throws RemoteException {
            // No sync is scheduled; account, authority and extras are unused.
            sFirstState = (sSecondState + 93) % 128;
        }

        @Override
        public void sync(SyncRequest request) throws RemoteException {
            sSecondState = (sFirstState + 11) % 128;
        }

        @Override
        public void syncAsUser(SyncRequest request, int userId) throws RemoteException {
            sFirstState = (sSecondState + 5) % 128;
        }

        @Override
        public void cancelSync(Account account, String authority, ComponentName component) throws RemoteException {
            sSecondState = (sFirstState + 67) % 128;
        }

        @Override
        public void cancelSyncAsUser(Account account, String authority, ComponentName component, int userId) throws RemoteException {
            sSecondState = (sFirstState + 85) % 128;
        }

        /**
         * Reports automatic sync as off: the only value returned is false.
         */
        @Override
        public boolean getSyncAutomatically(Account account, String authority) throws RemoteException {
            int second = sSecondState;
            sFirstState = (second + 57) % 128;
            int state = second + 51;
            sFirstState = state % 128;
            if (state % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return false;
        }

        @Override
        public boolean getSyncAutomaticallyAsUser(Account account, String authority, int userId) throws RemoteException {
            // Returns false for any account, authority and user.
            int first = (sSecondState + 11) % 128;
            sFirstState = first;
            sSecondState = (first + 115) % 128;
            return false;
        }

        @Override
        public void setSyncAutomatically(Account account, String authority, boolean sync) throws RemoteException {
            int state = sFirstState + 57;
            sSecondState = state % 128;
            if (state % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }

        @Override
        public void setSyncAutomaticallyAsUser(Account account, String authority, boolean sync, int userId) throws RemoteException {
            // The setting is dropped; a following getSyncAutomaticallyAsUser still returns false.
            sSecondState = (sFirstState + 17) % 128;
        }

        @Override
        public List<PeriodicSync> getPeriodicSyncs(Account account, String authority, ComponentName component) throws RemoteException {
            // The only value returned is null, not an empty list, so callers need a null check
            // before iterating.
            int state = sSecondState + 123;
            sFirstState = state % 128;
            if (state % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return null;
        }

        @Override
        public void addPeriodicSync(Account account, String authority, Bundle extras, long pollFrequency) throws RemoteException {
            int state = sFirstState + 7;
            sSecondState = state % 128;
            if (state % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }

        @Override
        public void removePeriodicSync(Account account, String authority, Bundle extras) throws RemoteException {
            // Nothing is removed, matching addPeriodicSync, which stores nothing.
            sFirstState = (sSecondState + 93) % 128;
        }

        @Override
        public int getIsSyncable(Account account, String authority) throws RemoteException {
            int state = sFirstState + 21;
            int second = state % 128;
            sSecondState = second;
            int syncable = state % 2 == 0 ? 1 : 0;
            int next = second + 25;
            sFirstState = next % 128;
            if (next % 2 != 0) {
                int quotient = 83 / 0;
            }
            return syncable;
        }

        @Override
        public int getIsSyncableAsUser(Account account, String authority, int userId) throws RemoteException {
            // Returns 0 for any account, authority and user id.
            int second = (sFirstState + 19) % 128;
            sSecondState = second;
            int state = second + 15;
            sFirstState = state % 128;
            if (state % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return 0;
        }

        @Override
        public void setIsSyncable(Account account, String authority, int syncable) throws RemoteException {
            int state = sFirstState + 69;
            sSecondState = state % 128;
            if (state % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }

        @Override
        public void setMasterSyncAutomatically(boolean sync) throws RemoteException {
            int state = sSecondState + 87;
            sFirstState = state % 128;
            if (state % 2 != 0) {
                int quotient = 85 / 0;
            }
        }

        @Override
        public void setMasterSyncAutomaticallyAsUser(boolean sync, int userId) throws RemoteException {
            int state = sSecondState + 1;
            sFirstState = state % 128;
            if (state % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }

        @Override
        public boolean getMasterSyncAutomatically() throws RemoteException {
            // The master switch reads as off: the only value returned is false.
            int second = (sFirstState + 53) % 128;
            sSecondState = second;
            int state = second + 59;
            sFirstState = state % 128;
            if (state % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return false;
        }

        @Override
        public boolean getMasterSyncAutomaticallyAsUser(int userId) throws RemoteException {
            // Returns false for any user id; setMasterSyncAutomaticallyAsUser stores nothing that
            // could change this.
            int state = sFirstState + 97;
            int second = state % 128;
            sSecondState = second;
            boolean enabled = false;
            int next = second + 31;
            sFirstState = next % 128;
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return enabled;
        }

        @Override
        public List getCurrentSyncs() throws RemoteException {
            // Returns null rather than an empty list.
            int state = sSecondState + 45;
            int first = state % 128;
            sFirstState = first;
            if (state % 2 != 0) {
                int quotient = 35 / 0;
            }
            int next = first + 43;
            sSecondState = next % 128;
            return null;
        }

        @Override
        public List getCurrentSyncsAsUser(int userId) throws RemoteException {
            // Returns null for any user id, like getCurrentSyncs.
            int first = sFirstState;
            sSecondState = (first + 111) % 128;
            int state = first + 91;
            sSecondState = state % 128;
            if (state % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return null;
        }

        @Override
        public SyncAdapterType[] getSyncAdapterTypes() throws RemoteException {
            // No adapter types are known: the only value returned is null.
            int second = sSecondState;
            sFirstState = (second + 91) % 128;
            int state = second + 69;
            sFirstState = state % 128;
            if (state % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return null;
        }

        @Override
        public SyncAdapterType[] getSyncAdapterTypesAsUser(int userId) throws RemoteException {
            int first = (sSecondState + 27) % 128;
            sFirstState = first;
            sSecondState = (first + 117) % 128;
            return null;
        }

        @Override
        public boolean isSyncActive(Account account, String authority, ComponentName component) throws RemoteException {
            // Reports no active sync: the only value returned is false.
            int second = sSecondState;
            sFirstState = (second + 65) % 128;
            int state = second + 73;
            sFirstState = state % 128;
            if (state % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return false;
        }

        @Override
        public SyncStatusInfo getSyncStatus(Account account, String authority, ComponentName component) throws RemoteException {
            // Returns null, the same value Proxy produces when the reply's presence flag is 0.
            int first = (sSecondState + 35) % 128;
            sFirstState = first;
            int state = first + 33;
            sSecondState = state % 128;
            if (state % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return null;
        }

        @Override
        public SyncStatusInfo getSyncStatusAsUser(Account account, String authority, ComponentName component, int userId) throws RemoteException {
            // Returns null for any user id, like getSyncStatus.
            int state = sSecondState + 31;
            sFirstState = state % 128;
            if (state % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            int next = sFirstState + 19;
            sSecondState = next % 128;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return null;
        }

        @Override
        public boolean isSyncPending(Account account, String authority, ComponentName component) throws RemoteException {
            // Reports nothing pending: the only value returned is false.
            int first = (sSecondState + 73) % 128;
            sFirstState = first;
            sSecondState = (first + 85) % 128;
            return false;
        }

        @Override
        public boolean isSyncPendingAsUser(Account account, String authority, ComponentName component, int userId) throws RemoteException {
            int first = sFirstState;
            sSecondState = (first + 11) % 128;
            int state = first + 79;
            sSecondState = state % 128;
            if (state % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return false;
        }

        @Override
        public void addStatusChangeListener(int mask, ISyncStatusObserver observer) throws RemoteException {
            // The listener is accepted without being kept, so no status change reaches the
            // observer from this class.
            int state = sSecondState + 49;
            sFirstState = state % 128;
            if (state % 2 != 0) {
                int quotient = 4 / 0;
            }
        }

        @Override
        public void removeStatusChangeListener(ISyncStatusObserver observer) throws RemoteException {
            // Nothing is removed, since addStatusChangeListener keeps no reference.
            sFirstState = (sSecondState + 121) % 128;
        }
    }
}
