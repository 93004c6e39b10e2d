/*
 * A bare holder with one public, mutable HttpRequest field.
 */
package unnamed;

/** What HttpFetchTask sends. */
public class RequestParams2 {
    public HttpRequest request;
}
