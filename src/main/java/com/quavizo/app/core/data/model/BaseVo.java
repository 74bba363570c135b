package com.quavizo.app.core.data.model;

import java.io.Serializable;

/**
 * The envelope every backend reply shares: {@code state} ("ok" on success) and {@code msg}.
 */
public class BaseVo implements Serializable {

    /** The state the backend answers when a call needs a logged-in user and has none. */
    public static final String STATE_NO_LOGIN = "no_login";

    private String state;
    private String msg;

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isStateOK() {
        return "ok".equals(state);
    }

    public boolean isNoLogin() {
        return STATE_NO_LOGIN.equals(state);
    }
}
