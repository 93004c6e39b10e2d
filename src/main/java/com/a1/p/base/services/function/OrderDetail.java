/*
 * Plain data holder with three public fields; Lombok adds getters, field-based equals, hashCode
 * and toString.
 */
package com.a1.p.base.services.function;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class OrderDetail {
    public String resourceDescriber;
    public int weightedLabel;
    public String detail;

}
