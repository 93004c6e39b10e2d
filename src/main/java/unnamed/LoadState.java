/*
 * Holds mutable state for one load as public fields with no logic. requestId starts at -1, values
 * at null, count and index at 0, and pending starts as an empty list of listeners.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class LoadState {
    public int width;
    public int height;
    public int retryCount;
    public LoadListener listener;
    public int offset;
    public int limit;
    public boolean loading;
    public int[] values = null;
    public int count = 0;
    public int index = 0;
    public final List<LoadListener> pending = new ArrayList<>();
    public int requestId = -1;
}
