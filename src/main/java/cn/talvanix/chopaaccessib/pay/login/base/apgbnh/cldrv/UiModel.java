/*
 * resumeModel takes one argument and returns without reading or storing it.
 */
package cn.talvanix.chopaaccessib.pay.login.base.apgbnh.cldrv;

public class UiModel {

    public void resumeModel(Object arg0) {
    }
}
