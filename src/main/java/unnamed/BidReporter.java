/*
 * A single instance built on the application context sends bid requests through RequestBuilder2
 * and lets ProtoResponseListener2 and ExposureErrorListener route the answer or the error to the
 * callback. mapContent reads the fields of one protobuf message into a map by field number.
 */
package unnamed;

import android.content.Context;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** Asks the ad server for Kuaishou's bid with the SDK's bid token; the bid comes back as an {@link Audit}. */
public final class BidReporter {

    /**
     * Created when the class first loads, so AppHelper.getApplication must already return the
     * application by then.
     */
    public static final BidReporter instance = new BidReporter(AppHelper.getApplication());

    /** What the bidding requests are sent with. */
    public final Context params;

    private BidReporter(Context params) {
        this.params = params;
    }

    /** Sends the bid token of a code id to the ad server, the answer to the callback. */
    public void report(String token, String codeId, String cacheKey, String url, ResultCallback5 callback) {
        // Runs asynchronously; this method returns before any answer arrives.
        RequestBuilder2.create(params).setUrl(url).setMethod(1)
                .setResponseListener(new ProtoResponseListener2(this, callback))
                .setErrorListener(new ExposureErrorListener(callback)).build().executeAsync();
    }

    /** The fields of a nested message: text for the length-delimited ones, numbers for the others. */
    public Map<Integer, Object> mapContent(CodedInputStream input) throws IOException {
        Map<Integer, Object> fields = new HashMap<>();
        // Reads until the stream ends; a field number that appears twice keeps its last value.
        while (!input.isAtEnd()) {
            int tag = input.readTag();
            switch (WireFormat.getTagWireType(tag)) {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED:
                    // Length-delimited fields are all read as strings, embedded messages and raw
                    // bytes included.
                    fields.put(WireFormat.getTagFieldNumber(tag), input.readString());
                    break;
                case WireFormat.WIRETYPE_VARINT:
                    fields.put(WireFormat.getTagFieldNumber(tag), input.readInt64());
                    break;
                case WireFormat.WIRETYPE_FIXED64:
                    fields.put(WireFormat.getTagFieldNumber(tag), input.readDouble());
                    break;
                default:
                    // Fixed32 and group fields are skipped and left out of the map.
                    input.skipField(tag);
            }
        }
        return fields;
    }
}
