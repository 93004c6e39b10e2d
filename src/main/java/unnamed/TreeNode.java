/*
 * Builds a tree in which each node holds an AdChainNode and a child list, both set through static
 * setters, plus a Stats object made with the node. Stats.update scores a node as the larger of two
 * values: its chain's loader price, and its children's last scores. visits counts those updates,
 * and commit only raises a flag that isCommitted reports.
 */
package unnamed;

import java.util.List;

/** A node of the search over the positions that load together: its chain and the score of its result. */
public class TreeNode {

    public final TreeNode parent;
    private AdChainNode chain;
    private List<TreeNode> children;
    /**
     * Created with the node and never replaced, so stats(node) always returns the same object.
     */
    private final Stats stats = new Stats(this);

    public TreeNode(TreeNode parent) {
        this.parent = parent;
    }

    public static void setChain(TreeNode node, AdChainNode chain) {
        node.chain = chain;
    }

    public static void setChildren(TreeNode node, List<TreeNode> children) {
        node.children = children;
    }

    public static Stats stats(TreeNode node) {
        return node.stats;
    }

    public AdChainNode getChain() {
        return chain;
    }

    /** The score of a node: the price of the ad its chain got, the best of its children's. */
    public static class Stats {
        private final TreeNode node;
        private double value;
        private int visits;
        private boolean committed;

        Stats(TreeNode node) {
            this.node = node;
        }

        public void update() {
            visits++;
            AdLoadQueue result = node.chain != null ? node.chain.getLoadQueue() : null;
            // With no chain, no load queue or no loader, the node's own price counts as 0.
            double own = result != null && result.loader != null ? result.loader.getPriceOrFallback() : 0;
            double best = own;
            if (node.children != null) {
                for (TreeNode child : node.children) {
                    // Reads each child's stored score without updating it, so children must be
                    // updated first for the parent to see their current prices. For example, own
                    // price 2.5 with children at 1.0 and 4.0 gives 4.0.
                    best = Math.max(best, child.stats.score());
                }
            }
            value = best;
        }

        public double score() {
            return value;
        }

        public void commit() {
            committed = true;
        }

        public boolean isCommitted() {
            return committed;
        }

        public int getVisits() {
            return visits;
        }
    }
}
