/*
 * Callback with an int-and-string message event and a completion carrying an AdConfig4.
 */
package unnamed;

public interface MessageCallback {
    void onMessage(int i, String str);
    void onComplete(AdConfig4 adConfig4);
}
