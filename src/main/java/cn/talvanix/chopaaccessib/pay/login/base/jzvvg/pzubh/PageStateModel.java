/*
 * Keeps no fields: showPage, startPage, loadItems and hasLoaded do nothing, and hasState returns
 * null for either flag value.
 */
package cn.talvanix.chopaaccessib.pay.login.base.jzvvg.pzubh;

public class PageStateModel {

    public void showPage() {
    }

    public Object hasState(boolean arg0) {
        return null;
    }

    public void startPage() {
    }

    public void loadItems(boolean arg0, Object arg1) {
    }

    public void hasLoaded(Object arg0) {
    }
}
