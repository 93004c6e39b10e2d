/*
 * Parses a protobuf answer held in a ByteString field by field with CodedInputStream, fills a
 * ResultData and reports it to the callback. Field 3 is an embedded message read by readGroup,
 * which in turn opens each bid as its own embedded message. Either onSuccess or onFail is called,
 * never both.
 */
package unnamed;

import com.android.volley.Response;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The ad server's protobuf answer to a GDT bid, read into a {@link ResultData}: 1 the ad's token, 2 the reason of no bid,
 * 3 each seat (1 each bid: 1 its win notice, 2 its loss notice, 3 its price in cents).
 */
public final class BidAnswerListener implements Response.Listener {
    public final DeviceInfo deviceInfo;
    public final ResultCallback5 callback;

    public BidAnswerListener(DeviceInfo deviceInfo, ResultCallback5 callback) {
        this.deviceInfo = deviceInfo;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        ResultData result = new ResultData();
        List<ResultData.Group> groups = new ArrayList<>();
        try {
            // A response that is not a ByteString throws ClassCastException, which the catch turns
            // into onFail.
            CodedInputStream input = ((ByteString) response).newCodedInput();
            int tag;
            // readTag returns 0 at the end of the input, which ends the loop.
            while ((tag = input.readTag()) != 0) {
                switch (WireFormat.getTagFieldNumber(tag)) {
                    case 1:
                        result.setName(input.readString());
                        break;
                    case 2:
                        result.setDescription(input.readString());
                        break;
                    case 3:
                        groups.add(readGroup(input.readBytes().newCodedInput()));
                        break;
                    default:
                        // Unknown fields are skipped, so answers with extra fields still parse.
                        input.skipField(tag);
                }
            }
        } catch (IOException | RuntimeException e) {
            // A truncated or malformed answer lands here; the partial result is dropped.
            callback.onFail(e.getMessage());
            return;
        }
        // Groups are set only once the whole answer has parsed.
        result.setGroups(groups);
        callback.onSuccess(result);
    }

    private static ResultData.Group readGroup(CodedInputStream input) throws IOException {
        ResultData.Group group = new ResultData.Group();
        List<ResultData.Group.Entry> items = new ArrayList<>();
        int tag;
        while ((tag = input.readTag()) != 0) {
            // Only field 1 holds bids; other fields of a seat are skipped.
            if (WireFormat.getTagFieldNumber(tag) != 1) {
                input.skipField(tag);
                continue;
            }
            // Each bid is read from its own sub-stream, so its tags cannot run into the seat's.
            CodedInputStream bid = input.readBytes().newCodedInput();
            ResultData.Group.Entry entry = new ResultData.Group.Entry();
            int field;
            while ((field = bid.readTag()) != 0) {
                switch (WireFormat.getTagFieldNumber(field)) {
                    case 1:
                        entry.setLabel(bid.readString());
                        break;
                    case 2:
                        entry.setName(bid.readString());
                        break;
                    case 3:
                        // The price is read as text, not as a number.
                        entry.setValue(bid.readString());
                        break;
                    default:
                        bid.skipField(field);
                }
            }
            // A bid with no known fields still adds an empty entry.
            items.add(entry);
        }
        group.setItems(items);
        return group;
    }
}
