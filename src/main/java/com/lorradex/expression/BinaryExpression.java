/*
 * Base for two-operand expressions. The operator is fixed at construction and also serves as the
 * token type, while the operands are public fields set afterwards.
 */
package com.lorradex.expression;

import com.sdk.expr.Expression;
import com.sdk.token.Operator;
import com.sdk.token.Token;

/** An expression of two operands joined by an operator. */
public abstract class BinaryExpression implements Expression {
    public final Operator operator;
    public Expression leftOperand;
    public Expression rightOperand;

    public BinaryExpression(Operator operator) {
        this.operator = operator;
    }

    @Override
    public Token getType() {
        return operator;
    }
}
