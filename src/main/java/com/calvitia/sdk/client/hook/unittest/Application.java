package com.calvitia.sdk.client.hook.unittest;

import android.os.Bundle;

/** The options of an "am instrument" command line as StateListAnimator.parseArguments reads them. */
public class Application {
    String component;
    Bundle args = new Bundle();
    String profileFile;
    boolean wait;
    boolean rawMode;
    boolean protoStd;
    boolean protoFile;
    boolean noWindowAnimation;
    boolean noHiddenApiChecks;
    boolean testApiAccess = true;
    boolean disableIsolatedStorage;
    int userId = StateListAnimator.USER_CURRENT;
    String abi;
    boolean noRestart;

    @Override
    public String toString() {
        return "Instrument{component=" + component + ", args=" + args + ", profileFile=" + profileFile
                + ", wait=" + wait + ", rawMode=" + rawMode + ", userId=" + userId + ", abi=" + abi + "}";
    }
}
