/*
 * Provides the name-to-value header map sent with a picture request.
 */
package unnamed;

import java.util.Map;

/** The headers of a request for a remote picture. */
public interface Headers {

    Map<String, String> getHeaders();
}
