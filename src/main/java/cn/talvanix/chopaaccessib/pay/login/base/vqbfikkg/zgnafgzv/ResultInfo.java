/*
 * computeOffset ignores both arguments and returns zero; resumeCount ignores its argument and does
 * nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.vqbfikkg.zgnafgzv;

public class ResultInfo {

    public static int computeOffset(Object arg0, boolean arg1) {
        return 0;
    }

    public static void resumeCount(Object arg0) {
    }
}
