/*
 * Checked exception holding a ready ResultParcel built from its code, message and data, which
 * ResultParcel.fromThrowable returns unchanged; its own message reads "result code = <code>,
 * <message>".
 */
package com.calvitia.sdk.model;

import android.os.Bundle;

public class ResultParcelException extends Exception {

    private final ResultParcel result;

    public ResultParcelException(int code, String message, Bundle data) {
        super("result code = " + code + ", " + message);
        this.result = ResultParcel.create(code, message, data);
    }

    public ResultParcelException(int code, String message) {
        this(code, message, null);
    }

    public ResultParcel getResult() {
        return this.result;
    }
}
