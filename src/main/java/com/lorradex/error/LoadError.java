/*
 * An immutable pair of an error code and a message.
 */
package com.lorradex.error;

/** Why a load failed. */
public class LoadError {
    public final int code;
    public final String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
