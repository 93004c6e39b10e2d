/*
 * The static resume method reads no state and always returns zero.
 */
package cn.talvanix.chopaaccessib.pay.login.base.ui.status.view;

public class ResumeController {

    public static int resume() {
        return 0;
    }
}
