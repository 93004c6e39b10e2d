/*
 * delete ignores both arguments and removes nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.service.job.manager;

public class DeleteConfig {

    public void delete(Object arg0, Object arg1) {
    }
}
