/*
 * checkView and initView do nothing; reloadView builds a fresh ViewWrapper on every call and never
 * reuses one.
 */
package cn.talvanix.chopaaccessib.pay.login.base.apgbnh.cldrv;

public class ViewWrapper {

    public static void checkView(Object arg0, Object arg1, Object arg2) {
    }

    public static ViewWrapper reloadView() {
        return new ViewWrapper();
    }

    public void initView() {
    }
}
