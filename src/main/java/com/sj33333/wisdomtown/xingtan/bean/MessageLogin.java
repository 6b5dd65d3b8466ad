/*
 * A plain event object: LoginActivity posts it with "ok", and subscribers read the text back
 * through getMessage.
 */
package com.sj33333.wisdomtown.xingtan.bean;

/**
 * Posted on EventBus when the login state changes; "ok" means a user has just logged in.
 */
public class MessageLogin {
    private String message;

    public MessageLogin(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
