/*
 * parseData and buildSession do nothing, and buildSession ignores both arguments it is given.
 */
package cn.talvanix.chopaaccessib.pay.login.base.vkxoltbk.mxnk;

public class SessionProxy {

    public void parseData() {
    }

    public void buildSession(Object arg0, Object arg1) {
    }
}
