/*
 * Carries a call's outcome (an int status code, a message and an optional Bundle) between
 * processes as a Parcelable. Instances come from the static factories: success uses code 0, create
 * takes any values, and fromThrowable picks a code by exception type or unwraps the result a
 * ResultParcelException already holds. writeToParcel and both readers walk the same order, code
 * then message then bundle, so that order must stay in step. nameOf maps a code back to the
 * lowercased name of the static int constant that holds it.
 */
package com.calvitia.sdk.model;

import android.content.pm.PackageManager;
import android.database.SQLException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.ConnectException;
import java.security.InvalidParameterException;
import java.util.Set;
import java.util.concurrent.TimeoutException;

public final class ResultParcel implements Parcelable {

    /**
     * Code fromThrowable keeps when the throwable matches none of its mapped types, including a
     * null throwable.
     */
    public static final int UNKNOWN = -1;
    public static final int SUCCESS = 0;
    public static final int ERROR_INVALID_PARAMETER = 10001;
    public static final int ERROR_TIMEOUT = 10002;
    public static final int ERROR_FILE_NOT_FOUND = 10003;
    public static final int ERROR_PACKAGE_NOT_FOUND = 10004;
    public static final int ERROR_CONNECT = 10005;
    public static final int ERROR_CODE_10006 = 10006;
    public static final int ERROR_CODE_10007 = 10007;
    public static final int ERROR_CODE_10008 = 10008;
    public static final int ERROR_CODE_10009 = 10009;
    public static final int ERROR_CODE_10010 = 10010;
    public static final int ERROR_CODE_10011 = 10011;
    public static final int ERROR_CODE_10012 = 10012;

    public static final int ERROR_DATABASE = 10013;

    public static final Creator<ResultParcel> CREATOR = new Creator<ResultParcel>() {
        @Override
        public ResultParcel createFromParcel(Parcel source) {
            return new ResultParcel(source);
        }

        @Override
        public ResultParcel[] newArray(int size) {
            return new ResultParcel[size];
        }
    };

    private int code;
    private String message;
    private Bundle data;

    private ResultParcel(int code, String message, Bundle data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public boolean isSuccess() {
        return this.code == SUCCESS;
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public Bundle getData() {
        return this.data;
    }

    /**
     * Compares Integer.parseInt(error.toString()) with each static int field and returns the
     * matching field's name in lower case, so 10005 or "10005" gives "error_connect". A number
     * with no constant comes back as its own string, and text that is not an int makes parseInt
     * throw, which yields null. The static check runs before getInt, so the instance field code is
     * never read with a null receiver.
     */
    public String nameOf(Object error) {
        if (error == null) {
            return null;
        }

        try {
            Field[] declaredFields = ResultParcel.class.getDeclaredFields();
            for (Field field : declaredFields) {
                if (field.getType() == int.class && Modifier.isStatic(field.getModifiers()) && field.getInt(null) == Integer.parseInt(error.toString())) {
                    return field.getName().toLowerCase();
                }
            }

            return String.valueOf(error);
        } catch (Exception e) {
            return null;
        }
    }

    public static ResultParcel success(Bundle data) {
        return new ResultParcel(SUCCESS, "succeed", data);
    }

    public static ResultParcel success() {
        return success((Bundle) null);
    }

    public static ResultParcel create(int code, String message, Bundle data) {
        return new ResultParcel(code, message, data);
    }

    /**
     * A ResultParcelException hands back its stored result itself, not a copy. Otherwise the
     * message is the throwable's message, or "" when that or the throwable is null. Subclasses of
     * each listed type match too.
     */
    public static ResultParcel fromThrowable(Throwable throwable) {
        if (throwable instanceof ResultParcelException) {
            return ((ResultParcelException) throwable).getResult();
        }

        int code = UNKNOWN;
        String message = (throwable != null && throwable.getMessage() != null) ? throwable.getMessage() : "";
        if (throwable instanceof ConnectException) {
            code = ERROR_CONNECT;
        } else if (throwable instanceof TimeoutException) {
            code = ERROR_TIMEOUT;
        } else if (throwable instanceof InvalidParameterException) {
            code = ERROR_INVALID_PARAMETER;
        } else if (throwable instanceof FileNotFoundException) {
            code = ERROR_FILE_NOT_FOUND;
        } else if (throwable instanceof PackageManager.NameNotFoundException) {
            code = ERROR_PACKAGE_NOT_FOUND;
        } else if (throwable instanceof SQLException) {
            code = ERROR_DATABASE;
        }

        // Results built from a throwable never carry data.
        return new ResultParcel(code, message, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order here must match the reads in the Parcel constructor and readFromParcel; a null Bundle
     * is written as a null marker and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeBundle(this.data);
    }

    /**
     * Refills this instance from a parcel laid out by writeToParcel; if reading the bundle fails,
     * data keeps the value it had before.
     */
    public void readFromParcel(Parcel source) {
        this.code = source.readInt();
        this.message = source.readString();
        this.readData(source);
    }

    protected ResultParcel(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        this.readData(in);
    }

    /**
     * An exception from readBundle is swallowed so a bad bundle does not lose the code and message
     * already read; data is then left unassigned.
     */
    private void readData(Parcel parcel) {
        try {
            this.data = parcel.readBundle();
        } catch (Exception ignored) {
        }
    }

    /**
     * Prints only the bundle's values, not its keys, in keySet order; index leaves out the
     * separator after the last one, so values 1 and "x" print as data=[1, x], and a null bundle
     * prints data=null.
     */
    @Override
    public String toString() {
        StringBuilder dataBuilder = null;

        try {
            if (this.data != null) {
                dataBuilder = new StringBuilder("[");
                Set<String> keys = this.data.keySet();
                int index = 0;
                for (String key : keys) {
                    dataBuilder.append(this.data.get(key));
                    if (index != keys.size() - 1) {
                        dataBuilder.append(", ");
                    }
                    index++;
                }
                dataBuilder.append("]");
            }
        } catch (Exception ignored) {
        }

        return "ResultParcel{" +
                "code=" + code +
                ", message=" + message +
                ", data=" + dataBuilder +
                '}';
    }
}
