/*
 * checkKey ignores all three arguments and always returns null.
 */
package cn.talvanix.chopaaccessib.pay.login.base.lbktfp.vtswnq.zanrmho;

public class KeyConfig {

    public Object checkKey(Object arg0, Object arg1, String arg2) {
        return null;
    }
}
