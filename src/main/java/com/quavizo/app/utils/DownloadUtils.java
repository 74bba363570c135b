package com.quavizo.app.utils;

import com.quavizo.app.core.data.model.game.GameExtraVo;

import java.io.File;
import java.io.IOException;

/**
 * Steps after an APK download.
 */
public class DownloadUtils {

    /**
     * Makes the downloaded APK of the game readable for the installer; throws when the file is
     * gone.
     */
    public static void handleDownloadedFile(File file, GameExtraVo game) throws IOException {
        if (!file.isFile()) {
            throw new IOException("download of game " + game.getGameid() + " missing: " + file);
        }
        file.setReadable(true, false);
    }
}
