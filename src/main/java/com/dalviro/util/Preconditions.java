/*
 * Static null-check helper that throws NullPointerException for null arguments.
 */
package com.dalviro.util;

import java.util.Objects;

public final class Preconditions {

    private Preconditions() {}

    public static <T> T checkNotNull(T t) {
        return Objects.requireNonNull(t);
    }
}
