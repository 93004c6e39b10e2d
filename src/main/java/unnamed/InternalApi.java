/*
 * An event-handling interface deprecated at error level, so Kotlin code referring to it fails to
 * compile.
 */
package unnamed;

import kotlin.DeprecationLevel;

@kotlin.Deprecated(level = DeprecationLevel.ERROR, message = "This is internal API and may be removed in the future releases")
public interface InternalApi extends BaseMarker {

    public void handleEvent(EventData eventData);

}
