/*
 * Contract for one position in a joint load. The manager starts it with expand and reads isReady
 * and its score, and then either finish or handle delivers the outcome to the node's listener.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

/** A position that loads together with others for one ad: its load, its result and its score. */
public interface AdChainNode {

    void destroy();

    boolean isActive();

    void onLoaderReady(AdLoader loader);

    void onStateChanged(int code, double value);

    String getConfigName();

    AdLoadQueue getLoadQueue();

    /** Starts the position's load. */
    void expand();

    /** The load of this node ended with an ad. */
    boolean isReady();

    void cancel();

    void attachStats(TreeNode.Stats stats);

    /** This node gives the ad of the search to its listener. */
    void finish();

    /** This node tells its listener that the search found no ad. */
    void handle();

    void update(int code, double value);
}
