/*
 * Copies libpreload64.so and libpreload32.so from the app's assets into HostEnvironment's lib
 * cache directory and marks both executable. An existing non-empty file is kept, while an absent
 * or zero-length one is written again. Any exception is logged, and one raised during the 64-bit
 * step skips the 32-bit step.
 */
package com.calvitia.sdk.context;

import android.content.Context;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.utils.io.FileUtils;

import java.io.File;

public class PreloadLibInstaller {

    public static void installPreloadLibs(Context context){
        try {
            File libCacheDir = HostEnvironment.getLibCacheDir();

            File file_lib64 = new File(libCacheDir,"libpreload64.so");
            if (!file_lib64.exists() || (file_lib64.length() <= 0)) {
                // The asset is opened under the target file's own name.
                FileUtils.copyToFile(context.getAssets().open(file_lib64.getName()), file_lib64);
            }
            file_lib64.setExecutable(true);

            File file_lib32 = new File(libCacheDir,"libpreload32.so");
            if (!file_lib32.exists() || (file_lib32.length() <= 0)) {
                FileUtils.copyToFile(context.getAssets().open(file_lib32.getName()), file_lib32);
            }
            file_lib32.setExecutable(true);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }
}
