/*
 * Static color ints parsed once at class load, plus a mutable duration of 300.
 */
package unnamed;

import android.graphics.Color;

public class Colors {
    public static int primaryColor = Color.parseColor("");
    public static int duration = 300;
    public static int accentColor = Color.parseColor("");
    public static int secondaryColor = Color.parseColor("");
}
