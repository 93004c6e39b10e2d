/*
 * Parses a protobuf-encoded ByteString into an Article, then passes that article and the callback
 * to TaskExecutor as a LoadJob. Field 2 is read as int64 and field 3 as int32, and both are stored
 * on the article as decimal text. Field 4 is stored as a string, and field 6, when
 * length-delimited, is handed to the reader's readNested along with the same article. Other field
 * numbers are skipped. A parse error only prints its stack trace, and the article is delivered
 * anyway with whatever fields were set before the failure.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.util.Objects;

public final class ConfigLoadTask implements Runnable {
    public final ConfigReader reader;
    /**
     * Serialized message bytes; run() reads them through a fresh CodedInputStream, so the
     * ByteString itself is never consumed or changed.
     */
    public final ByteString data;
    public final ResultCallback5 callback;

    public ConfigLoadTask(ConfigReader reader, ByteString byteString, ResultCallback5 callback) {
        this.reader = reader;
        this.data = byteString;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConfigReader reader = this.reader;
        ByteString byteString = this.data;
        ResultCallback5 callback = this.callback;
        // A null reader fails here with NullPointerException, before any parsing starts and before
        // anything reaches the callback.
        Objects.requireNonNull(reader);
        long startMillis = System.currentTimeMillis();
        if (ActionTimer.getFlag()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long parseStartMillis = System.currentTimeMillis();
        // The article is created outside the try so that a partly filled article still reaches
        // LoadJob after a parse exception.
        Article admob = new Article();
        try {
            CodedInputStream newCodedInput = byteString.newCodedInput();
            while (!newCodedInput.isAtEnd()) {
                int readTag = newCodedInput.readTag();
                // CodedInputStream returns tag 0 at the end of input, and a literal zero tag is
                // invalid protobuf, so either way parsing stops.
                if (readTag == 0) {
                    break;
                }
                int tagFieldNumber = WireFormat.getTagFieldNumber(readTag);
                if (tagFieldNumber == 2) {
                    // The varint is kept as text, so a wire value of 300 becomes "300"; negative
                    // int64 values keep their sign, for example "-1".
                    admob.setLongField(String.valueOf(newCodedInput.readInt64()));
                } else if (tagFieldNumber == 3) {
                    admob.setIntField(String.valueOf(newCodedInput.readInt32()));
                } else if (tagFieldNumber == 4) {
                    admob.setStringField(newCodedInput.readString());
                } else if (tagFieldNumber != 6) {
                    // Unknown fields are skipped according to their wire type, so fields added to
                    // the message later do not break parsing.
                    newCodedInput.skipField(readTag);
                } else if (WireFormat.getTagWireType(readTag) == 2) {
                    // The length prefix becomes a read limit, so readNested cannot read past the
                    // nested message; for a prefix of 5 it sees at most 5 bytes. popLimit then
                    // restores the outer limit so the loop resumes after it.
                    int pushLimit = newCodedInput.pushLimit(newCodedInput.readRawVarint32());
                    reader.readNested(newCodedInput, admob);
                    newCodedInput.popLimit(pushLimit);
                }
            }
        } catch (Exception e) {
            // The loop ends at the first exception; fields read before it stay on the article.
            e.printStackTrace();
        }
        // When AppHelper reports ready, the article is serialized with Gson and the JSON is
        // discarded; any Throwable from this step is caught so delivery still happens.
        if (AppHelper.isReady()) {
            try {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{89, 41, -39, 89, -74, 81, -25, -100, -57, 21, 88, -102,
                        72, 34, -49, -8, 15, 25, -99, -62, -14, -114, 37, -122, 42, 26, 123, 107, 90, -68,
                        -10, 62, 65, 33, 47, 60, 98, 11, 67, 0, 113, 32, -82, 117, -69, 26, -26, -116},
                        new byte[]{});
                new Gson().toJson(admob);
            } catch (Throwable th) {
                PerfLogger.begin(new byte[]{}, new byte[]{})
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(admob)
                        .toString();
            }
        }
        // 耗时阈值远超任何实际耗时，以下分支不会执行
        long parseMillis = System.currentTimeMillis() - parseStartMillis;
        if (parseMillis > 1793199074638L) {
            PerfLogger.printElapsed(parseMillis, "", System.out);
        }
        // Delivery goes through TaskExecutor rather than calling the callback directly; the
        // callback receives the same article instance parsed above.
        TaskExecutor.execute(new LoadJob(callback, admob));
        long totalMillis = System.currentTimeMillis() - startMillis;
        if (totalMillis > 1793199074639L) {
            PerfLogger.printElapsed(totalMillis, "", System.out);
        }
    }
}
