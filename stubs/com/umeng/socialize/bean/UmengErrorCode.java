// Stand-in for the Umeng Share SDK's com.umeng.socialize.bean.UmengErrorCode: the error kinds of a share.
package com.umeng.socialize.bean;

public enum UmengErrorCode {
    ShareFailed("share failed: ");

    private final String message;

    UmengErrorCode(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
