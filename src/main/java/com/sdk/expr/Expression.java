/*
 * A node reports its token kind and computes its value from named JSON objects.
 */
package com.sdk.expr;

import com.sdk.token.Token;

import java.util.Map;

import org.json.JSONObject;

/** A node of a template expression: its token, and its value against the template's data. */
public interface Expression {
    Token getType();

    Object evaluate(Map<String, JSONObject> dataMap);
}
