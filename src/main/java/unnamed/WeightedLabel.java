/*
 * A plain holder for a Context, an AppConfig, a mutable item list, two flags and a value, with no
 * methods of its own.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class WeightedLabel {

    public Context context;
    public AppConfig appConfig;

    public final List<Object> items = new ArrayList<>();
    public boolean active;
    public boolean ready;
    public Object value;

}
