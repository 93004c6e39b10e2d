/*
 * The whole contract for each component is one init call with a Context.
 */
package unnamed;

import android.content.Context;

public interface ComponentInit {
    void init(Context context);
}
