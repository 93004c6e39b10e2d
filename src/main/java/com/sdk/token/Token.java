/*
 * Every token kind exposes its source text through getText.
 */
package com.sdk.token;

/** A token of a template expression. */
public interface Token {
    String getText();
}
