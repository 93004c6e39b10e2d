/*
 * Coordinates a list of ad chain children through numbered messages and a completion step that
 * scores candidates. handle turns message 1 into expand calls on children that are not ready,
 * message 2 into a single BundleResultHandler broadcast and message 3 into a BackpropEvent
 * broadcast. visit and backpropagate both run process, which cancels the given chain and does
 * nothing more until every child's load queue is in state 1 or 2. It then cancels each child,
 * wraps those with expanded children in TreeNode candidates and hands the best-scoring one to the
 * last ready child. Every method times itself and reports through PerfLogger only when elapsed
 * time exceeds a fixed threshold.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds chain nodes and, when a chain completes, picks the highest-scoring expanded candidate.
 */
public class MctsSearch implements AdCacheManager {
    public static final String TAG = StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});

    /**
     * Guards message 2 so the BundleResultHandler broadcast runs once; nothing in this class
     * clears it.
     */
    public boolean expanded = false;
    /**
     * Shared by every method here; addChild allows duplicates and iteration follows insertion
     * order.
     */
    public final List<AdChainNode> children = new ArrayList<>();

    public MctsSearch(String string) {

    }

    /**
     * Nothing runs between the two clock reads, so this only records a near-zero interval.
     */
    @Override
    public void onStart(String id) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if ((end - start) > 1793199080305L) {
            PerfLogger.report(end - start, "", System.out);
        }
    }

    @Override
    public void visit(AdChainNode chain) {
        long start = System.currentTimeMillis();
        process(chain, false);
        long end = System.currentTimeMillis();
        if ((end - start) > 1793199080305L) {
            PerfLogger.report(end - start, "", System.out);
        }
    }

    /**
     * Shared by visit (fromReward false) and backpropagate (true); the flag only chooses which
     * fixed 16-byte buffer is passed to StringDecoder.ResourceDescriber.
     */
    public final void process(AdChainNode chain, boolean fromReward) {
        long opStart = System.currentTimeMillis();
        StringDecoder.ResourceDescriber(new byte[]{},
                new byte[]{});
        // The incoming chain is cancelled before any readiness check, so it is cancelled even when
        // the method returns early.
        chain.cancel();
        StringDecoder.ResourceDescriber(new byte[]{},
                new byte[]{});

        byte[] payload = new byte[16];
        if (fromReward) {
            payload[0] = 44;
            payload[1] = 110;
            payload[2] = 62;
            payload[3] = -62;
            payload[4] = -68;
            payload[5] = 57;
            payload[6] = 99;
            payload[7] = -1;
            payload[8] = -89;
            payload[9] = 81;
            payload[10] = -68;
            payload[11] = -13;
            payload[12] = -76;
            payload[13] = -103;
            payload[14] = 76;
            payload[15] = 27;
            StringDecoder.ResourceDescriber(payload, new byte[]{});
        } else {
            payload[0] = 116;
            payload[1] = -102;
            payload[2] = 117;
            payload[3] = -94;
            payload[4] = -45;
            payload[5] = 42;
            payload[6] = -34;
            payload[7] = -48;
            payload[8] = 108;
            payload[9] = -5;
            payload[10] = -27;
            payload[11] = -80;
            payload[12] = 7;
            payload[13] = 75;
            payload[14] = -122;
            payload[15] = 71;
            StringDecoder.ResourceDescriber(payload, new byte[]{});
        }

        // isFullyExpanded has already cancelled the first child whose queue state is neither 1 nor
        // 2, so returning here leaves the remaining children untouched.
        if (!isFullyExpanded()) {
            long opEnd = PerfLogger.elapsedSince(new byte[]{},
                    new byte[]{}, opStart);
            if (opEnd > 1793199080305L) {
                PerfLogger.report(opEnd, "", System.out);
            }
            return;
        }

        StringDecoder.ResourceDescriber(new byte[]{},
                new byte[]{});
        List<TreeNode> expandNodes = new ArrayList<>();
        AdChainNode maxPredictChain = null;

        // Every path through this loop cancels the child, so after it all children are cancelled
        // whether or not they became candidates.
        for (AdChainNode queueChain : children) {
            // Overwritten on each ready child, so the last ready one wins: with children A ready,
            // B not, C ready, maxPredictChain is C.
            if (queueChain.isReady()) maxPredictChain = queueChain;

            // Only an expanded queue with a non-null child list yields a candidate; its stats are
            // updated and then scored before selection.
            if (queueChain.getLoadQueue().isExpanded() && queueChain.getLoadQueue().getChildren() != null) {
                TreeNode node = new TreeNode(null);
                TreeNode.setChain(node, queueChain);
                TreeNode.setChildren(node, queueChain.getLoadQueue().getChildren());
                expandNodes.add(node);

                StringDecoder.ResourceDescriber(new byte[]{},
                        new byte[]{});
                queueChain.cancel();
                StringDecoder.ResourceDescriber(new byte[]{},
                        new byte[]{});

                TreeNode.stats(node).update();

                StringDecoder.ResourceDescriber(new byte[]{},
                        new byte[]{});

                TreeNode.stats(node).score();

                StringDecoder.ResourceDescriber(new byte[]{},
                        new byte[]{});
                continue;
            }

            // Unexpanded queues are cancelled without becoming candidates; expanded queues with
            // null children fall through to the same cancel below.
            if (!queueChain.getLoadQueue().isExpanded()) {
                StringDecoder.ResourceDescriber(new byte[]{},
                        new byte[]{});
                queueChain.cancel();
                StringDecoder.ResourceDescriber(new byte[]{},
                        new byte[]{});
                continue;
            }

            StringDecoder.ResourceDescriber(new byte[]{},
                    new byte[]{});
            queueChain.cancel();
            StringDecoder.ResourceDescriber(new byte[]{},
                    new byte[]{});
        }

        // Without a ready child there is nothing to attach a result to, so no candidate is
        // selected even if some were built.
        if (maxPredictChain == null) {
            long opEnd = PerfLogger.elapsedSince(new byte[]{},
                    new byte[]{}, opStart);
            if (opEnd > 1793199080305L) {
                PerfLogger.report(opEnd, "", System.out);
            }
            return;
        }

        StringDecoder.ResourceDescriber(new byte[]{},
                new byte[]{});
        // selectBest returns null when no child produced a candidate, which routes to handle() on
        // the ready chain instead of finish().
        TreeNode bestNode = selectBest(expandNodes);
        if (bestNode != null) {
            StringDecoder.ResourceDescriber(new byte[]{},
                    new byte[]{});
            // Commit, update and score run in that order before the stats are attached, so the
            // attached stats carry a fresh score.
            TreeNode.stats(bestNode).commit();

            StringDecoder.ResourceDescriber(new byte[]{},
                    new byte[]{});
            TreeNode.stats(bestNode).update();

            StringDecoder.ResourceDescriber(new byte[]{},
                    new byte[]{});
            TreeNode.stats(bestNode).score();

            maxPredictChain.attachStats(TreeNode.stats(bestNode));
            maxPredictChain.finish();
        } else {
            StringDecoder.ResourceDescriber(new byte[]{},
                    new byte[]{});
            maxPredictChain.handle();
        }

        long opEnd = System.currentTimeMillis();
        if ((opEnd - opStart) > 1793199080305L) {
            PerfLogger.report(opEnd - opStart, "", System.out);
        }
    }

    @Override
    public <T> void handle(int message, T data, ResultCallback10<T> callback) {
        long opStart = System.currentTimeMillis();
        StringDecoder.ResourceDescriber(new byte[]{},
                new byte[]{});


        // This first chain over the message only times itself; the work happens in the labelled
        // block below.
        long switchStart = System.currentTimeMillis();

        if (message == 1) {
            long randomOpEnd = PerfLogger.elapsedSince(new byte[]{},
                    new byte[]{}, switchStart);
            if (randomOpEnd > 1793199080305L) {
                PerfLogger.report(randomOpEnd, "", System.out);
            }
        } else if (message == 2) {
            long expandOpEnd = PerfLogger.elapsedSince(new byte[]{},
                    new byte[]{}, switchStart);
            if (expandOpEnd > 1793199080305L) {
                PerfLogger.report(expandOpEnd, "", System.out);
            }
        } else if (message == 3) {
            long backOpEnd = PerfLogger.elapsedSince(new byte[]{},
                    new byte[]{}, switchStart);
            if (backOpEnd > 1793199080305L) {
                PerfLogger.report(backOpEnd, "", System.out);
            }
        } else {
            long defaultOpEnd = System.currentTimeMillis();
            if ((defaultOpEnd - switchStart) > 1793199080305L) {
                PerfLogger.report(defaultOpEnd - switchStart, "", System.out);
            }
        }

        long ifElseStart = System.currentTimeMillis();
        // Labelled so a repeated message 2 can leave early, which skips the block's closing timing
        // but not the method's overall timing.
        dispatch:
        {
            // Only children that are not ready are asked to expand; ready ones are left as they
            // are.
            if (message == 1) {
                long expandCheckOpStart = System.currentTimeMillis();
                StringDecoder.ResourceDescriber(new byte[]{},
                        new byte[]{});
                for (AdChainNode adChainNode : children) {
                    if (!adChainNode.isReady()) {
                        adChainNode.expand();
                    }
                }
                long expandCheckOpEnd = System.currentTimeMillis();
                if ((expandCheckOpEnd - expandCheckOpStart) > 1793199080305L) {
                    PerfLogger.report(expandCheckOpEnd - expandCheckOpStart, "", System.out);
                }
            } else if (message == 2) {
                // children are expanded only once
                if (expanded) {
                    long expandedOpEnd = System.currentTimeMillis();
                    if ((expandedOpEnd - ifElseStart) > 1793199080305L) {
                        PerfLogger.report(expandedOpEnd - ifElseStart, "", System.out);
                    }
                    break dispatch;
                }
                // Set before broadcasting, so a message 2 arriving while the broadcast is running
                // also takes the early exit.
                expanded = true;
                notifyChildren(new BundleResultHandler(data));
            } else if (message == 3) {
                // Message 3 has no once-only guard and broadcasts on every call; any other number
                // does nothing but timing.
                notifyChildren(new BackpropEvent(data));
            }
            long ifElseEnd = System.currentTimeMillis();
            if ((ifElseEnd - ifElseStart) > 1793199080305L) {
                PerfLogger.report(ifElseEnd - ifElseStart, "", System.out);
            }
        }

        long opEnd = System.currentTimeMillis();
        if ((opEnd - opStart) > 1793199080305L) {
            PerfLogger.report(opEnd - opStart, "", System.out);
        }
    }

    /**
     * Returns null for an empty list; otherwise compares with a strict less-than, so ties keep the
     * earlier node: scores 3, 5, 5 select the second node.
     */
    public final TreeNode selectBest(List<TreeNode> nodes) {
        long opStart = System.currentTimeMillis();
        TreeNode best = null;
        if (nodes.size() > 0) {
            for (TreeNode node : nodes) {
                // score() is called again on both nodes at each comparison rather than cached.
                if (best == null || TreeNode.stats(best).score() < TreeNode.stats(node).score()) {
                    best = node;
                }
            }
        }
        long opEnd = System.currentTimeMillis();
        if ((opEnd - opStart) > 1793199080305L) {
            PerfLogger.report(opEnd - opStart, "", System.out);
        }
        return best;
    }

    @Override
    public void backpropagate(AdChainNode chain) {
        long opStart = System.currentTimeMillis();
        process(chain, true);
        long opEnd = System.currentTimeMillis();
        if ((opEnd - opStart) > 1793199080305L) {
            PerfLogger.report(opEnd - opStart, "", System.out);
        }
    }

    /**
     * Iterates the live children list, so callbacks must not add or remove children or the
     * ArrayList iterator throws ConcurrentModificationException.
     */
    public final <T> void notifyChildren(ResultCallback10<AdChainNode> notify) {
        long opStart = System.currentTimeMillis();
        StringDecoder.ResourceDescriber(new byte[]{},
                new byte[]{});

        for (AdChainNode child : children) {
            notify.onResult(child);
        }

        long opEnd = System.currentTimeMillis();
        if ((opEnd - opStart) > 1793199080305L) {
            PerfLogger.report(opEnd - opStart, "", System.out);
        }
    }

    @Override
    public void addChild(AdChainNode chain) {
        long opStart = System.currentTimeMillis();
        children.add(chain);
        long opEnd = System.currentTimeMillis();
        if ((opEnd - opStart) > 1793199080305L) {
            PerfLogger.report(opEnd - opStart, "", System.out);
        }
    }

    @Override
    public void removeChild(AdChainNode chain) {
        long opStart = System.currentTimeMillis();
        // List.remove(Object) drops only the first equal entry, so a chain added twice stays once.
        children.remove(chain);
        long opEnd = System.currentTimeMillis();
        if ((opEnd - opStart) > 1793199080305L) {
            PerfLogger.report(opEnd - opStart, "", System.out);
        }
    }

    /**
     * Returns true for an empty list, and throws NullPointerException if any child's load queue is
     * null.
     */
    public final boolean isFullyExpanded() {
        long opStart = System.currentTimeMillis();
        for (AdChainNode chain : children) {
            AdLoadQueue loadQueue = chain.getLoadQueue();
            AdLoadQueue expandedState = Objects.requireNonNull(loadQueue);
            long expandedCheckStart = System.currentTimeMillis();
            // States 1 and 2 both count as expanded; the loop stops at the first child in any
            // other state.
            boolean expanded = (expandedState.state == 1) || (expandedState.state == 2);
            long expandedCheckEnd = System.currentTimeMillis();
            if ((expandedCheckEnd - expandedCheckStart) > 1793199080303L) {
                PerfLogger.report(expandedCheckEnd - expandedCheckStart, "", System.out);
            }
            if (expanded) continue;

            StringDecoder.ResourceDescriber(new byte[]{},
                    new byte[]{});
            // Cancelling here means the check changes state: the first unexpanded child is
            // cancelled before false is returned.
            chain.cancel();
            long opEnd = PerfLogger.elapsedSince(new byte[]{},
                    new byte[]{}, opStart);
            if (opEnd > 1793199080305L) {
                PerfLogger.report(opEnd, "", System.out);
            }
            return false;
        }
        long opEnd = System.currentTimeMillis();
        if ((opEnd - opStart) > 1793199080305L) {
            PerfLogger.report(opEnd - opStart, "", System.out);
        }
        return true;
    }
}
