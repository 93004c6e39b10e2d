/*
 * Wraps a Reference token as an expression leaf. Its name is the token's text, and getType returns
 * the token itself. evaluate always throws UnsupportedOperationException, so a tree that contains
 * this node cannot be evaluated directly.
 */
package com.lorradex.expression;

import com.sdk.expr.Expression;
import com.lorradex.meta.ExtraMeta;
import com.sdk.token.Reference;
import com.sdk.token.Token;

import java.util.Map;

import org.json.JSONObject;

@ExtraMeta(value = {0, 1, 828, 94})
public class ReferenceExpression implements Expression {
    public Reference reference;
    public ReferenceExpression(Reference reference){
        this.reference = reference;
    }
    public String getName() {
        return this.reference.getText();
    }

    public String toString() {
        return getName();
    }

    @Override
    public Token getType() {
        return this.reference;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object evaluate(Map<String, JSONObject> dataMap) {
        throw new UnsupportedOperationException();
    }
}
