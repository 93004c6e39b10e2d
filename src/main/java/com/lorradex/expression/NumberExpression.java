/*
 * Holds a numeric literal that is parsed once in the constructor. Every evaluation returns that
 * same Number and ignores the data map. Its name is the parsed value's toString, so it can differ
 * from the source text.
 */
package com.lorradex.expression;

import com.sdk.expr.Expression;
import com.lorradex.meta.ExtraMeta;
import com.sdk.token.Literals;
import com.sdk.token.Token;

import java.util.Map;

import org.json.JSONObject;

@ExtraMeta(value = {0, 1, 828, 390})
public class NumberExpression implements Expression {
    public Number value;

    public NumberExpression(String value) {
        // Text without a dot is parsed as an Integer and falls back to Long when it is out of int
        // range. For example, "3000000000" becomes a Long.
        if(value.indexOf('.')<0){
            try{
                this.value = Integer.valueOf(value);
            }catch (NumberFormatException e){
                this.value = Long.valueOf(value);
            }
        }else{
            // Text with a dot is parsed as a Float unless it overflows to infinity. For example,
            // "1.0e39" overflows a Float, so it is stored as a Double.
            Float f = Float.valueOf(value);
            if(f.isInfinite()){
                this.value = Double.valueOf(value);
            }else {
                this.value = f;
            }
        }
    }

    public String getName() {
        return value.toString();
    }

    public String toString() {
        return getName();
    }

    @Override
    public Token getType() {
        return Literals.NUMBER;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object evaluate(Map<String,JSONObject> dataMap) {
        return this.value;
    }
}
