/*
 * An outer holder for the nested type PendingOp; neither of them has members.
 */
package unnamed;

public class ChannelNode {

    /** The selection that a waiting node is being registered for. */
    public static class PendingOp {
    }
}
