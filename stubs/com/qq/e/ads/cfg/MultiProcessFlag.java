// Stand-in for the Tencent GDT ad SDK's com.qq.e.ads.cfg.MultiProcessFlag: whether the app runs the SDK in more than one process.
package com.qq.e.ads.cfg;

public final class MultiProcessFlag {
    private static boolean multiProcess;

    public static void setMultiProcess(boolean multi) {
        multiProcess = multi;
    }

    public static boolean isMultiProcess() {
        return multiProcess;
    }
}
