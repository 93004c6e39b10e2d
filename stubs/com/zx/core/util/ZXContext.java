// Stand-in for the ZX device-id SDK (not served): the registry of its id listeners.
package com.zx.core.util;

public class ZXContext {
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();
}
