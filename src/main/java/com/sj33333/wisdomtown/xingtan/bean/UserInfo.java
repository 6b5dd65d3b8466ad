/*
 * Gson fills it from the login answer and AppUtil stores it back as JSON; fields absent from the
 * answer stay null.
 */
package com.sj33333.wisdomtown.xingtan.bean;

/**
 * The logged-in user as the portal answers it; the token goes into every request's headers.
 */
public class UserInfo {
    private String nickname;
    private String avatar;
    private String token;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getToken() {
        return token;
    }
}
