package com.calvitia.sdk.client.hook.service.pm;


import java.lang.reflect.Method;
import com.calvitia.sdk.servicehook.MethodHandler;

class PackageManagerStub$2 extends MethodHandler {
    private static int callIndex;
    private static int callBase = 1;
    final PackageManagerStub outer;

    PackageManagerStub$2(PackageManagerStub outer) {
        super();
        this.outer = outer;
    }

    @Override
    public Object invoke(Object who, Method method, Object[] args) throws Throwable {
        PackageManagerStub.EmptyArtManager artManager = outer.new EmptyArtManager();

        int i = callBase + 111;
        callIndex = i % 128;
        if ((i % 2 != 0 ? 64 : 70) != 64) {
            return artManager;
        }
        try {
            ((PackageManagerStub$2) null).superHashCode();
            return artManager;
        } catch (Throwable e) {
            throw e;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
