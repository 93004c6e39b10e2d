/*
 * Callback interface whose onEvent receives a ColorStop.
 */
package unnamed;

public interface EventListener {
    void onEvent(ColorStop colorStop);
}
