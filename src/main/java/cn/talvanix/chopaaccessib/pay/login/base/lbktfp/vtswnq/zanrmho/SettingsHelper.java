/*
 * disableSettings and buildSettings both have empty bodies and share no state.
 */
package cn.talvanix.chopaaccessib.pay.login.base.lbktfp.vtswnq.zanrmho;

public class SettingsHelper {

    public void disableSettings(Object arg0) {
    }

    public void buildSettings() {
    }
}
