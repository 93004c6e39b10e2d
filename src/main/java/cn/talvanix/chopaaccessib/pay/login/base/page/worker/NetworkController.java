/*
 * loadNetStatus keeps no state and always returns zero.
 */
package cn.talvanix.chopaaccessib.pay.login.base.page.worker;

public class NetworkController {

    public int loadNetStatus() {
        return 0;
    }
}
