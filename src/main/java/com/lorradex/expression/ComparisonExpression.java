/*
 * Evaluates a comparison node left to right and returns null as soon as either side is null. A
 * null left result skips evaluation of the right side entirely.
 */
package com.lorradex.expression;

import com.lorradex.meta.ExtraMeta;
import com.sdk.ops.Comparisons;
import com.sdk.token.Operator;

import java.util.Map;

import org.json.JSONObject;

@ExtraMeta(value = {0, 1, 828, 59})
public class ComparisonExpression extends BinaryExpression {
    public ComparisonExpression(){
        super(Operator.COMPARE);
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
        // Only the right result is cast to Number, so a non-numeric right side throws
        // ClassCastException. The left side is passed to Comparisons.compare unchanged.
        return Comparisons.compare(left,(Number)right);
    }
}
