/*
 * fetchAdapter returns a new PageProvider, and buildRequest returns that same instance so calls
 * chain; updateRequest always returns zero, whatever arguments it gets.
 */
package cn.talvanix.chopaaccessib.pay.login.base.page.worker;

public class PageProvider {

    public static PageProvider fetchAdapter(Object arg0) {
        return new PageProvider();
    }

    public PageProvider buildRequest(Object arg0, String arg1, Object arg2) {
        return this;
    }

    public int updateRequest(Object arg0, Object arg1, Object arg2) {
        return 0;
    }
}
