package com.calvitia.sdk.servicehook;

/**
 * Takes the answer a hook gives in place of the real call. Until accept runs it is not completed,
 * and the real call goes ahead.
 */
public class MethodConsumer {
    public boolean completed;
    private Object result;

    public void accept(Object result) {
        this.result = result;
        this.completed = true;
    }

    public Object getResult() {
        return result;
    }
}
