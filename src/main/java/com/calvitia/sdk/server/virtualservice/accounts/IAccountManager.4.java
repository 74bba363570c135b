package com.calvitia.sdk.server.virtualservice.accounts;

import android.accounts.Account;
import android.accounts.IAccountManagerResponse;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Binder stub and client-side proxy that marshals account calls (feature checks, account removal,
// and auth tokens) over a Parcel.
public interface IAccountManager extends IInterface {
  /**
   * Each Proxy method passes a literal transaction code (7 to 14) to transact. The receiving side
   * must dispatch on the same numbers, so renumbering only one side sends calls to the wrong
   * method.
   */
  public static abstract class Stub extends Binder implements IAccountManager {
    static final int FIRST_CALL = 1;
    static final int SECOND_CALL = 2;
    static final int THIRD_CALL = 3;
    static final int FIFTH_CALL = 5;
    static final int NINTH_CALL = 9;
    static final int TWENTY_SIXTH_CALL = 26;

    /**
     * Each method writes its arguments in declaration order after the interface token. The
     * receiver reads them back in that same order, so any reordering here must be matched there.
     */
    private static class Proxy implements IAccountManager {
      private IBinder remote;
      
      /**
       * counterA and counterB are static, so every Proxy instance and thread shares them. They are
       * never written into a Parcel, so the wire format does not depend on them.
       */
      private static int counterA = 0;
      
      private static int counterB = 1;

      @Override
      public void hasFeatures(IAccountManagerResponse response, Account account, String[] features, String opPackageName) throws RemoteException {
        try {
          android.os.Parcel _data = android.os.Parcel.obtain();
          android.os.Parcel _reply = android.os.Parcel.obtain();
          try {
            // The interface token must be the first write. The receiving side checks it before
            // reading any argument and rejects the call on a mismatch.
            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
            IBinder binder = null;
            if (response != null) {
              int c = counterB + 73;
              counterA = c % 128;
              int i = c % 2;
              binder = response.asBinder();
            }
            // A null response goes out as a null binder, so the receiver has to cope with a
            // missing callback.
            _data.writeStrongBinder(binder);
            
            // Nullable Parcelables follow a flag convention. A non-null account is written as 1
            // followed by its fields, and a null one as 0 alone. The receiver reads the flag first
            // to decide whether to unparcel.
            if ((account != null ? true : false) !=true)
            {
                  _data.writeInt(0);
            } else {
              int c = counterA + 91;
              counterB = c % 128;
              int i = c % 2;
              _data.writeInt(1);
              account.writeToParcel(_data, 0);
            }
            _data.writeStringArray(features);
            _data.writeString(opPackageName);
            // transact returns false when the remote side did not handle the code. Only then is
            // the call handed to Stub.getDefaultImpl(). If none is set, the code falls through to
            // readException on the reply.
            boolean _status = remote.transact(7, _data, _reply, 0);
            if (((!_status) ? 80 : 69) == 80 && ((Stub.getDefaultImpl() != null ? '\t' : 29) == '\t')) {
              Stub.getDefaultImpl().hasFeatures(response, account, features, opPackageName);
              return;
            }
            // readException rethrows an exception recorded by the remote side. It has to run
            // before any result is read, so an error reply is never taken as data.
            _reply.readException();
          }
          finally {
            // Both parcels are recycled on every path, including the early returns to the default
            // implementation. Neither may be touched after this block.
            _reply.recycle();
            _data.recycle();
          }
          int c = counterA + 7;
          counterB = c % 128;
          if (c % 2 == 0) {
            int quotient = 63 / 0;
          }
        }catch (Throwable e){
          throw rethrow$(e);
        }
      }

      @Override
      public void getAccountsByFeatures(IAccountManagerResponse response, String type, String[] features, String opPackageName) throws RemoteException {
        try {
          android.os.Parcel _data = android.os.Parcel.obtain();
          android.os.Parcel _reply = android.os.Parcel.obtain();
          try {
            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
            IBinder binder;
            if (response != null) {
              binder = response.asBinder();
            } else {
              binder = null;
              int c = counterB + 15;
              counterA = c % 128;
              int i = c % 2;
            }
            _data.writeStrongBinder(binder);
            _data.writeString(type);
            _data.writeStringArray(features);
            _data.writeString(opPackageName);
            // Transaction 8 carries the callback, account type, feature array and package name in
            // that order.
            boolean _status = remote.transact(8, _data, _reply, 0);
            if (!_status) {
              int c = counterA + 9;
              counterB = c % 128;
              int i = c % 2;
              if (((Stub.getDefaultImpl() != null ? 'F' : 'D') == 70)) {
                Stub.getDefaultImpl().getAccountsByFeatures(response, type, features, opPackageName);
                return;
              }
            }
            _reply.readException();
          }
          finally {
            _reply.recycle();
            _data.recycle();
          }
        }catch (Throwable e){
          throw rethrow$(e);
        }
      }

      @Override
      public boolean addAccountExplicitly(Account account, String password, Bundle userdata) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean defaultResult;
        try {
          _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
          // The doubled negation makes this branch run for a non-null account: it writes flag 1
          // and then the account's fields.
          if ((account != null ? false : true) !=true)
          {
            _data.writeInt(1);
            account.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          _data.writeString(password);
          // The Bundle uses the same flag convention: 1 plus its contents, or 0 for null.
          if (userdata != null)
          {
            _data.writeInt(1);
            userdata.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          boolean is_status = remote.transact(9, _data, _reply, 0);
          // The default implementation is used only when transact returned false and a default
          // exists. Every other case reads the reply.
          if (!((!is_status ? true : false) ? (Stub.getDefaultImpl() == null ? false : true) : false)) {
            _reply.readException();
            // Boolean results travel as an int, and any nonzero value means true. For example, 1
            // and -1 both yield true and 0 yields false.
            int _result = _reply.readInt();
            if (_result != 0) {
              int c = counterA + 17;
              counterB = c % 128;
              int i = c % 2;
            }
            return _result != 0 ? true : false;
          } else {
            defaultResult = Stub.getDefaultImpl().addAccountExplicitly(account, password, userdata);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        int c = counterA + 3;
        counterB = c % 128;
        int i = c % 2;
        if ((i == 0 ? 26 : 76) == 26) {
          int length = ((Object[])null).length;
        }
        return defaultResult;
      }

      @Override
      public void removeAccount(IAccountManagerResponse response, Account account, boolean expectActivityLaunch) throws RemoteException {
        try {
          int c = counterA + 21;
          counterB = c % 128;
          int i = c % 2;
          Parcel _data = Parcel.obtain();
          Parcel _reply = Parcel.obtain();
          try {
            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
            if ((i == 0)) {
              int length = ((Object[])null).length;
            }
            IBinder binder = null;
            if (response != null) {
              binder = response.asBinder();
            }
            _data.writeStrongBinder(binder);
            if ((((account != null) ? 75 : 8) != 75)) {
              _data.writeInt(0);
            } else {
              int c1 = counterB + 63;
              counterA = c1 % 128;
              int i1 = c1 % 2;
              _data.writeInt(1);
              account.writeToParcel(_data, 0);
            }
            // The boolean is sent as an int, 1 for true and 0 for false, to match how the receiver
            // decodes it.
            _data.writeInt(expectActivityLaunch ? 1 : 0);
            boolean _status = remote.transact(10, _data, _reply, 0);
            if (!_status && Stub.getDefaultImpl() != null) {
              int c2 = counterB + 5;
              counterA = c2 % 128;
              int i2 = c2 % 2;
              if ((i2 != 0)) {
                Stub.getDefaultImpl().removeAccount(response, account, expectActivityLaunch);
                ((Proxy) null).super$hashCode();
                return;
              }
              Stub.getDefaultImpl().removeAccount(response, account, expectActivityLaunch);
              return;
            }
            _reply.readException();
          }
          finally {
            _reply.recycle();
            _data.recycle();
          }
        } catch (Throwable e){
          throw rethrow$(e);
        }
      }
      @Override
      public void removeAccountAsUser(IAccountManagerResponse response, Account account, boolean expectActivityLaunch, int userId) throws RemoteException {
        try {
          int c = counterB + 89;
          counterA = c % 128;
          int i = c % 2;
          android.os.Parcel _data = android.os.Parcel.obtain();
          android.os.Parcel _reply = android.os.Parcel.obtain();
          IBinder binder = null;
          int i1 = 0;
          try {
            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
            if (response != null) {
              int c1 = counterB + 91;
              counterA = c1 % 128;
              i1 = c1 % 2;
              binder = response.asBinder();
            }
          } catch (Throwable e) {
            _reply.recycle();
            _data.recycle();
            throw e;
          }
          if (response != null) {
            if (i1 != 0) {
              ((Proxy)null).super$hashCode();
            }
            int c2 = counterB + 47;
            counterA = c2 % 128;
            int i2 = c2 % 2;
          }
          try {
            _data.writeStrongBinder(binder);
            if ((account != null)) {
              _data.writeInt(1);
              account.writeToParcel(_data, 0);
            }
            else {
              _data.writeInt(0);
              int c3 = counterB + 61;
              counterA = c3 % 128;
              int i3 = c3 % 2;
            }
            _data.writeInt(expectActivityLaunch ? 1 : 0);
            // userId follows expectActivityLaunch. This last int is what separates transaction 11
            // from the single-user removeAccount layout of transaction 10.
            _data.writeInt(userId);
            if (!remote.transact(11, _data, _reply, 0)) {
              int c4 = counterB + 87;
              counterA = c4 % 128;
              int i4 = c4 % 2;
              if (i4 != 0) {
                IAccountManager defaultImpl = Stub.getDefaultImpl();
                int length = ((Object[]) null).length;
              }
              if (Stub.getDefaultImpl() != null) {
                Stub.getDefaultImpl().removeAccountAsUser(response, account, expectActivityLaunch, userId);
                return;
              }
            }
            _reply.readException();
            int c5 = counterB + 119;
            counterA = c5 % 128;
            int i5 = c5 % 2;
          }
          finally {
            _reply.recycle();
            _data.recycle();
          }

        }catch (Throwable e){
          throw rethrow$(e);
        }
      }

      @Override
      public boolean removeAccountExplicitly(Account account) throws RemoteException {
        try {
          Parcel _data = Parcel.obtain();
          Parcel _reply = Parcel.obtain();
          try {
            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
            if ((account == null)) {
              _data.writeInt(0);
            } else {
              int c = counterB + 113;
              counterA = c % 128;
              int i = c % 2;
              _data.writeInt(1);
              account.writeToParcel(_data, 0);
            }
            // Transaction 12 carries only the account. The reply holds an int that is read as a
            // boolean the same way as in addAccountExplicitly.
            boolean is_status = remote.transact(12, _data, _reply, 0);
            if ((is_status ? '@' : 'U') != '@')
            {
              int c1 = counterB + 125;
              counterA = c1 % 128;
              int i1 = c1 % 2;
              if ((Stub.getDefaultImpl() != null ? 17 : 77) == 17) {
                boolean _result = Stub.getDefaultImpl().removeAccountExplicitly(account);
                int c2 = counterB + 69;
                counterA = c2 % 128;
                if (c2 % 2 != 0) {
                  int length = ((Object[]) null).length;
                }
                return _result;
              }
            }
            _reply.readException();
            int _result = _reply.readInt();
            if (_result != 0) {
              int c3 = counterA + 39;
              counterB = c3 % 128;
              int i3 = c3 % 2;
            }
            return _result != 0 ? true : false;
          }
          finally {
            _reply.recycle();
            _data.recycle();
          }
        }catch (Throwable e){
          throw rethrow$(e);
        }
      }

      @Override
      public void invalidateAuthToken(String accountType, String authToken) throws RemoteException {
        try {
          android.os.Parcel _data = android.os.Parcel.obtain();
          android.os.Parcel _reply = android.os.Parcel.obtain();
          try {
            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
            // Both strings are written directly with no flag, because writeString encodes null on
            // its own.
            _data.writeString(accountType);
            _data.writeString(authToken);
            boolean _status = remote.transact(13, _data, _reply, 0);
            if ((!_status && ((Stub.getDefaultImpl()!=null? 'F' : '.')) != 46)) {
              int c = counterA + 45;
              counterB = c % 128;
              if ((c % 2 != 0)) {
                Stub.getDefaultImpl().invalidateAuthToken(accountType, authToken);
                return;
              } else {
                Stub.getDefaultImpl().invalidateAuthToken(accountType, authToken);
                int quotient = 20 / 0;
                return;
              }
            }
            _reply.readException();
          }
          finally {
            _reply.recycle();
            _data.recycle();
          }
          int c = counterB + 29;
          counterA = c % 128;
          int j = c % 2;
          if ((j != 0 ? 'W' : '8') == 'W') {
            try {
              int quotient = 82 / 0;
            } catch (Throwable e) {
              throw e;
            }
          }
        }catch (Throwable e){
          throw rethrow$(e);
        }
      }
      @Override
      public String peekAuthToken(Account account, String authTokenType) throws RemoteException {
        try {
          Parcel _data = Parcel.obtain();
          Parcel _reply = Parcel.obtain();
          try {
            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.accounts.IAccountManager");
            if (((account != null) ? 1 : 0)  == 0) {
              _data.writeInt(0);
            } else {
              int c = counterA + 99;
              counterB = c % 128;
              int i = c % 2;
              _data.writeInt(1);
              account.writeToParcel(_data, 0);
            }
            _data.writeString(authTokenType);
            // Transaction 14 sends the account flag and fields, then the token type.
            boolean _status = remote.transact(14, _data, _reply, 0);
            if (!_status  && Stub.getDefaultImpl() != null) {
              return Stub.getDefaultImpl().peekAuthToken(account, authTokenType);
            }
            _reply.readException();
            // The token comes back as a String and may be null if the remote side wrote null.
            String _result = _reply.readString();
            int c1 = counterB + 59;
            counterA = c1 % 128;
            if (c1 % 2 != 0) {
              int length = ((Object[]) null).length;
            }
            return _result;
          }
          finally {
            _reply.recycle();
            _data.recycle();
          }
        }catch (Throwable e){
          throw rethrow$(e);
        }
      }



    }
  }
}
