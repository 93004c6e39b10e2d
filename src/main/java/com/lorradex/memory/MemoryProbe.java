/*
 * Reads nothing from the given memory info: each reader returns -1 for any input, and the private
 * constructor blocks outside instantiation.
 */
package com.lorradex.memory;

import android.os.Debug;

import com.lorradex.meta.ExtraMeta;

 @ExtraMeta(value={0, 1, 428, 144}) public class MemoryProbe {
    private MemoryProbe() {
    }

    public int readPss(Debug.MemoryInfo memoryInfo) {
        return -1;
    }

    public int readPrivateDirty(Debug.MemoryInfo memoryInfo) {
        return -1;
    }

    public int readSharedDirty(Debug.MemoryInfo memoryInfo) {
        return -1;
    }
}
