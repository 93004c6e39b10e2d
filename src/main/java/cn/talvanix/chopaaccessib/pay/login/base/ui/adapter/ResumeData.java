/*
 * Has one instance method, resume, which does nothing and keeps no state.
 */
package cn.talvanix.chopaaccessib.pay.login.base.ui.adapter;

public class ResumeData {

    public void resume() {
    }
}
