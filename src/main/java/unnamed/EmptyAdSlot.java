/*
 * An AdCacheManager that adds no work of its own. Visiting a chain finishes it at once,
 * backpropagating lets the chain handle itself, and handle passes the data straight to the
 * callback. Children are only collected in a list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The search of a position that loads alone: its result is the result. */
public class EmptyAdSlot implements AdCacheManager {

    public final List<AdChainNode> children = new ArrayList<>();

    @Override
    public void onStart(String position) {
    }

    @Override
    public void visit(AdChainNode chain) {
        chain.finish();
    }

    @Override
    public void backpropagate(AdChainNode chain) {
        chain.handle();
    }

    @Override
    public <T> void handle(int message, T data, ResultCallback10<T> callback) {
        // A null callback drops the data without any notice.
        if (callback != null) {
            callback.onResult(data);
        }
    }

    @Override
    public void addChild(AdChainNode chain) {
        children.add(chain);
    }

    @Override
    public void removeChild(AdChainNode chain) {
        children.remove(chain);
    }
}
