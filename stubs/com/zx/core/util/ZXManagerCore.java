// Stand-in for the ZX device-id SDK's core (not served): the context that its tasks read.
package com.zx.core.util;

public class ZXManagerCore {
    private static final ZXContext context = new ZXContext();

    public static ZXContext getContext() {
        return context;
    }
}
