// Stand-in for the GroMore mediation adapter API's com.bytedance.msdk.adapter.gdt.base.MediationInitBaseFunction: reports how long an adapter took to start.
package com.bytedance.msdk.adapter.gdt.base;

public abstract class MediationInitBaseFunction {
    private int initResult = -1;
    private long initMillis;

    public void notifyInitTime(int result, long start, long end) {
        initResult = result;
        initMillis = end - start;
    }
}
