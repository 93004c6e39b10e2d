/*
 * An immutable id and body pair; ValueMapper fills the id with the request type and the body with
 * JSON.
 */
package unnamed;

public class WebMessagePayload {
    private final String id;
    private final String body;

    public WebMessagePayload(String id, String body) {
        this.id = id;
        this.body = body;
    }

    public String getId() {
        return id;
    }

    public String getBody() {
        return body;
    }
}
