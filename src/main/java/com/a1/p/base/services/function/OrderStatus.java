/*
 * Mutable status holder; Lombok's @Data generates accessors, equality and toString over both
 * fields.
 */
package com.a1.p.base.services.function;

import lombok.Data;

@Data
public class OrderStatus {
    private int status;
    private String desc;
}
