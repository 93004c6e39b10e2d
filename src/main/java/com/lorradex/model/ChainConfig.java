/*
 * Immutable title and message pair, set in the constructor and read through its public fields.
 */
package com.lorradex.model;

/** The text of a step of a chain of checks. */
public class ChainConfig {
    public final String title;
    public final String message;

    public ChainConfig(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
