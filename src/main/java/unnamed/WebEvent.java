/*
 * An immutable pair of an int type and a WebMessagePayload; ValueMapper builds these with type 0.
 */
package unnamed;

/** A message for the open pages (type 0: call the page's handler with the payload). */
public class WebEvent {
    private final int type;
    private final WebMessagePayload payload;

    public WebEvent(int type, WebMessagePayload payload) {
        this.type = type;
        this.payload = payload;
    }

    public int getType() {
        return type;
    }

    public WebMessagePayload getPayload() {
        return payload;
    }
}
