/*
 * Adds a public, mutable page key field to KeyParams.
 */
package com.lorradex.page;

import com.lorradex.key.KeyParams;

/** The key parameters of a page: its key. */
public class PageKeyParams extends KeyParams {
    public String pageKey;
}
