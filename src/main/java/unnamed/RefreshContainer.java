/*
 * Two calls the content makes on its refresh container.
 */
package unnamed;

import android.view.ViewGroup;

/** The refresh layout's container, as its content sees it. */
public interface RefreshContainer {

    void setEnableNestedScroll(boolean enabled);

    ViewGroup getLayout();
}
