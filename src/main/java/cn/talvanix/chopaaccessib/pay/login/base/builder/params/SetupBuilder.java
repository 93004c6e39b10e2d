/*
 * build has an empty body, so calling it produces and stores nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.builder.params;

public class SetupBuilder {

    public void build() {
    }
}
