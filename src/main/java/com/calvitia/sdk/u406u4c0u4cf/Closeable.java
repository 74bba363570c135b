package com.calvitia.sdk.u406u4c0u4cf;

import java.io.File;

/**
 * Files an install session may stage beside its APKs that are not APKs: dex metadata, fs-verity
 * signatures and checksum (digest) files with their signatures.
 */
public final class Closeable {
    private static final String[] IGNORED_SUFFIXES = {".dm", ".fsv_sig", ".md5", ".sha1", ".sha256", ".sha512", ".signature"};

    private Closeable() {
    }

    public static boolean isIgnoredFile(File file) {
        String name = file.getName();
        for (String suffix : IGNORED_SUFFIXES) {
            if (name.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
