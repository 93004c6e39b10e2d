/*
 * Stand-in for DSBridge (wendu.dsbridge), which no registry serves: the handle through which a
 * bridge method answers the page's call.
 */
package wendu.dsbridge;

public interface CompletionHandler {
    /**
     * Takes only a String here, while DSBridge's handler is generic.
     */
    void complete(String retValue);
}
