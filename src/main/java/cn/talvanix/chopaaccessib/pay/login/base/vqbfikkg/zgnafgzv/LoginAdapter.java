/*
 * Three instance methods that ignore their arguments, keep no state and return nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.vqbfikkg.zgnafgzv;

public class LoginAdapter {

    public void fetchItems(Object arg0) {
    }

    public void deselectItem() {
    }

    public void syncLoginState(Object arg0, Object arg1) {
    }
}
