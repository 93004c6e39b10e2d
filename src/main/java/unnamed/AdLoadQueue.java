/*
 * Result of one node's load: a fixed state, plus the loader that filled, the failure message and
 * the child nodes.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.List;

/** The result of a node's load: 0 loading, 1 filled, 2 failed, -1 gone; with the ad or the reason. */
public class AdLoadQueue {

    public final int state;
    public AdLoader loader;
    public String errorMessage;
    public List<TreeNode> children;

    public AdLoadQueue(int state) {
        this.state = state;
    }

    /**
     * True only for states 1 and 2, the two finished outcomes.
     */
    public boolean isExpanded() {
        return state == 1 || state == 2;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    /**
     * Returns the loader's slot id when there is a loader, otherwise the error message, or null
     * when neither is set.
     */
    public String getPath3() {
        return loader != null ? loader.getSlotId() : errorMessage;
    }
}
