/*
 * One literal kind, NUMBER, whose token text is its enum name.
 */
package com.sdk.token;

/** The literal kinds of a template expression. */
public enum Literals implements Token {
    NUMBER;

    @Override
    public String getText() {
        return name();
    }
}
