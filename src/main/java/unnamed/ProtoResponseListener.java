/*
 * Takes a response that must be a protobuf ByteString, reads each tagged field into a new Article,
 * and hands that Article to the callback. It times both the parsing and the whole call. Parse
 * errors are printed, and the partly filled Article is still delivered.
 */
package unnamed;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Parses a protobuf response into an {@link Article} and passes it to the callback.
 */
public final class ProtoResponseListener implements Response.Listener {

	public final BidReporter target;
	public final ResultCallback5 listener;

	@Override
	public final void onResponse(Object response) {
		BidReporter t = target;
		ResultCallback5 l = listener;
		ByteString r = (ByteString) response;
		// Throws a NullPointerException before any parsing if the target is null.
		Objects.requireNonNull(t);
		long startTime = System.currentTimeMillis();
		if (ActionTimer.getFlag()) {
			StringDecoder.decode(new byte[]{}, new byte[]{});
			StringDecoder.decode(new byte[]{}, new byte[]{});
		}
		long convertStartTime = System.currentTimeMillis();
		Article article = new Article();
		try {
			CodedInputStream cis = r.newCodedInput();
			// Stops at end of input or at a zero tag. Field 6 with the length-delimited wire type
			// arrives as tag 50, which maps to case 6.
			while (!cis.isAtEnd()) {
				int tag = cis.readTag();
				if (tag == 0) {
					break;
				}
				switch (WireFormat.getTagFieldNumber(tag)) {
					case 1:
						// Numeric fields 1, 2 and 4 are stored as decimal text, so an int64 of 42
						// becomes the title "42".
						article.setTitle(String.valueOf(cis.readInt64()));
						break;
					case 2:
						article.setUrl(String.valueOf(cis.readInt32()));
						break;
					case 3:
						article.setSummary(cis.readString());
						break;
					case 4:
						article.setName(String.valueOf(cis.readDouble()));
						break;
					case 5:
						article.setAuthor(cis.readString());
						break;
					case 6:
						// Repeated fields 6 and 7 create their list on first use, and each
						// occurrence appends one string.
						if (article.getTags() == null) {
							article.setTags(new ArrayList<>());
						}
						article.getTags().add(cis.readString());
						break;
					case 7:
						if (article.getItems() == null) {
							article.setItems(new ArrayList<>());
						}
						article.getItems().add(cis.readString());
						break;
					default:
						// Unknown field numbers are skipped so that later fields still parse.
						cis.skipField(tag);
						break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (AppHelper.isReady()) {
			try {
				StringDecoder.decode(new byte[]{}, new byte[]{});
				StringDecoder.decode(new byte[]{
						-3, -2, 69, -97, 56, -31, 63, -57,
						-2, 36, 110, -93, 62, -30, 54, -48,
						-45, -91, -20, -67, 42, 112, 76, 11,
						-69, -111, -43, 10, -20, 13, 62, 115,
						87, -36, 32, 27, 20, -8, 3, 63,
						-73, -11, -43, 122, 67, 19, -50, -107
				}, new byte[]{});
				new Gson().toJson(article);
			} catch (Throwable th) {
				TimingLogger.createBuilder(
						new byte[]{},
						new byte[]{}
				).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(article).toString();
			}
		}
		long convertElapsedTime = System.currentTimeMillis() - convertStartTime;
		// Logs only when the elapsed milliseconds exceed this constant.
		if (convertElapsedTime > 1793199074638L) {
			TimingLogger.logElapsed(convertElapsedTime, "", System.out);
		}
		l.onSuccess(article);
		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1793199074639L) {
			TimingLogger.logElapsed(elapsedTime, "", System.out);
		}
	}

	public ProtoResponseListener(BidReporter t, ResultCallback5 l) {
		target = t;
		listener = l;
	}
}
