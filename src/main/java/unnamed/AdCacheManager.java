/*
 * Contract for the coordinator of a joint load: nodes are added and removed, and each node reports
 * a filled load through visit or a failed load through backpropagate.
 */
package unnamed;

/** Picks the ad of a position among the loads of the positions that load together with it. */
public interface AdCacheManager {

    void onStart(String position);

    /** A node's load filled. */
    void visit(AdChainNode chain);

    /** A node's load failed. */
    void backpropagate(AdChainNode chain);

    <T> void handle(int message, T data, ResultCallback10<T> callback);

    void addChild(AdChainNode chain);

    void removeChild(AdChainNode chain);

    /**
     * These defaults let an AbstractAdChain report through the node callbacks, which compiles only
     * because it is an AdChainNode.
     */
    default void onLoaded(AbstractAdChain chain) {
        visit(chain);
    }

    default void onFailed(AbstractAdChain chain) {
        backpropagate(chain);
    }
}
