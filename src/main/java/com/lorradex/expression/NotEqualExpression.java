/*
 * Evaluates an inequality node by negating Equality.isEqual. It returns null, not false, when
 * either operand evaluates to null, and the right operand is only evaluated when the left is
 * non-null.
 */
package com.lorradex.expression;

import com.lorradex.meta.ExtraMeta;
import com.sdk.ops.Equality;
import com.sdk.token.Operator;

import java.util.Map;

import org.json.JSONObject;

@ExtraMeta(value = {0, 1, 828, 152})
public class NotEqualExpression extends BinaryExpression {
    public NotEqualExpression(){
        super(Operator.NOT_EQUAL);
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
        // The right result must be a Number, and isEqual must yield a non-null Boolean, because
        // the result is cast and unboxed before it is negated.
        return !(Boolean) Equality.isEqual(left,(Number)right);
    }
}
