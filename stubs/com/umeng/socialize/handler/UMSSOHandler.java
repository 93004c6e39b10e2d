// Stand-in for the Umeng Share SDK's com.umeng.socialize.handler.UMSSOHandler: the sign-in handler of one platform.
package com.umeng.socialize.handler;

public class UMSSOHandler {
    public boolean isSupportAuth() {
        return false;
    }
}
