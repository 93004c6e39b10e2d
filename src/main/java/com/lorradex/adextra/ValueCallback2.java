/*
 * Receives a value through one method per type: boolean, String or long.
 */
package com.lorradex.adextra;

public interface ValueCallback2 {
    void acceptBoolean(boolean value);

    void acceptString(String value);

    void acceptLong(long value);

}
