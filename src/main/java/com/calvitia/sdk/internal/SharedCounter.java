/*
 * Public static lock object and int counter, with no access rules of its own.
 */
package com.calvitia.sdk.internal;

public class SharedCounter {
    public static final Object lock = new Object();
    public static int counter = 0;
}
