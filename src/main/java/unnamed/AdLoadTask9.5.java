/*
 * Listener for JS callbacks that can also be started through execute().
 */
package unnamed;

public interface AdLoadTask9 extends JsCallbackHandler.Listener {
    void execute();
}
