/*
 * Keeps two shared, non-final static StringValues presets, built from one-element and four-element
 * string arrays.
 */
package unnamed;

import unnamed.ConvertibleValue.StringValues;

public class PresetLists {
    public static StringValues singleItem = StringValues.of(new String[]{ "" });
    public static StringValues quadItems = StringValues.of(new String[]{ "", "", "", "" });
}
