/*
 * Parses a protobuf-encoded ByteString response into an Audit and hands it to the success
 * callback. Field 1 is read as the name, and a length-delimited field 2 is decoded by the
 * decoder's mapContent. Any other field is skipped. A parse exception is printed, and the partly
 * filled Audit is still delivered. Parse time and total time, including the callback, are printed
 * only when they exceed a fixed threshold.
 */
package unnamed;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.util.Objects;

public final class ProtoResponseListener2 implements Response.Listener {
    public final BidReporter decoder;
    public final ResultCallback5 successCallback;

    @Override
    public final void onResponse(Object response) {
        BidReporter splitter = this.decoder;
        ResultCallback5 callback = this.successCallback;
        ByteString bytes = (ByteString) response;
        // This fails with NullPointerException before any bytes are read if the decoder is null.
        Objects.requireNonNull(splitter);
        long totalStart = System.currentTimeMillis();
        long parseStart = System.currentTimeMillis();
        Audit audit = new Audit();
        try {
            CodedInputStream input = bytes.newCodedInput();
            while (!input.isAtEnd()) {
                int tag = input.readTag();
                // readTag returns 0 at the end of input, which stops the loop.
                if (tag == 0) {
                    break;
                }

                // Field 1 holds the name, field 2 a length-delimited nested message.
                switch (WireFormat.getTagFieldNumber(tag)) {
                    case 1: {
                        audit.setName(input.readString());
                        break;
                    }
                    case 2: {
                        if (WireFormat.getTagWireType(tag) == 2) {
                            int length = input.readRawVarint32();
                            // The limit confines mapContent to the nested message's bytes, so it
                            // cannot consume the fields that follow. popLimit then restores the
                            // outer limit.
                            int oldLimit = input.pushLimit(length);
                            audit.setInfotype(splitter.mapContent(input));
                            input.popLimit(oldLimit);
                        }
                        break;
                    }
                    default: {
                        input.skipField(tag);
                    }
                }
            }
        } catch (Exception e) {
            // Whatever fields were set before the failure are kept.
            e.printStackTrace();
        }

        if (AppHelper.isReady()) {
            try {
                StringCodec.decode(new byte[]{}, new byte[]{});
                StringCodec.decode(new byte[]{},
                        new byte[]{});
                new Gson().toJson(audit);
            } catch (Throwable e) {
                TimingLogger.builderOf(new byte[]{}, new byte[]{})
                        .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(audit).toString();
            }
        }

        long parseTime = System.currentTimeMillis() - parseStart;
        if (parseTime > 1793199079267L) {
            TimingLogger.printElapsed(parseTime, "", System.out);
        }
        // This runs whether or not parsing succeeded.
        callback.onSuccess(audit);
        long totalTime = System.currentTimeMillis() - totalStart;
        if (totalTime > 1793199079267L) {
            TimingLogger.printElapsed(totalTime, "", System.out);
        }
    }

    public ProtoResponseListener2(BidReporter decoder, ResultCallback5 successCallback) {
        this.decoder = decoder;
        this.successCallback = successCallback;
    }
}
