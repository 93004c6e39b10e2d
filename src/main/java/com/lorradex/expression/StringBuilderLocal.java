/*
 * Gives each thread its own StringBuilder, created through create() the first time that thread
 * calls get().
 */
package com.lorradex.expression;

import com.lorradex.meta.ExtraMeta;

@ExtraMeta(value = {0, 1, 828, 934})
public class StringBuilderLocal extends ThreadLocal<StringBuilder> {
    public StringBuilder create() {
        return new StringBuilder();
    }

    @Override
    public StringBuilder initialValue() {
        return create();
    }

}
