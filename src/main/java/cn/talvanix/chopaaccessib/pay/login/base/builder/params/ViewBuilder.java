/*
 * enableView takes one argument and returns without reading or storing it.
 */
package cn.talvanix.chopaaccessib.pay.login.base.builder.params;

public class ViewBuilder {

    public void enableView(Object arg0) {
    }
}
