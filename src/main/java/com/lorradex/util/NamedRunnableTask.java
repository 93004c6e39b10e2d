/*
 * Carries a name for the runnable base and a string value, and hands that value to
 * ValueHandler.handle when run.
 */
package com.lorradex.util;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.os.NamedRunnable;

 @ExtraMeta(value={0, 1, 722, 142}) public final class NamedRunnableTask extends NamedRunnable {
    public final String value;

    public NamedRunnableTask(String name, String value) {
        super(name);
        this.value = value;
    }

    @Override
    public void run() {
        ValueHandler.handle(this.value);
    }
}
