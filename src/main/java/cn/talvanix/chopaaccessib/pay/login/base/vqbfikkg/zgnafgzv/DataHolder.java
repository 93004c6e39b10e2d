/*
 * resumeData and deactivateData both return at once and hold no data.
 */
package cn.talvanix.chopaaccessib.pay.login.base.vqbfikkg.zgnafgzv;

public class DataHolder {

    public void resumeData() {
    }

    public void deactivateData() {
    }
}
