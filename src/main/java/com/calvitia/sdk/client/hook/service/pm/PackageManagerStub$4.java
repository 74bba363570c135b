package com.calvitia.sdk.client.hook.service.pm;


import java.lang.reflect.Method;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

class PackageManagerStub$4 extends ReplaceArgsHandler {
    private static int callIndex;
    private static int callBase = 1;
    final PackageManagerStub outer;

    PackageManagerStub$4(PackageManagerStub outer) {
        super();
        this.outer = outer;
    }

    @Override
    public Object invoke(Object who, Method method, Object... args) throws Throwable {
        int i = callIndex + 19;
        callBase = i % 128;
        int parity = i % 2;
        ReplaceArgsHandler.replaceFirstStringArg(args);
        ReplaceArgsHandler.replaceLastZeroIntArg(args);
        Object result = super.invoke(who, method, args);
        int next = callIndex + 105;
        callBase = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return result;
        }
        try {
            ((PackageManagerStub$4) null).superHashCode();
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
