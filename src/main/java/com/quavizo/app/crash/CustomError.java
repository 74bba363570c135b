/*
 * Joins a throwable's stack trace and the trace of each cause in its chain into one string and
 * logs it under the tag "error". Any exception raised while doing so is printed to standard error
 * and never thrown.
 */
package com.quavizo.app.crash;

import com.mvvm.util.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CustomError {
    public static void logStackTrace(Throwable e) {
        try {

            StringBuilder sb = new StringBuilder();
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            e.printStackTrace(printWriter);
            Throwable cause = e.getCause();
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            printWriter.close();
            String result = writer.toString();
            sb.append(result);
            Logger.log("error", sb.toString());
        } catch (Exception e1) {
            e1.printStackTrace();
		}
	}
    private final static String netErrorTag = "NET_ERROR";
}
