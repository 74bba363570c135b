package com.calvitia.sdk.compat;

import android.content.pm.PackageParser;

import java.io.File;

/**
 * The framework package parser as the engine uses it.
 */
public final class Fragment {
    private Fragment() {
    }

    public static PackageParser newParser(File apkFile) {
        return new PackageParser();
    }

    public static PackageParser.Package parsePackage(PackageParser parser, File apkFile, int flags) throws PackageParser.PackageParserException {
        return parser.parsePackage(apkFile, flags);
    }
}
