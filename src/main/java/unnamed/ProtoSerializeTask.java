/*
 * Encodes the request arguments as a protobuf message and sends it: run creates a builder from the
 * reader's settings, marks it ready, writes an outer message whose field 5 embeds an inner
 * message, sets the bytes as payload, then sets header and version, sends with a ResultWrapper
 * holding the reader and callback, and attaches a ResultSetter for the same callback.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

//* 把请求参数序列化成 protobuf 载荷, 并交给请求构建器
public final class ProtoSerializeTask implements Runnable
{
    public final ConfigReader request;
    public final String tag;
    public final String body;
    public final String extra;
    public final String userId;
    public final long sequence;
    public final ResultCallback5 callback;

    public ProtoSerializeTask(
        ConfigReader reader,
        String tagValue,
        String bodyValue,
        String extraValue,
        String userIdValue,
        long sequenceValue,
        ResultCallback5 resultCallback)
    {
        request = reader;
        tag = tagValue;
        body = bodyValue;
        extra = extraValue;
        userId = userIdValue;
        sequence = sequenceValue;
        callback = resultCallback;
    }

    @Override
    public final void run()
    {
        ConfigReader reader = request;
        String tagValue = tag;
        String bodyValue = body;
        String extraValue = extra;
        String userIdValue = userId;
        long sequenceValue = sequence;
        ResultCallback5 resultCallback = callback;
        Objects.requireNonNull(reader);
        long startTime = System.currentTimeMillis();
        long buildStart = System.currentTimeMillis();
        // The reader is cast to BaseReporter to reach its settings, so any other ConfigReader
        // throws ClassCastException here.
        RequestBuilder2.WeightedLabel builder = RequestBuilder2.create(((BaseReporter) reader).settings);
        long readyStart = System.currentTimeMillis();
        builder.ready = true;
        long readyElapsed = System.currentTimeMillis() - readyStart;
        if (readyElapsed > 1793199086743L) {
            TimingLogger.logElapsed(readyElapsed, "", System.out);
        }
        long serializeStart = System.currentTimeMillis();
        ByteString payload;
        try
        {
            // The outer fields are written in the order 1, 3, 4, 5, 6, and an optional field is
            // left out instead of being written with no value.
            ByteArrayOutputStream outerStream = new ByteArrayOutputStream();
            CodedOutputStream outerOutput = CodedOutputStream.newInstance(outerStream);
            String supported = EventDispatcher.getSupported();
            outerOutput.writeString(1, AdLoadHelper.nullToEmpty(supported));
            outerOutput.writeString(3, StringDecoder.decode(new byte[] {}, new byte[] {}));
            // A null user id omits field 4 from the message.
            if (userIdValue != null) {
                outerOutput.writeString(4, AdLoadHelper.nullToEmpty(userIdValue));
            }
            // The inner message gets its own buffer so its finished bytes can be embedded as the
            // length-delimited field 5 of the outer message.
            ByteArrayOutputStream innerStream = new ByteArrayOutputStream();
            CodedOutputStream innerOutput = CodedOutputStream.newInstance(innerStream);
            // Inner field 1 joins decoded text, the config id, more decoded text, the body, a
            // separator decoded with separatorKey and the extra value; StringBuilder appends a
            // null body or extra as the text null.
            StringBuilder pathBuilder = new StringBuilder()
                    .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                    .append(AppHelper.getConfigId())
                    .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                    .append(bodyValue);
            byte[] separatorKey = new byte[2];
            separatorKey[0] = 47;
            separatorKey[1] = -25;
            innerOutput.writeString(1,
                    pathBuilder.append(StringDecoder.decode(new byte[] {}, separatorKey)).append(extraValue)
                    .toString());
            // A sequence of zero or below is not written, so sequence 0 leaves only field 1 in the
            // inner message.
            if (sequenceValue > 0L) {
                innerOutput.writeUInt64(2, sequenceValue);
            }
            // CodedOutputStream buffers its output, so it must be flushed before toByteArray or
            // the copied array can miss bytes.
            innerOutput.flush();
            outerOutput.writeByteArray(5, innerStream.toByteArray());
            if (tagValue != null) {
                outerOutput.writeString(6, AdLoadHelper.nullToEmpty(tagValue));
            }
            outerOutput.flush();
            payload = ByteString.copyFrom(outerStream.toByteArray());
        }
        catch (Exception e)
        {
            // Any encoding failure is printed and replaced by an empty payload, so the request is
            // still built and sent.
            e.printStackTrace();
            payload = ByteString.EMPTY;
        }
        long serializeElapsed = System.currentTimeMillis() - serializeStart;
        if (serializeElapsed > 1793199074638L) {
            TimingLogger.logElapsed(serializeElapsed, "", System.out);
        }
        builder.setPayload(payload);
        ((ReportClient) builder).setHeader(StringDecoder.decode(new byte[] {}, new byte[] {}));
        ((ReportClient) builder).setVersion(1);
        ((ReportClient) builder).send(new ResultWrapper(reader, resultCallback));
        ((ReportClient) builder).attach(new ResultSetter(resultCallback));
        long buildElapsed = TimingLogger.elapsedBetween((RequestBuilder2) builder.getRequest(), buildStart);
        if (buildElapsed > 1793199074638L) {
            TimingLogger.logElapsed(buildElapsed, "", System.out);
        }
        long totalElapsed = System.currentTimeMillis() - startTime;
        if (totalElapsed > 1793199074639L) {
            TimingLogger.logElapsed(totalElapsed, "", System.out);
        }
    }
}
