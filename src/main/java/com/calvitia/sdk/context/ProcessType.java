package com.calvitia.sdk.context;

public enum ProcessType {

    /**
     * host apk process
     */
    MAIN,

    /**
     * virtual app server
     */
    SERVER,

    /**
     * virtual app
     */
    APP,


    /**
     * The process name fits none of the patterns above or could not be resolved.
     */
    UNDEFINED;

}
