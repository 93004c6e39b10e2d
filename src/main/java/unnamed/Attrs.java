/*
 * A holder for MaxHeightScrollView's styleable ids, which cannot be instantiated.
 */
package unnamed;

import com.talvanix.chopaaccessib.R;

/** The attributes that MaxHeightScrollView reads: its height limit. */
public final class Attrs {
    public static final int[] ATTRS = R.styleable.MaxHeightScrollView;

    private Attrs() {
    }
}
