package com.quavizo.app.utils.sdcard;

import com.quavizo.app.App;

import java.io.File;

/**
 * The app's folders on external storage.
 */
public class SdCardManager {

    private static final SdCardManager INSTANCE = new SdCardManager();

    private SdCardManager() {
    }

    public static SdCardManager getInstance() {
        return INSTANCE;
    }

    /** The folder crash logs are written to: {@code crash} in the app's external files folder. */
    public File getCrashLogDir() {
        return new File(App.getContext().getExternalFilesDir(null), "crash");
    }
}
