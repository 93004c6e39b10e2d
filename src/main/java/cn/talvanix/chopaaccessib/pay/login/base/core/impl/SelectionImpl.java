/*
 * select takes a string but neither reads nor stores it.
 */
package cn.talvanix.chopaaccessib.pay.login.base.core.impl;

public class SelectionImpl {

    public void select(String arg0) {
    }
}
