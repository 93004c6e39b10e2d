/*
 * A contract for a request that is sent by calling executeAsync.
 */
package unnamed;

/**
 * A request that can be sent.
 */
public interface Api {
    void executeAsync();
}
