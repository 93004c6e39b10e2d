/*
 * Three operator tokens, each holding its source symbol as text: "+", ">" and "!=".
 */
package com.sdk.token;

/** The operators of a template expression. */
public enum Operator implements Token {
    ADD("+"), COMPARE(">"), NOT_EQUAL("!=");

    private final String text;

    Operator(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }
}
