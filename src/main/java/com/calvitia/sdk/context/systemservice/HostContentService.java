package com.calvitia.sdk.context.systemservice;

import android.os.IBinder;

/** Wrapper over the system "content" binder service. */
public class HostContentService extends ActionBar<android.content.IContentService> {

    private static HostContentService instance;

    @Override
    public android.content.IContentService wrapBinder(IBinder iBinder) {
        return android.content.IContentService.Stub.asInterface(iBinder);
    }

    public static HostContentService getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    static void createInstance() {
        instance = new HostContentService();
    }

    protected HostContentService() {
        super("content");
    }
}
