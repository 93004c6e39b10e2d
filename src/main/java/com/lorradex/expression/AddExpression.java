/*
 * Evaluates an addition node. The left operand is evaluated first, and if it is null the method
 * returns null without evaluating the right one. Otherwise both results are summed by
 * Arithmetic.add.
 */
package com.lorradex.expression;

import com.lorradex.meta.ExtraMeta;
import com.sdk.ops.Arithmetic;
import com.sdk.token.Operator;

import java.util.Map;

import org.json.JSONObject;

@ExtraMeta(value = {0, 1, 828, 75})
public class AddExpression extends BinaryExpression {

    public AddExpression(){
        super(Operator.ADD);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object evaluate(Map<String, JSONObject> dataMap) {
        Object left = leftOperand.evaluate(dataMap);
        if(left==null){
            return null;
        }
        Object right = rightOperand.evaluate(dataMap);
        if(right==null){
            return null;
        }
        // Both operand results are cast to Number, so any other type throws ClassCastException
        // here.
        return Arithmetic.add((Number)left,(Number)right);
    }
}
