/*
 * Carries an integer event code, an optional tag and an optional payload of type T with no
 * setters, so an EventBus subscriber can branch on the code.
 */
package com.quavizo.app.core.ui.eventbus;

public class EventCenter<T> {
    private int code = -1;// 事件码
    private String tag;//用于一个code多个回调的区分
    private T data;// 事件内容

    public EventCenter(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public EventCenter(int code, String tag,T data) {
        this.code = code;
        this.tag = tag;
        this.data = data;
    }

    public EventCenter(int code) {
        // Leaves tag and data null, as the code-only network events use.
        this(code, null);
    }

    public int getCode() {
        return this.code;
    }

    public String getTag() {
        return tag;
    }

    public T getData() {
        return this.data;
    }

}
