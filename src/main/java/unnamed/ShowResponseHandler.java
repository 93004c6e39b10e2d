/*
 * A Volley success listener tied to a KsBidLoader. It ignores the response and owner, and only
 * decodes two empty arrays, discarding the result.
 */
package unnamed;

import com.android.volley.Response;

/** The ad server took the report of a lost Kuaishou bid. */
public final class ShowResponseHandler implements Response.Listener {

    public final KsBidLoader owner;

    public ShowResponseHandler(KsBidLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
