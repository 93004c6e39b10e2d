/*
 * An empty class that declares no fields, methods or state.
 */
package unnamed;

public class RequestClient {
}
