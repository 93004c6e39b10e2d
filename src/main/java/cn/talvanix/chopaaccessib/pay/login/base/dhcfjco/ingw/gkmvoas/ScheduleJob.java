/*
 * Keeps no fields, so results are fixed: renderTag gives an empty string and loadCode gives zero
 * for any argument, while hideJob, renderJob and fetchJob do nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.dhcfjco.ingw.gkmvoas;

public class ScheduleJob {

    public String renderTag() {
        return "";
    }

    public int loadCode(Object arg0) {
        return 0;
    }

    public void hideJob(Object arg0) {
    }

    public void renderJob() {
    }

    public void fetchJob(Object arg0, Object arg1, Object arg2) {
    }
}
