/*
 * Reads a protobuf-encoded reply tag by tag, keeps the string in field 1 as the name of a new
 * Article, skips every other field, and then hands the Article to the callback.
 */
package unnamed;

import com.android.volley.Response;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

/** The ad server's answer to a Pangle bid: field 1 is the bid's id, handed on as an {@link Article}. */
public final class LoadResponseListener implements Response.Listener {

    public final BidReporter reader;
    public final ResultCallback5 callback;

    public LoadResponseListener(BidReporter reader, ResultCallback5 callback) {
        this.reader = reader;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        Article bid = new Article();
        try {
            CodedInputStream input = ((ByteString) response).newCodedInput();
            while (!input.isAtEnd()) {
                int tag = input.readTag();
                if (WireFormat.getTagFieldNumber(tag) == 1) {
                    // If field 1 occurs more than once the last value wins; if it never occurs
                    // setName is not called, and the Article still goes to onSuccess.
                    bid.setName(input.readString());
                } else {
                    input.skipField(tag);
                }
            }
        } catch (IOException e) {
            // A truncated or malformed stream ends here with the parser's message, and onSuccess
            // is not called.
            callback.onFail(e.getMessage());
            return;
        }
        callback.onSuccess(bid);
    }
}
