/*
 * A plain holder whose path and parameter map are public, mutable fields.
 */
package com.lorradex.util;

import java.util.Map;

/** A URL split into its path and query parameters. */
public class ParsedUrl {
    public String path;
    public Map<String, String> params;
}
