/*
 * The static factories lookup and fetchView each return a new ViewController and ignore their
 * arguments, while readFlag always returns zero.
 */
package cn.talvanix.chopaaccessib.pay.login.base.iilbk.jejqprt;

public class ViewController {

    public static ViewController lookup(int arg0, int arg1, Object arg2) {
        return new ViewController();
    }

    public static int readFlag() {
        return 0;
    }

    public static ViewController fetchView(Object arg0) {
        return new ViewController();
    }

    /**
     * hideView, createEntry and loadState all have empty bodies, so no call alters any instance or
     * its later behavior.
     */
    public static void hideView() {
    }

    public void createEntry() {
    }

    public void loadState(Object arg0) {
    }
}
