/*
 * A Volley error listener tied to a KsBidLoader. On failure it only decodes two empty arrays and
 * discards the result, so neither the error nor owner is read.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The report of a lost Kuaishou bid did not reach the ad server. */
public final class ShowErrorHandler implements Response.ErrorListener {

    public final KsBidLoader owner;

    public ShowErrorHandler(KsBidLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
