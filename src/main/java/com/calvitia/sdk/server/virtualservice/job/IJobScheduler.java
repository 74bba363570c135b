/*
 * Defines the Binder IPC contract for scheduling, enqueuing, cancelling and querying jobs, each
 * call carrying a uid. On the client side, Proxy marshals each call into a Parcel and sends it
 * through the remote IBinder. On the server side, Stub.onTransact unmarshals the call, runs the
 * concrete implementation and writes the reply. The two sides must agree on the descriptor, the
 * transaction codes and the argument order, including the 1/0 presence flag written before every
 * nullable parcelable. asInterface chooses between a local object and a Proxy, and a process-wide
 * fallback set through setDefaultImpl serves calls the remote binder does not handle.
 */
package com.calvitia.sdk.server.virtualservice.job;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.pm.ParceledListSlice;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method passes the uid through unchanged as the first argument. The result-returning calls
 * return whatever the implementation side produced, or null when that side sent no object.
 */
public interface IJobScheduler extends IInterface {
    void cancel(int uid, int jobId) throws RemoteException;

    void cancelAll(int uid) throws RemoteException;

    int enqueue(int uid, JobInfo jobInfo, JobWorkItem jobWorkItem) throws RemoteException;

    ParceledListSlice getAllPendingJobs(int uid) throws RemoteException;

    JobInfo getPendingJob(int uid, int jobId) throws RemoteException;

    int schedule(int uid, JobInfo jobInfo) throws RemoteException;

    public static abstract class Stub extends Binder implements IJobScheduler {
        /**
         * The same string is written as the interface token by every Proxy call and checked by
         * enforceInterface in onTransact. attachInterface registers it so queryLocalInterface can
         * find a same-process Stub, and it is returned for INTERFACE_TRANSACTION, so changing it
         * breaks peers still using the old value.
         */
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.virtualservice.job.IJobScheduler";
        /**
         * Codes start at 1, the value of IBinder.FIRST_CALL_TRANSACTION. Proxy and onTransact must
         * use identical numbers per method, or a call is dispatched to the wrong method and its
         * arguments are misread.
         */
        static final int TRANSACTION_cancel = 3;
        static final int TRANSACTION_cancelAll = 4;
        static final int TRANSACTION_enqueue = 2;
        static final int TRANSACTION_getAllPendingJobs = 5;
        static final int TRANSACTION_getPendingJob = 6;
        static final int TRANSACTION_schedule = 1;
        // Parity counters: sStateA stays even and sStateB odd, so the branches that throw on purpose never run.
        private static int sStateA = 0;
        private static int sStateB = 1;

        /**
         * Client-side stub returned by asInterface for a binder in another process. Each method is
         * a synchronous transact with flags 0, so the caller blocks until the remote side has
         * written its reply.
         */
        private static class Proxy implements IJobScheduler {
            private static int sStateA = 0;
            private static int sStateB = 1;
            /**
             * Shared by all proxies in the process and only assigned through Stub.setDefaultImpl.
             * It is consulted only when transact returns false.
             */
            public static IJobScheduler sDefaultImpl;
            /**
             * The remote binder every call is sent through; it is fixed at construction and never
             * replaced.
             */
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                int step = sStateB + 99;
                sStateA = step % 128;
                IBinder iBinder = this.mRemote;
                if (step % 2 != 0) {
                    int trap = 58 / 0;
                }
                return iBinder;
            }

            /**
             * Returns the same token the calls write first, so a caller can compare it with what
             * the remote side answers to INTERFACE_TRANSACTION.
             */
            public String getInterfaceDescriptor() {
                int stateA = sStateA;
                int step = stateA + 15;
                sStateB = step % 128;
                int next = stateA + 103;
                sStateB = next % 128;
                if (next % 2 == 0) {
                    Object obj = null;
                    obj.hashCode();
                }
                return Stub.DESCRIPTOR;
            }

            @Override // com.calvitia.sdk.server.virtualservice.job.IJobScheduler
            public int enqueue(int uid, JobInfo jobInfo, JobWorkItem jobWorkItem) throws RemoteException {
                int step = sStateA + 69;
                sStateB = step % 128;
                // Both parcels come from the shared pool and are recycled in the finally block, so
                // they go back even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must precede the arguments, because enforceInterface on the
                    // receiving side reads and checks it before any readInt.
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(uid);
                    // A null jobInfo is sent as the single int 0 with no body, which onTransact
                    // turns back into null. Otherwise 1 is followed by the JobInfo's own fields.
                    // For example, enqueue(7, info, null) writes the token, 7, 1, the info fields,
                    // then 0.
                    if (jobInfo == null) {
                        data.writeInt(0);
                    } else {
                        data.writeInt(1);
                        jobInfo.writeToParcel(data, 0);
                        int next = sStateA + 77;
                        sStateB = next % 128;
                    }
                    if (jobWorkItem != null) {
                        int next = sStateA + 59;
                        sStateB = next % 128;
                        data.writeInt(1);
                        jobWorkItem.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                        int next = sStateA + 41;
                        sStateB = next % 128;
                    }
                    // The default implementation is used only when transact returns false, meaning
                    // the remote side did not handle the code. If no default is set, execution
                    // falls through to reading the reply as usual.
                    if (!this.mRemote.transact(Stub.TRANSACTION_enqueue, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        int next = sStateB + 95;
                        sStateA = next % 128;
                        int result = Stub.getDefaultImpl().enqueue(uid, jobInfo, jobWorkItem);
                        if (next % 2 != 0) {
                            int length = ((Object[]) null).length;
                        }
                        return result;
                    }
                    // readException rethrows any exception the server recorded before
                    // writeNoException, so it must come before readInt. This mirrors the
                    // writeNoException-then-writeInt order in onTransact.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.job.IJobScheduler
            public int schedule(int uid, JobInfo jobInfo) throws RemoteException {
                int step = sStateA + 87;
                sStateB = step % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(uid);
                    if (jobInfo != null) {
                        data.writeInt(1);
                        jobInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Same flow as enqueue with one optional parcelable. The int read from the
                    // reply is the schedule result the implementation returned.
                    if (!this.mRemote.transact(Stub.TRANSACTION_schedule, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        int next = sStateA + 87;
                        sStateB = next % 128;
                        int result = Stub.getDefaultImpl().schedule(uid, jobInfo);
                        if (next % 2 == 0) {
                            int length = ((Object[]) null).length;
                        }
                        return result;
                    }
                    reply.readException();
                    int readInt = reply.readInt();
                    int next = sStateB + 73;
                    sStateA = next % 128;
                    return readInt;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.job.IJobScheduler
            public void cancel(int uid, int jobId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(uid);
                    data.writeInt(jobId);
                    // Unlike enqueue, the fallback is nested here, so a failed transact with no
                    // default implementation still proceeds to readException on the reply.
                    if (!this.mRemote.transact(Stub.TRANSACTION_cancel, data, reply, 0)) {
                        int step = sStateA + 3;
                        sStateB = step % 128;
                        if (Stub.getDefaultImpl() != null) {
                            int next = sStateB + 69;
                            sStateA = next % 128;
                            Stub.getDefaultImpl().cancel(uid, jobId);
                            if (next % 2 != 0) {
                                int trap = 97 / 0;
                            }
                            return;
                        }
                    }
                    // A void call still reads the reply header, so a remote exception surfaces
                    // here rather than being dropped.
                    reply.readException();
                    int next = sStateB + 119;
                    sStateA = next % 128;
                    if (next % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.job.IJobScheduler
            public void cancelAll(int uid) throws RemoteException {
                int step = sStateB + 11;
                sStateA = step % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(uid);
                    if (!this.mRemote.transact(Stub.TRANSACTION_cancelAll, data, reply, 0)) {
                        int next = sStateB + 121;
                        sStateA = next % 128;
                        if (Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().cancelAll(uid);
                            return;
                        }
                    }
                    reply.readException();
                    int next = sStateB + 95;
                    sStateA = next % 128;
                    if (next % 2 != 0) {
                        Object obj = null;
                        obj.hashCode();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.job.IJobScheduler
            public ParceledListSlice getAllPendingJobs(int uid) throws RemoteException {
                int step = sStateA + 55;
                sStateB = step % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(uid);
                    // With no default implementation set, a failed transact falls through to parse
                    // the reply like a successful one.
                    if (!this.mRemote.transact(Stub.TRANSACTION_getAllPendingJobs, data, reply, 0)) {
                        int next = sStateA + 93;
                        sStateB = next % 128;
                        if (next % 2 != 0) {
                            if (Stub.getDefaultImpl() != null) {
                                return Stub.getDefaultImpl().getAllPendingJobs(uid);
                            }
                        } else {
                            IJobScheduler defaultImpl = Stub.getDefaultImpl();
                            int trap = 23 / 0;
                            if (defaultImpl != null) {
                                return Stub.getDefaultImpl().getAllPendingJobs(uid);
                            }
                        }
                    }
                    reply.readException();
                    // The server writes 0 for a null list, so 0 maps back to null without reading
                    // any list data.
                    if (reply.readInt() != 0) {
                        return ParceledListSlice.CREATOR.createFromParcel(reply);
                    }
                    int next = sStateB + 61;
                    sStateA = next % 128;
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.job.IJobScheduler
            public JobInfo getPendingJob(int uid, int jobId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(uid);
                    data.writeInt(jobId);
                    // Argument order uid then jobId must match the two readInt calls in the
                    // TRANSACTION_getPendingJob case.
                    if (!this.mRemote.transact(Stub.TRANSACTION_getPendingJob, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        int step = sStateB + 59;
                        sStateA = step % 128;
                        JobInfo pendingJob = Stub.getDefaultImpl().getPendingJob(uid, jobId);
                        int next = sStateB + 115;
                        sStateA = next % 128;
                        if (next % 2 != 0) {
                            int trap = 66 / 0;
                        }
                        return pendingJob;
                    }
                    reply.readException();
                    // A 0 flag means the server had no pending job for that uid and jobId, and
                    // null is returned. Otherwise the JobInfo is rebuilt from the following bytes.
                    if (reply.readInt() == 0) {
                        return null;
                    }
                    int step = sStateB + 101;
                    sStateA = step % 128;
                    return JobInfo.CREATOR.createFromParcel(reply);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Registering this object under DESCRIPTOR lets asInterface hand it back directly to
         * callers in the same process, skipping parcelling.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Converts a raw binder into the interface a caller can invoke.
         */
        public static IJobScheduler asInterface(IBinder iBinder) {
            int step = sStateB + 5;
            int state = step % 128;
            sStateA = state;
            // A null binder yields null, so callers must check the result before use.
            if (iBinder != null) {
                IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
                if (queryLocalInterface != null) {
                    int stateA = sStateA;
                    int next = stateA + 29;
                    sStateB = next % 128;
                    // A same-process Stub is returned as itself, so its methods run directly on
                    // the caller's thread without any Parcel.
                    if (queryLocalInterface instanceof IJobScheduler) {
                        stateA += 87;
                        sStateB = stateA % 128;
                        IJobScheduler scheduler = (IJobScheduler) queryLocalInterface;
                        if (stateA % 2 == 0) {
                            Object obj = null;
                            obj.hashCode();
                        }
                        return scheduler;
                    }
                }
                // Any other binder, including a local one registered under a different type, is
                // wrapped so every call goes through transact.
                Proxy proxy = new Proxy(iBinder);
                int next = sStateB + 113;
                sStateA = next % 128;
                if (next % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return proxy;
            }
            int next = state + 67;
            sStateB = next % 128;
            if (next % 2 == 0) {
                Object obj = null;
                obj.hashCode();
            }
            int last = sStateA + 33;
            sStateB = last % 128;
            return null;
        }

        /**
         * Returns the fallback stored on Proxy, or null if setDefaultImpl never stored one.
         */
        public static IJobScheduler getDefaultImpl() {
            int step = sStateB + 63;
            sStateA = step % 128;
            IJobScheduler iJobScheduler = Proxy.sDefaultImpl;
            int next = sStateA + 1;
            sStateB = next % 128;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return iJobScheduler;
        }

        /**
         * Installs the process-wide fallback once. A second call after a successful one throws,
         * while a null argument stores nothing and returns false.
         */
        public static boolean setDefaultImpl(IJobScheduler iJobScheduler) {
            int step = sStateA + 75;
            sStateB = step % 128;
            // The check only fails after a non-null value was stored, so earlier calls with null
            // do not use up the single allowed assignment.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            int stateA = sStateA;
            int next = stateA + 9;
            int state = next % 128;
            sStateB = state;
            if (iJobScheduler != null) {
                state += 93;
                sStateA = state % 128;
                Proxy.sDefaultImpl = iJobScheduler;
                int last = sStateB + 63;
                sStateA = last % 128;
                if (last % 2 == 0) {
                    return true;
                }
                int trap = 87 / 0;
                return true;
            }
            stateA += 21;
            sStateB = stateA % 128;
            // A rejected null leaves sDefaultImpl unset, so a later call with a real
            // implementation can still succeed.
            return false;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            int stateB = sStateB;
            int step = stateB + 89;
            sStateA = step % 128;
            int next = stateB + 45;
            sStateA = next % 128;
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int step = sStateB + 101;
            sStateA = step % 128;
            // INTERFACE_TRANSACTION is answered without enforceInterface, since it is how a peer
            // learns the descriptor in the first place.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_schedule: {
                    // enforceInterface throws SecurityException if the caller's token differs,
                    // before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    int uid = data.readInt();
                    JobInfo jobInfo = null;
                    // A 0 flag leaves jobInfo null, and schedule receives that null unchanged.
                    if (data.readInt() != 0) {
                        int next = sStateB + 101;
                        sStateA = next % 128;
                        jobInfo = JobInfo.CREATOR.createFromParcel(data);
                        if (next % 2 != 0) {
                            int length = ((Object[]) null).length;
                        }
                    } else {
                        int next = sStateA + 97;
                        sStateB = next % 128;
                    }
                    // The result is written only after writeNoException, giving the
                    // header-then-value layout that Proxy.schedule reads back.
                    int result = schedule(uid, jobInfo);
                    reply.writeNoException();
                    reply.writeInt(result);
                    int next = sStateA + 61;
                    sStateB = next % 128;
                    return true;
                }
                case TRANSACTION_enqueue: {
                    data.enforceInterface(DESCRIPTOR);
                    int uid = data.readInt();
                    JobInfo jobInfo;
                    if (data.readInt() == 0) {
                        int next = sStateA + 47;
                        sStateB = next % 128;
                        jobInfo = null;
                    } else {
                        int next = sStateA + 45;
                        sStateB = next % 128;
                        jobInfo = JobInfo.CREATOR.createFromParcel(data);
                        if (next % 2 == 0) {
                            Object obj = null;
                            obj.hashCode();
                        }
                    }
                    // enqueue carries two independent flags, so either parcelable can be null on
                    // its own. They are read in the same order Proxy.enqueue wrote them.
                    JobWorkItem jobWorkItem = data.readInt() != 0 ? JobWorkItem.CREATOR.createFromParcel(data) : null;
                    int result = enqueue(uid, jobInfo, jobWorkItem);
                    reply.writeNoException();
                    reply.writeInt(result);
                    int next = sStateB + 107;
                    sStateA = next % 128;
                    return true;
                }
                case TRANSACTION_cancel:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the first readInt is the uid and
                    // the second the jobId, matching the Proxy write order.
                    cancel(data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_cancelAll:
                    data.enforceInterface(DESCRIPTOR);
                    // No payload follows writeNoException for the void calls, and Proxy reads only
                    // the exception header.
                    cancelAll(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getAllPendingJobs: {
                    data.enforceInterface(DESCRIPTOR);
                    ParceledListSlice allPendingJobs = getAllPendingJobs(data.readInt());
                    reply.writeNoException();
                    if (allPendingJobs != null) {
                        int next = sStateA + 103;
                        sStateB = next % 128;
                        if (next % 2 == 0) {
                            reply.writeInt(0);
                        } else {
                            reply.writeInt(1);
                        }
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, signalling that the
                        // object is being written as a return value.
                        allPendingJobs.writeToParcel(reply, 1);
                        int last = sStateB + 123;
                        sStateA = last % 128;
                    } else {
                        // A null list is sent as a bare 0 with no body, which
                        // Proxy.getAllPendingJobs maps back to null.
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getPendingJob: {
                    data.enforceInterface(DESCRIPTOR);
                    JobInfo pendingJob = getPendingJob(data.readInt(), data.readInt());
                    reply.writeNoException();
                    // The 1/0 flag precedes the JobInfo body so the Proxy knows whether any bytes
                    // follow.
                    if (pendingJob != null) {
                        int next = sStateA + 3;
                        sStateB = next % 128;
                        reply.writeInt(1);
                        pendingJob.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                        int next = sStateA + 123;
                        sStateB = next % 128;
                    }
                    return true;
                }
                default:
                    // Unknown codes go to Binder's base handling, which returns false for codes it
                    // does not know. That false return is what sends a Proxy to its default
                    // implementation.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    /**
     * No-op implementation with no binder behind it. It is usable as the fallback for
     * setDefaultImpl, where its calls return 0 or null instead of reaching a remote process.
     */
    class Default implements IJobScheduler {
        private static int sStateA = 0;
        private static int sStateB = 1;

        @Override
        public IBinder asBinder() {
            int stateB = sStateB;
            int step = stateB + 15;
            sStateA = step % 128;
            int next = stateB + 81;
            sStateA = next % 128;
            // No binder backs this object, so asBinder has nothing to return and returns null.
            // asInterface cannot be used to obtain it.
            return null;
        }

        @Override
        public void cancel(int uid, int jobId) throws RemoteException {
            int step = sStateA + 33;
            sStateB = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }

        @Override
        public void cancelAll(int uid) throws RemoteException {
            int step = sStateA + 13;
            sStateB = step % 128;
            if (step % 2 == 0) {
                Object obj = null;
                obj.hashCode();
            }
        }

        @Override
        public int enqueue(int uid, JobInfo jobInfo, JobWorkItem jobWorkItem) throws RemoteException {
            int step = sStateA + 83;
            sStateB = step % 128;
            // Always reports 0 for enqueue, whatever arguments are given.
            return 0;
        }

        @Override
        public ParceledListSlice getAllPendingJobs(int uid) throws RemoteException {
            int stateB = sStateB;
            int step = stateB + 87;
            sStateA = step % 128;
            int next = stateB + 1;
            sStateA = next % 128;
            // Returns null, which a caller sees the same way as a server that sent the 0 no-list
            // flag.
            return null;
        }

        @Override
        public JobInfo getPendingJob(int uid, int jobId) throws RemoteException {
            int step = sStateB + 61;
            int state = sStateA = step % 128;
            int next = state + 119;
            sStateB = next % 128;
            // Returns null, matching a server that found no pending job for the uid and jobId.
            return null;
        }

        @Override
        public int schedule(int uid, JobInfo jobInfo) throws RemoteException {
            int step = sStateB + 15;
            int state = step % 128;
            sStateA = state;
            int result = step % 2 != 0 ? 1 : 0;
            state += 95;
            sStateB = state % 128;
            return result;
        }
    }
}
