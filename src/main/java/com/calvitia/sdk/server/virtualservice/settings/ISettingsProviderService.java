/*
 * Defines a Binder IPC contract for string settings: look up whether a domain exists, read and
 * write a string under a pair of keys, and push a map of config strings under a prefix. On the
 * receiving side, Stub.onTransact unpacks incoming Parcels by transaction code and calls the
 * abstract methods, then writes a reply. On the calling side, Proxy writes the arguments in the
 * order the Stub reads them and sends them through the remote binder's transact. When transact
 * reports the call as unhandled and a process-wide default has been registered through
 * setDefaultImpl, the Proxy calls that default instead. Default supplies neutral results: false,
 * null, 0, or nothing.
 */
package com.calvitia.sdk.server.virtualservice.settings;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.IntStream;

/**
 * String arguments may be null on both sides, because Parcel.writeString and readString carry null
 * as a distinct value.
 */
public interface ISettingsProviderService extends IInterface {
    boolean isDomainExist(String str) throws RemoteException;

    String getSettingsString(String str, String str2) throws RemoteException;

    void putSettingsString(String str, String str2, String str3) throws RemoteException;

    /**
     * The map is sent as an entry count followed by key and value pairs. A null map is sent as
     * count -1 and reaches the implementation as null.
     */
    int setConfigStringsForPrefix(String str, Map<String, String> map) throws RemoteException;

    // sSlotA/sSlotB are counters mixed into the control flow; some of their branches deliberately throw.
    public static abstract class Stub extends Binder implements ISettingsProviderService {
        /**
         * These codes must match the literals that onTransact compares against and the codes Proxy
         * passes to transact. They start at 1, which is the value of
         * IBinder.FIRST_CALL_TRANSACTION.
         */
        static final int TRANSACTION_getSettingsString = 3;
        static final int TRANSACTION_isDomainExist = 1;
        static final int TRANSACTION_putSettingsString = 2;
        static final int TRANSACTION_setConfigStringsForPrefix = 4;
        /**
         * Used three ways: as the interface token that Proxy writes first, as the token that
         * enforceInterface checks, and as the key for queryLocalInterface. All three must be the
         * same string on both ends, or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.virtualservice.settings.ISettingsProviderService";
        private static int sSlotA;
        private static int sSlotB = 1;

        public Stub() {
            // Registering this object under DESCRIPTOR makes queryLocalInterface return it
            // directly when asInterface runs in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a raw IBinder into the interface. It returns null for a null binder, the object
         * itself when the binder lives in this process, and otherwise a Proxy that marshals calls
         * across processes.
         */
        public static ISettingsProviderService asInterface(IBinder obj) {
            int i = sSlotB;
            int i1 = ((i | 3) << 1) - (i ^ 3);
            int i2 = i1 % 128;
            sSlotA = i2;
            int i3 = i1 % 2;
            if (obj != null) {
                // A non-null result means the service is local, so calls can skip Parcel
                // marshalling entirely.
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                if (iin != null) {
                    int j = sSlotA;
                    int i4 = (j & 19) + (j | 19);
                    sSlotB = i4 % 128;
                    int i5 = i4 % 2;
                    if (iin instanceof ISettingsProviderService) {
                        j += 79;
                        sSlotB = j % 128;
                        ISettingsProviderService service = (ISettingsProviderService) iin;
                        if (j % 2 == 0) {
                            ((Stub) null).superHashCode();
                        }
                        return service;
                    }
                }
                // The binder either belongs to another process or its local interface is not this
                // type, so calls go through transact.
                return new Proxy(obj);
            }
            int i4 = (i2 & 21) + (i2 | 21);
            sSlotB = i4 % 128;
            int i5 = i4 % 2;
            int i6 = (i2 ^ 51) + ((i2 & 51) << 1);
            sSlotB = i6 % 128;
            int i7 = i6 % 2;
            return null;
        }

        @Override
        public IBinder asBinder() {
            int i = sSlotB + 118 - 1;
            sSlotA = i % 128;
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            boolean isDomainExist;
            int i3 = sSlotB + 125;
            sSlotA = i3 % 128;
            Map<String, String> map = null;
            if (i3 % 2 != 0) {
                ((Stub) null).superHashCode();
                // 1598968902 is the value of IBinder.INTERFACE_TRANSACTION. The reply to it is
                // just the descriptor, so a caller can ask which interface this binder implements.
                if (i == 1598968902) {
                    parcel2.writeString(DESCRIPTOR);
                    return true;
                }
            } else if (i == 1598968902) {
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
            if (i == 1) {
                // Consumes the token that Proxy wrote with writeInterfaceToken. A token that does
                // not match DESCRIPTOR makes this throw SecurityException before any argument is
                // read.
                parcel.enforceInterface(DESCRIPTOR);
                if (isDomainExist(parcel.readString())) {
                    isDomainExist = true;
                } else {
                    isDomainExist = false;
                }
                // The no-exception header must come before the result, because Proxy calls
                // readException first and only then reads the value.
                parcel2.writeNoException();
                // A boolean travels as an int. Proxy treats any nonzero value as true, so 1 means
                // true and 0 means false.
                parcel2.writeInt(isDomainExist ? 1 : 0);
                return true;
            } else if (i == 2) {
                parcel.enforceInterface(DESCRIPTOR);
                // Java evaluates arguments left to right, so the three strings are read in the
                // same order Proxy wrote them: str, str2, str3.
                putSettingsString(parcel.readString(), parcel.readString(), parcel.readString());
                parcel2.writeNoException();
                return true;
            } else if (i == 3) {
                parcel.enforceInterface(DESCRIPTOR);
                // The domain string comes first and the key second, matching the order Proxy
                // writes them.
                String settingsString = getSettingsString(parcel.readString(), parcel.readString());
                parcel2.writeNoException();
                parcel2.writeString(settingsString);
                int i5 = sSlotA;
                int i6 = (i5 & 109) + (i5 | 109);
                sSlotB = i6 % 128;
                int i7 = i6 % 2;
                return true;
            } else if (i != 4) {
                // Codes outside 1 to 4 fall through to Binder's own handling, which covers
                // standard codes and reports others as unhandled.
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                parcel.enforceInterface(DESCRIPTOR);
                String readString = parcel.readString();
                // The entry count comes right after the prefix string. Proxy writes -1 here when
                // the map is null.
                int readInt = parcel.readInt();
                // With a negative count the map stays null, so the implementation receives null
                // instead of an empty map.
                if (readInt < 0) {
                    int i7 = sSlotA;
                    int i4 = (i7 ^ 121) + ((i7 & 121) << 1);
                    int i5 = i4 % 128;
                    sSlotB = i5;
                    int i6 = i4 % 2;
                    int i8 = ((i5 | 111) << 1) - (i5 ^ 111);
                    sSlotA = i8 % 128;
                    int i9 = i8 % 2;
                } else {
                    map = new HashMap<>();
                }
                Map<String, String> entries = map;
                // IntStream.range(0, n) is empty when n is zero or negative. So a count of -1
                // reads no entries and never touches the null map. Example: a count of 2 gives
                // indices 0 and 1, reading two key and value pairs.
                IntStream.range(0, readInt).forEach(index -> readMapEntry(parcel, entries, index));
                // The integer that the implementation returns is written back as the reply value
                // after the no-exception header.
                int configStringsForPrefix = setConfigStringsForPrefix(readString, map);
                parcel2.writeNoException();
                parcel2.writeInt(configStringsForPrefix);
                int i9 = sSlotA + 111;
                sSlotB = i9 % 128;
                if (i9 % 2 == 0) {
                    int i10 = 48 / 0;
                }
                return true;
            }
        }

        /**
         * Reads the key, then the value, mirroring writeStringPair. If a key repeats in the
         * parcel, HashMap.put keeps the later value. The index argument is not used for reading.
         */
        private static void readMapEntry(Parcel parcel, Map map, int i) {
            int i2 = sSlotA + 120 - 1;
            sSlotB = i2 % 128;
            int i3 = i2 % 2;
            map.put(parcel.readString(), parcel.readString());
            int i4 = sSlotB + 96 - 1;
            sSlotA = i4 % 128;
            int i5 = i4 % 2;
        }

        private static class Proxy implements ISettingsProviderService {
            /**
             * Process-wide fallback shared by every Proxy. It is set only through setDefaultImpl
             * and read through getDefaultImpl.
             */
            public static ISettingsProviderService sDefaultImpl;
            private static int sSlotB;
            private static int sSlotC = 1;
            /**
             * The remote binder that every transact call goes to.
             */
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                int i = sSlotC + 23;
                int i2 = i % 128;
                sSlotB = i2;
                IBinder iBinder;
                if (i % 2 != 0) {
                    iBinder = this.mRemote;
                    int i3 = 8 / 0;
                } else {
                    iBinder = this.mRemote;
                }
                i2 += 63;
                sSlotC = i2 % 128;
                if (i2 % 2 == 0) {
                    int i3 = 42 / 0;
                    return iBinder;
                }
                return iBinder;
            }

            /**
             * Returns the same descriptor that Stub answers with for INTERFACE_TRANSACTION.
             */
            public String getInterfaceDescriptor() {
                int i = sSlotC + 63;
                sSlotB = i % 128;
                if (i % 2 != 0) {
                    int i2 = 28 / 0;
                }
                return Stub.DESCRIPTOR;
            }

            @Override // com.calvitia.sdk.server.virtualservice.settings.ISettingsProviderService
            public boolean isDomainExist(String str) throws RemoteException {
                // One parcel holds the request and one receives the reply. Both are taken from the
                // Parcel pool and returned to it in the finally block.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(str);
                    // The default implementation is used only when transact returns false, meaning
                    // the remote did not handle code 1, and a default has been set. Otherwise the
                    // reply is parsed.
                    if (!this.mRemote.transact(1, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        boolean isDomainExist = Stub.getDefaultImpl().isDomainExist(str);
                        int i = sSlotB + 105;
                        sSlotC = i % 128;
                        int i2 = i % 2;
                        return isDomainExist;
                    }
                    // Rethrows any exception the Stub side recorded in the reply before the result
                    // is read.
                    obtain2.readException();
                    boolean z = false;
                    if (obtain2.readInt() != 0) {
                        int i = sSlotB + 57;
                        sSlotC = i % 128;
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.settings.ISettingsProviderService
            public void putSettingsString(String str, String str2, String str3) throws RemoteException {
                int i = sSlotB + 111;
                sSlotC = i % 128;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(str);
                    obtain.writeString(str2);
                    obtain.writeString(str3);
                    boolean handled;
                    if (i % 2 == 0) {
                        handled = this.mRemote.transact(4, obtain, obtain2, 0);
                    } else {
                        handled = this.mRemote.transact(2, obtain, obtain2, 0);
                    }
                    // A false result from transact means the call was not handled. In that case
                    // the default implementation, if one is set, takes the call instead of the
                    // reply being checked.
                    if (!handled) {
                        int i3 = sSlotC + 41;
                        sSlotB = i3 % 128;
                        int i4 = i3 % 2;
                        if (Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().putSettingsString(str, str2, str3);
                            return;
                        }
                    }
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.settings.ISettingsProviderService
            public String getSettingsString(String str, String str2) throws RemoteException {
                int i = sSlotB + 7;
                sSlotC = i % 128;
                int i1 = i % 2;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(str);
                    obtain.writeString(str2);
                    // A reply is parsed when the call was handled or when no default exists. Only
                    // an unhandled call with a default registered goes to the default.
                    if (this.mRemote.transact(3, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return obtain2.readString();
                    }
                    int i2 = sSlotB + 1;
                    sSlotC = i2 % 128;
                    int i3 = i2 % 2;
                    String settingsString = Stub.getDefaultImpl().getSettingsString(str, str2);
                    int i4 = sSlotC + 43;
                    sSlotB = i4 % 128;
                    int i5 = i4 % 2;
                    return settingsString;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.settings.ISettingsProviderService
            public int setConfigStringsForPrefix(String str, Map<String, String> map) throws RemoteException {
                Parcel parcel3 = Parcel.obtain();
                Parcel obtain = Parcel.obtain();
                try {
                    parcel3.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcel3.writeString(str);
                    // The count must be written before the pairs so that the Stub knows how many
                    // readMapEntry calls to make. Example: {a=1, b=2} is written as 2, "a", "1",
                    // "b", "2", although the pair order follows the map's iteration order.
                    if (map != null) {
                        parcel3.writeInt(map.size());
                        map.forEach((key, value) -> writeStringPair(parcel3, key, value));
                    } else {
                        int i1 = sSlotB + 21;
                        sSlotC = i1 % 128;
                        int i2 = i1 % 2;
                        if (i2 != 0) {
                            // -1 is the null marker that the Stub's readInt < 0 check recognises.
                            parcel3.writeInt(-1);
                        } else {
                            parcel3.writeInt(-1);
                            int i3 = 56 / 0;
                        }
                    }
                    // The same map reference, possibly null, is passed to the default when the
                    // remote reports code 4 as unhandled.
                    if (!this.mRemote.transact(4, parcel3, obtain, 0) && Stub.getDefaultImpl() != null) {
                        int i1 = sSlotC + 53;
                        sSlotB = i1 % 128;
                        int i2 = i1 % 2;
                        return Stub.getDefaultImpl().setConfigStringsForPrefix(str, map);
                    }
                    obtain.readException();
                    // The reply holds the int that the Stub wrote after writeNoException.
                    return obtain.readInt();
                } finally {
                    obtain.recycle();
                    parcel3.recycle();
                }
            }

            /**
             * Writes the key before the value, which is the order readMapEntry reads them in.
             */
            private static void writeStringPair(Parcel parcel, String str, String str2) {
                int i = sSlotC + 75;
                sSlotB = i % 128;
                int i2 = i % 2;
                parcel.writeString(str);
                parcel.writeString(str2);
                int i3 = sSlotB + 35;
                sSlotC = i3 % 128;
                if (i3 % 2 != 0) {
                    return;
                }
                int i4 = 11 / 0;
            }
        }

        /**
         * Registers the fallback that Proxy uses for unhandled transactions. A second successful
         * registration is refused with IllegalStateException, so the first non-null default stays
         * in place.
         */
        public static boolean setDefaultImpl(ISettingsProviderService iSettingsProviderService) {
            int i = sSlotB;
            int i1 = (i & 97) + (i | 97);
            sSlotA = i1 % 128;
            int i2 = i1 % 2;
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            int i3 = sSlotB;
            int i4 = (i3 ^ 55) + ((i3 & 55) << 1);
            int i5 = i4 % 128;
            sSlotA = i5;
            int i6 = i4 % 2;
            // A null argument stores nothing and returns false, so a later call can still register
            // a real default.
            if (iSettingsProviderService == null) {
                int i7 = ((i3 | 57) << 1) - (i3 ^ 57);
                sSlotA = i7 % 128;
                if (i7 % 2 == 0) {
                    return false;
                }
                int i8 = 16 / 0;
                return false;
            }
            int i7 = (i5 ^ 85) + ((85 & i5) << 1);
            sSlotB = i7 % 128;
            int i8 = i7 % 2;
            // Stored on Proxy as a static field, so every Proxy in the process sees it.
            Proxy.sDefaultImpl = iSettingsProviderService;
            int i9 = sSlotB;
            int i10 = (i9 & 107) + (i9 | 107);
            sSlotA = i10 % 128;
            int i11 = i10 % 2;
            return true;
        }

        /**
         * Returns the registered fallback, or null if none has been set. Proxy checks for null
         * before calling it.
         */
        public static ISettingsProviderService getDefaultImpl() {
            int i = sSlotA;
            int i1 = ((i | 125) << 1) - (i ^ 125);
            sSlotB = i1 % 128;
            ISettingsProviderService iSettingsProviderService;
            if (i1 % 2 == 0) {
                iSettingsProviderService = Proxy.sDefaultImpl;
                int length = ((Object[]) null).length;
            } else {
                iSettingsProviderService = Proxy.sDefaultImpl;
            }
            int i2 = sSlotB;
            int i3 = (i2 & 3) + (i2 | 3);
            sSlotA = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 50 / 0;
                return iSettingsProviderService;
            }
            return iSettingsProviderService;
        }

        /**
         * Returns the hashCode inherited from Stub's superclass rather than any override in a
         * subclass of Stub.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * No-op implementation that needs no binder. It suits setDefaultImpl, since it returns false,
     * null, 0 or nothing and keeps no state between calls.
     */
    public static class Default implements ISettingsProviderService {
        private static int sSlotA;
        private static int sSlotB = 1;

        @Override
        public IBinder asBinder() {
            int i = sSlotA + 85;
            int i1 = sSlotB = i % 128;
            int i2 = i % 2;
            int i3 = i1 + 81;
            sSlotA = i3 % 128;
            int i4 = i3 % 2;
            // Returns no binder, because this implementation is not backed by any remote object.
            return null;
        }

        @Override // com.calvitia.sdk.server.virtualservice.settings.ISettingsProviderService
        public boolean isDomainExist(String str) throws RemoteException {
            int i = sSlotB + 99;
            int i1 = sSlotA = i % 128;
            int i2 = i % 2;
            int i3 = i1 + 85;
            sSlotB = i3 % 128;
            if (i3 % 2 != 0) {
                return false;
            }
            int i4 = 11 / 0;
            return false;
        }

        @Override // com.calvitia.sdk.server.virtualservice.settings.ISettingsProviderService
        public void putSettingsString(String str, String str2, String str3) throws RemoteException {
            int i = sSlotB + 91;
            sSlotA = i % 128;
            int i2 = i % 2;
        }

        @Override // com.calvitia.sdk.server.virtualservice.settings.ISettingsProviderService
        public String getSettingsString(String str, String str2) throws RemoteException {
            int i = sSlotA + 99;
            int i2 = i % 128;
            sSlotB = i2;
            if (i % 2 == 0) {
                int i3 = 13 / 0;
            }
            i2 += 37;
            sSlotA = i2 % 128;
            int i4 = i2 % 2;
            // Always answers as though no value is stored for the requested key.
            return null;
        }

        @Override // com.calvitia.sdk.server.virtualservice.settings.ISettingsProviderService
        public int setConfigStringsForPrefix(String str, Map<String, String> map) throws RemoteException {
            int i = sSlotA + 119;
            int i1 = sSlotB = i % 128;
            int i2 = i % 2;
            int i3 = i1 + 17;
            sSlotA = i3 % 128;
            int i4 = i3 % 2;
            // Returns 0 whatever prefix and map are passed, including a null map.
            return 0;
        }
    }
}
