package com.quavizo.app;

/**
 * Switches the app sets at run time.
 */
public class Setting {

    /**
     * 1 hides the "accelerable" label on game rows.
     */
    public static int HIDE_ACCELERATE_LABEL = 0;

    /**
     * Whether the cloud-game engine has been prepared in this process.
     */
    public static boolean veGameEnginePrepared = false;

    /**
     * The device's OAID once read; empty until then.
     */
    public static String OAID = "";
}
