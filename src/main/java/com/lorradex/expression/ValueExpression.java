/*
 * Wraps an Operator token as an expression leaf. Its name is the operator's text, and getType
 * returns the operator itself. evaluate always throws UnsupportedOperationException.
 */
package com.lorradex.expression;

import com.sdk.expr.Expression;
import com.lorradex.meta.ExtraMeta;
import com.sdk.token.Operator;
import com.sdk.token.Token;

import java.util.Map;

import org.json.JSONObject;

@ExtraMeta(value = {0, 1, 828, 511})
public class ValueExpression implements Expression {
    // The field is final, so the wrapped operator never changes after construction.
    public final Operator source;

    public ValueExpression(Operator source) {
        this.source = source;
    }

    public String getName() {
        return this.source.getText();
    }

    public String toString() {
        return getName();
    }

    @Override
    public Token getType() {
        return this.source;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object evaluate(Map<String, JSONObject> dataMap) {
        throw new UnsupportedOperationException();
    }
}
