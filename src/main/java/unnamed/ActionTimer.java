/*
 * Holds one process-wide boolean flag, which getFlag and setFlag read and write, plus small static
 * helpers that time their own bodies and print a cost to a stream. The flag is a plain static
 * field, neither volatile nor guarded by a lock, so any use across threads depends on the callers'
 * own ordering.
 */
package unnamed;

public class ActionTimer {

    /**
     * Starts false and is public, so code can also write it directly without going through
     * setFlag.
     */
    public static boolean flag = false;

    public static final String secretKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    // 检查静态标志
    // 该方法返回一个布尔值，指示静态标志的当前状态
    public static boolean getFlag() {
        long startTime = System.currentTimeMillis();
        boolean result = ActionTimer.flag;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1793199086768L) {
            TimingLogger.log(elapsedTime, "", System.out);
        }
        return result;
    }

    // 设置静态标志
    // 参数：
    // 标志 - 要设置的布尔值
    public static void setFlag(boolean flag) {
        long startTime = System.currentTimeMillis();
        ActionTimer.flag = flag;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1793199086768L) {
            TimingLogger.log(elapsedTime, "", System.out);
        }
    }


    // 调用四次字符串解码，结果被丢弃
    // 参数：
    // param0 - 未使用
    // param1 - 未使用
    public static void processPair(String param0, String param1) {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[] {}, new byte[] {});
        StringDecoder.decode(new byte[] {}, new byte[] {});
        StringDecoder.decode(new byte[] {}, new byte[] {});
        StringDecoder.decode(new byte[] {}, new byte[] {});
        // Unlike in getFlag and setFlag, the elapsed time here comes from
        // TimingLogger.elapsedSince given the start time, not from a direct subtraction.
        long elapsedTime = TimingLogger.elapsedSince(new byte[] {}, new byte[] {}, startTime);
        if (elapsedTime > 1793199086768L) {
            TimingLogger.log(elapsedTime, "", System.out);
        }
    }

    // 调用四次字符串解码，结果被丢弃
    // 参数：
    // param0 - 未使用
    // param1 - 未使用
    public static void processPairAndLog(String param0, String param1) {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[] {}, new byte[] {});
        StringDecoder.decode(new byte[] {}, new byte[] {});
        StringDecoder.decode(new byte[] {}, new byte[] {});
        StringDecoder.decode(new byte[] {}, new byte[] {});
        long elapsedTime = TimingLogger.elapsedSince(new byte[] {}, new byte[] {}, startTime);
        if (elapsedTime > 1793199086768L) {
            TimingLogger.log(elapsedTime, "", System.out);
        }
    }

    /** Prints a call's cost in milliseconds to the given stream. */
    public static void captureCost(long cost, String label, java.io.PrintStream out) {
        // Label and cost are joined with no separator: label "cost=" with cost 12 prints the line
        // cost=12.
        out.println(label + cost);
    }
}
