/*
 * An immutable token holding the reference text exactly as given to the constructor.
 */
package com.sdk.token;

/** A reference to a value of the template's data, by its path. */
public class Reference implements Token {
    private final String text;

    public Reference(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }
}
