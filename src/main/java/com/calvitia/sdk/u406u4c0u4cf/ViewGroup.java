package com.calvitia.sdk.u406u4c0u4cf;

public class ViewGroup extends OverridableServiceHook {

    private static int counterState;
    private static int counter = 1;

    public ViewGroup(Object obj) {
        super(obj);
    }

    @Override
    protected void initialize() {
        int i = counter + 74 - 1;
        counterState = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        // Deliberately dereferences null on odd counter values.
        try {
            ((ViewGroup) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
