/*
 * A result callback that holds one object: given a chain node, it attaches that object as the
 * node's loader, and it does nothing unless the object is an AdLoader and the node an
 * AbstractAdChain.
 */
package unnamed;

/** Tells every node of the search the ad that one node loaded. */
public final class BackpropEvent implements ResultCallback10<AdChainNode> {

    public final Object data;

    public BackpropEvent(Object data) {
        this.data = data;
    }

    @Override
    public void onResult(AdChainNode chain) {
        if (data instanceof com.a1.p.adcore.ad.loader.AdLoader && chain instanceof AbstractAdChain) {
            ((AbstractAdChain) chain).attachLoader((com.a1.p.adcore.ad.loader.AdLoader) data);
        }
    }
}
