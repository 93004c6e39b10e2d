/*
 * Carries the status code, fixed at construction, plus a message, error code and body set
 * afterwards.
 */
package unnamed;

/** The answer that HttpFetchTask read: its status, message and body. */
public class HttpResponse {
    public final int statusCode;
    public String message;
    public int errorCode;
    public byte[] body;

    public HttpResponse(int statusCode) {
        this.statusCode = statusCode;
    }
}
