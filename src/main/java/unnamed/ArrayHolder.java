package unnamed;

import unnamed.ConvertibleValue.StringValues;

/**
 * Holds a shared set of string values.
 */
public class ArrayHolder
{
  public static StringValues EMPTY_VALUES = StringValues.of(new String[] { "", "", "", "" });
}
