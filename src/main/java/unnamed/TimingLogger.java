package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.animation.Animation;

import java.io.PrintStream;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;

/**
 * The outlined helper routines that the code calls under many names. Each name does what its call
 * shape says: loggers print, builders append, puts store and step, probes ask Resources. The
 * decoded parts come from {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class TimingLogger {

    private static final String TAG = "TimingLogger";

    private TimingLogger() {
    }

    // Elapsed time: the loggers print to the stream that they are given.

    public static void checkAndLogSlowOperation(long elapsed, String label, PrintStream out) {
        writeElapsed(elapsed, label, out);
    }

    public static long checkElapsed(byte[] data, byte[] key, long start) {
        return System.currentTimeMillis() - start;
    }

    public static long computeElapsed(byte[] data, byte[] key, long start) {
        return System.currentTimeMillis() - start;
    }

    public static void dump(long elapsed, String label, PrintStream out) {
        writeElapsed(elapsed, label, out);
    }

    public static long elapsed(byte[] data, byte[] key, long start) {
        return System.currentTimeMillis() - start;
    }

    public static long elapsedBetween(Object subject, long start) {
        return System.currentTimeMillis() - start;
    }

    public static long elapsedFrom(Object subject, long start) {
        return System.currentTimeMillis() - start;
    }

    public static long elapsedSince(byte[] data, byte[] key, long start) {
        return System.currentTimeMillis() - start;
    }

    public static long enqueue(Object subject, long start) {
        return System.currentTimeMillis() - start;
    }

    public static void log(long elapsed, String label, PrintStream out) {
        writeElapsed(elapsed, label, out);
    }

    public static void logCurrentTimeMarker(long elapsed, String label, PrintStream out) {
        writeElapsed(elapsed, label, out);
    }

    public static void logDuration(long elapsed, String label, PrintStream out) {
        writeElapsed(elapsed, label, out);
    }

    public static void logElapsed(long elapsed, String label, PrintStream out) {
        writeElapsed(elapsed, label, out);
    }

    public static void logEvent(long elapsed, String label, PrintStream out) {
        writeElapsed(elapsed, label, out);
    }

    public static void logIfSlow(long elapsed, String label, PrintStream out) {
        writeElapsed(elapsed, label, out);
    }

    public static long logTime(Object subject, long start) {
        return System.currentTimeMillis() - start;
    }

    public static void logTime(long elapsed, String label, PrintStream out) {
        writeElapsed(elapsed, label, out);
    }

    public static void logTiming(long elapsed, String label, PrintStream out) {
        writeElapsed(elapsed, label, out);
    }

    public static void logger(long elapsed, String label, PrintStream out) {
        writeElapsed(elapsed, label, out);
    }

    public static void print(long elapsed, String label, PrintStream out) {
        writeElapsed(elapsed, label, out);
    }

    public static void printElapsed(long elapsed, String label, PrintStream out) {
        writeElapsed(elapsed, label, out);
    }

    public static void report(long elapsed, String label, PrintStream out) {
        writeElapsed(elapsed, label, out);
    }

    // Hidden strings, handed back as given, and builders that start with them.

    public static StringBuilder buildKey(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder builder(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder builderOf(byte[] data, byte[] key) {
        return new StringBuilder(StringDecoder.decode(data, key));
    }

    public static StringBuilder builderOf(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder builderWith(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder builderWithPrefix(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder codeBuilder(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder createBuilder(byte[] data, byte[] key) {
        return new StringBuilder(StringDecoder.decode(data, key));
    }

    public static StringBuilder createBuilder(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder createNameBuilder(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder decodeBuilder(byte[] data, byte[] key) {
        return new StringBuilder(StringDecoder.decode(data, key));
    }

    public static StringBuilder decodeToBuilder(byte[] data, byte[] key) {
        return new StringBuilder(StringDecoder.decode(data, key));
    }

    public static StringBuilder errorBuilder(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder formatErrorCode(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder newBuilder(byte[] data, byte[] key) {
        return new StringBuilder(StringDecoder.decode(data, key));
    }

    public static StringBuilder newBuilder(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder newBuilderFrom(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder newPathBuilder(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder start(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder startBuilder(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder startName(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder startResourceName(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder stringBuilderOf(Object value) {
        return new StringBuilder().append(value);
    }

    // Builders: append the parts, and hand back the text where the callers read it.

    public static String append(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendAll(StringBuilder builder, Object first, Object second, Object third) {
        return builder.append(first).append(second).append(third).toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object first, Object second) {
        return builder.append(first).append(second).toString();
    }

    public static String appendAndBuild(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendAndFinish(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendChunk(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String appendDecoded(byte[] data, byte[] key, StringBuilder builder) {
        return builder.append(StringDecoder.decode(data, key)).toString();
    }

    public static String appendDecoded(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendDecodedAndBuild(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendDecodedPart(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendDecodedToString(byte[] data, byte[] key, StringBuilder builder) {
        return builder.append(StringDecoder.decode(data, key)).toString();
    }

    public static String appendEncoded(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendEncodedToString(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendEntry(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendEntryAndBuild(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendEntryAndFinish(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendEntryName(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendField(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendFinal(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendFinalSegment(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static StringBuilder appendIndexed(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index);
    }

    public static String appendKey(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String appendKey(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendLabel(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendLast(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendLastPart(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendLastSegment(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendMessage(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendName(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendNameAndFinish(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendOption(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendPart(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendPartAndBuild(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendPartAndFinish(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendPartAndGet(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendPathSegment(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendResourceEntry(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendResourceType(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendSection(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendSegment(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendSegmentAndBuild(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendSeparated(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendSeparatedAndBuild(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendText(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendTextAndBuild(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendToken(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String appendType(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendTypeName(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendWithSeparator(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String bucketKey(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String buildBucketKey(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String buildCalendarKey(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String buildDeviceKey(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String buildEntry(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String buildEntry(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String buildEntryKey(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String buildEventKey(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static StringBuilder buildFeedbackKey(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index);
    }

    public static String buildFragment(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String buildHistoryKey(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String buildImportKey(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String buildIndexedKey(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String buildKey(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String buildKey(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String buildMessage(StringBuilder builder, Object first, Object second, Object third) {
        return builder.append(first).append(second).append(third).toString();
    }

    public static String buildMessage(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String buildName(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String buildPath(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String buildResourcePath(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String buildRoundKey(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String buildRouteKey(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String buildScheduleKey(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static StringBuilder buildSegment(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index);
    }

    public static String buildSegment(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String buildSessionKey(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String buildSlice(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String buildString(StringBuilder builder, Object first, Object second, Object third) {
        return builder.append(first).append(second).append(third).toString();
    }

    public static String buildString(byte[] data, byte[] key, StringBuilder builder) {
        return builder.append(StringDecoder.decode(data, key)).toString();
    }

    public static String buildTag(byte[] data, byte[] key, StringBuilder builder) {
        return builder.append(StringDecoder.decode(data, key)).toString();
    }

    public static String buildTelemetryKey(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String buildToken(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String buildTokenKey(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String buildVoucherKey(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String captureTo(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String cleanString(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String collect(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String collectEntries(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String completeLink(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String composeKey(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String composeMessage(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String computeKey(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String concat(StringBuilder builder, Object first, Object second) {
        return builder.append(first).append(second).toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String decodeAndAppend(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String deriveKey(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String extractKey(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String extractToken(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String fill(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String fillKey(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String finish(byte[] data, byte[] key, StringBuilder builder) {
        return builder.append(StringDecoder.decode(data, key)).toString();
    }

    public static String finish(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String finishBuilder(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String finishEntry(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String finishMessage(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String finishName(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String finishPart(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String finishPath(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String finishSegment(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String finishSegments(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String finishSeparated(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String finishWithSegment(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String finishWithSeparator(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String format(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String indexKey(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String indexedKey(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String join(StringBuilder builder, Object first, Object second) {
        return builder.append(first).append(second).toString();
    }

    public static String joinDecoded(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String mixKey(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String parseEntry(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String parseSegment(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String parseToken(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String prepare(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String prepareEntry(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String prepareKey(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String prepareScan(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String readToken(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String record(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return appendDecodedThen(data, key, builder, value);
    }

    public static String renderLabel(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String scan(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String scanChunk(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static StringBuilder scanToken(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index);
    }

    public static String sliceKey(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String slotKey(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String splitEntry(Object text, StringBuilder builder, int index) {
        return builder.append(text).append(index).toString();
    }

    public static String toKey(byte[] data, byte[] key, StringBuilder builder) {
        return builder.append(StringDecoder.decode(data, key)).toString();
    }

    public static String wrap(StringBuilder builder, Object first, Object second) {
        return builder.append(first).append(second).toString();
    }

    // Resources: names and strings appended, and probes of whether an id resolves.

    public static void addEntry(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static String append(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String appendAttribute(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String appendContext(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String appendContextEntry(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String appendContextInfo(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String appendContextName(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getResources().getResourceEntryName(id)).toString();
    }

    public static String appendContextResource(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String appendContextResourceAndBuild(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String appendContextString(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String appendContextValue(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static void appendEntries(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static void appendEntry(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static void appendEntryName(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static String appendLabel(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static void appendResource(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static String appendResourceAndBuild(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static void appendResourceDetail(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static void appendResourceDetails(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static void appendResourceEntries(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static void appendResourceEntry(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static void appendResourceId(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static void appendResourceInfo(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static void appendResourceName(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static void appendResourceNames(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static String appendResourceNamesAndBuild(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getResources().getResourceEntryName(id)).toString();
    }

    public static void appendResourcePart(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static String appendResourceString(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static void appendResourceType(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceTypeName(id));
    }

    public static void appendResourceTypeName(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceTypeName(id));
    }

    public static void appendResourceValue(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static String appendString(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String appendStringAndBuild(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String appendStringAndFinish(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String appendStringResource(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String appendStringResourceAndBuild(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String appendStringValue(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static void applyCartEntry(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void applyCatalogEntry(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void applyConfig(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void applyEntry(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void applyEstimate(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void applyMappedResource(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void applyMapping(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void applyPreference(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void applyPreset(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void applyPublish(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void applyResource(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void applyResourceEntry(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void applyResourceMap(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void applyStatus(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void applyValue(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void attach(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void bindResource(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static String buildResourceDescription(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String buildResourceLabel(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String buildResourceName(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getResources().getResourceEntryName(id)).toString();
    }

    public static String buildResourceString(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String buildWithResource(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String buildWithString(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static boolean checkResource(Context context, int id) {
        return hasResourceId(context, id);
    }

    public static boolean containsResource(Context context, int id) {
        return hasResourceId(context, id);
    }

    public static String describeContext(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String describeResource(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String describeResources(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static void fillEntry(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void fillWorkspace(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static String finish(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String finishDescription(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String finishEntryName(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getResources().getResourceEntryName(id)).toString();
    }

    public static String finishFilter(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String finishName(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getResources().getResourceEntryName(id)).toString();
    }

    public static String finishReport(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String finishResource(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String finishResourceName(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getResources().getResourceEntryName(id)).toString();
    }

    public static String finishResourceReport(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String finishWith(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String finishWithContext(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String finishWithString(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static void handleResourceEntry(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static boolean hasAttribute(Context context, int id) {
        return hasResourceId(context, id);
    }

    public static boolean hasFlag(Context context, int id) {
        return hasResourceId(context, id);
    }

    public static boolean hasResource(Context context, int id) {
        return hasResourceId(context, id);
    }

    public static void inscribe(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static boolean isEnabled(Context context, int id) {
        return hasResourceId(context, id);
    }

    public static boolean isFeatureEnabled(Context context, int id) {
        return hasResourceId(context, id);
    }

    public static boolean isMissing(Context context, int id) {
        return !hasResourceId(context, id);
    }

    public static boolean isPresent(Context context, int id) {
        return hasResourceId(context, id);
    }

    public static boolean isResourceAbsent(Context context, int id) {
        return !hasResourceId(context, id);
    }

    public static boolean isResourceAvailable(Context context, int id) {
        return hasResourceId(context, id);
    }

    public static boolean isResourceEmpty(Context context, int id) {
        return !hasResourceId(context, id);
    }

    public static boolean isResourceMissing(Context context, int id) {
        return !hasResourceId(context, id);
    }

    public static boolean isResourcePresent(Context context, int id) {
        return hasResourceId(context, id);
    }

    public static boolean isResourceSet(Context context, int id) {
        return hasResourceId(context, id);
    }

    public static boolean lacks(Context context, int id) {
        return !hasResourceId(context, id);
    }

    public static void loadText(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void log(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void logEntry(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void logResources(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static String logTitle(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String lookupString(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static boolean missingResource(Context context, int id) {
        return !hasResourceId(context, id);
    }

    public static void notifyEntry(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static boolean probeResource(Context context, int id) {
        return hasResourceId(context, id);
    }

    public static void putEntry(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void putResolved(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void putResource(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void putResourceEntry(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void putResourceValue(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void record(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void recordEntry(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void register(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void registerAttribute(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void registerEntry(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void registerMedia(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void registerResource(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void registerValue(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static String relay(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static void resolveInto(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void resolveMappedResource(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static String resolveName(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getResources().getResourceEntryName(id)).toString();
    }

    public static String resolveResource(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static void resolveResourceEntry(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static String resolveResourceName(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getResources().getResourceEntryName(id)).toString();
    }

    public static String resolveString(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String resolveTail(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String resolveText(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static boolean resourceExists(Context context, int id) {
        return hasResourceId(context, id);
    }

    public static void showHint(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void stableProbe(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void store(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void storeEntry(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void storeLabel(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void storeResource(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void storeResourceValue(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void storeValue(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    public static void updateEntry(Number id, Context context, Map<String, Integer> map, String key) {
        putEntryNameLength(id, context, map, key);
    }

    // Indexed puts: store the entry and return the next index.

    public static int accumulate(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int accumulateEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int accumulateStep(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int addAndStore(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int addCount(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceBinding(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceCounter(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceCursor(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceEntries(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceFold(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceGroup(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceImport(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceIndex(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceLoop(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceMap(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceParse(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceRoute(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceSession(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceStep(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceTally(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int appendEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int applyEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int collectEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int collectTokens(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int countAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int countBucket(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int countKey(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int countKeyAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int countToken(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int countTokenAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int fillAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int fillHistory(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int fillPartition(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int fillSegment(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int foldStep(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int iterateEntries(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int loopStep(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int mergeAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int mergeStep(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int mutateCounts(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int nextIndex(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int processBatch(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int processChunk(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int processEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putAndStep(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putBucket(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putBucketAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putCalendarEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putChunkAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putCountAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putDeviceEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putEntryAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putEntryAndStep(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putEventEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putFeedbackEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putHashedAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putIndexed(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putIndexedEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putKeyAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putKeyAndStep(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putRoundEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putScaledEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putScheduleEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putScoreAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putSegment(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putSlice(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putSlot(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putTelemetryEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putToken(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putTokenAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putTokenEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putVoucherEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int recordSegment(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int recordToken(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int recordTokenAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int scanStep(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int step(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int stepAndRecord(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int stepCollect(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int stepEntries(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int stepEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int stepIndex(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int stepIteration(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int stepLoop(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int stepTally(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int storeAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int storeEventKey(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int storeFragment(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int storeOption(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int storeTokenAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int tally(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int tallyAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int updateBucket(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int updateCount(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int updateIndex(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int updateProfile(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    // Squared deviation: add the square of the distance from the mean.

    public static double accumulate(double value, double mean, double sum) {
        return addSquare(value, mean, sum);
    }

    public static double accumulateDeviation(double value, double mean, double sum) {
        return addSquare(value, mean, sum);
    }

    public static double accumulateSquare(double value, double mean, double sum) {
        return addSquare(value, mean, sum);
    }

    public static double accumulateSquaredDelta(double value, double mean, double sum) {
        return addSquare(value, mean, sum);
    }

    public static double accumulateSquaredDeviation(double value, double mean, double sum) {
        return addSquare(value, mean, sum);
    }

    public static double accumulateSquaredDiff(double value, double mean, double sum) {
        return addSquare(value, mean, sum);
    }

    public static double accumulateSquares(double value, double mean, double sum) {
        return addSquare(value, mean, sum);
    }

    public static double accumulateVariance(double value, double mean, double sum) {
        return addSquare(value, mean, sum);
    }

    public static double addSquaredDeviation(double value, double mean, double sum) {
        return addSquare(value, mean, sum);
    }

    public static double computeSquaredDiff(double value, double mean, double sum) {
        return addSquare(value, mean, sum);
    }

    public static double decode(double value, double mean, double sum) {
        return addSquare(value, mean, sum);
    }

    public static double deviate(double value, double mean, double sum) {
        return addSquare(value, mean, sum);
    }

    public static double squaredDeviation(double value, double mean, double sum) {
        return addSquare(value, mean, sum);
    }

    public static double squaredDeviationSum(double value, double mean, double sum) {
        return addSquare(value, mean, sum);
    }

    public static double squaredDiff(double value, double mean, double sum) {
        return addSquare(value, mean, sum);
    }

    public static double squaredDiffSum(double value, double mean, double sum) {
        return addSquare(value, mean, sum);
    }

    public static double sumSquaredDiff(double value, double mean, double sum) {
        return addSquare(value, mean, sum);
    }

    // Hashes: put the text into the bundle and hash it; interpolator hashes.

    public static int animationFlags(Animation animation) {
        return animation.getInterpolator().hashCode();
    }

    public static int animationHash(Animation animation) {
        return animation.getInterpolator().hashCode();
    }

    public static int animationKey(Animation animation) {
        return animation.getInterpolator().hashCode();
    }

    public static int applyToBundle(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int axis(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int bundleChecksum(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int bundleHash(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int bundleStringHash(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int bundleValueHash(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int checksumWithBundle(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int combineHash(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int computeBundleCode(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int computeBundleHash(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int computeBundleValue(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int computeHash(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int computeId(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int computeIdentity(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int computeInterpolatorHash(Animation animation) {
        return animation.getInterpolator().hashCode();
    }

    public static int computeKey(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int digestBundle(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int hashAnimation(Animation animation) {
        return animation.getInterpolator().hashCode();
    }

    public static int hashBundle(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int hashBundleEntry(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int hashBundleKey(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int hashBundleLabel(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int hashBundleString(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int hashBundleText(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int hashBundleValue(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int hashInterpolator(Animation animation) {
        return animation.getInterpolator().hashCode();
    }

    public static int hashInto(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int hashIntoBundle(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int hashLabel(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int hashString(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int hashStringIntoBundle(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int hashWithBundle(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int interpolatorCode(Animation animation) {
        return animation.getInterpolator().hashCode();
    }

    public static int interpolatorHash(Animation animation) {
        return animation.getInterpolator().hashCode();
    }

    public static int interpolatorId(Animation animation) {
        return animation.getInterpolator().hashCode();
    }

    public static int interpolatorKey(Animation animation) {
        return animation.getInterpolator().hashCode();
    }

    public static int interpolatorSeed(Animation animation) {
        return animation.getInterpolator().hashCode();
    }

    public static int interpolatorSignature(Animation animation) {
        return animation.getInterpolator().hashCode();
    }

    public static int interpolatorState(Animation animation) {
        return animation.getInterpolator().hashCode();
    }

    public static int inventoryCode(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int logTiming(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int lookupResourceId(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int measure(Animation animation) {
        return animation.getInterpolator().hashCode();
    }

    public static int measureAnimation(Animation animation) {
        return animation.getInterpolator().hashCode();
    }

    public static int mixBundle(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int mixBundleChecksum(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int mixBundleHash(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int mixBundleLabel(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int mixBundleString(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int mixBundleText(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int mixBundleValue(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int mixBundleWithString(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int mixHash(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int mixIntoBundle(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int mixResource(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int putAndHash(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int putHash(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int putHashedString(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int putLabel(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int putLabelAndHash(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int putLabelHash(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int putStringAndHash(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int putStringChecksum(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int putStringEntry(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int putStringHash(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int putStringKey(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int putStringSlot(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int putTextAndHash(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int putTextHash(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int readInterpolator(Animation animation) {
        return animation.getInterpolator().hashCode();
    }

    public static int readInterpolatorHash(Animation animation) {
        return animation.getInterpolator().hashCode();
    }

    public static int recordBundle(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int recordInt(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int recordTiming(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int resolveBundleKey(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int resolveBundleValue(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int resolveHash(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int resolveId(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int resolveKey(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int resolveTitle(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int resolveVoucherCode(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int storeAndHash(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int storeBundleValue(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    public static int storeStringHash(byte[] data, byte[] key, Bundle bundle, String text) {
        return hashStoredText(data, key, bundle, text);
    }

    // Intents and bridge events.

    public static void dispatch(byte[] data, byte[] key, Intent intent) {
        logIntentAction(data, key, intent);
    }

    public static void dispatchIntent(byte[] data, byte[] key, Intent intent) {
        logIntentAction(data, key, intent);
    }

    public static void fillParams(int code, SparseArray<Object> params, int codeKey, int typeKey, Class<?> type) {
        putEvent(code, params, codeKey, typeKey, type);
    }

    public static void handleIntent(byte[] data, byte[] key, Intent intent) {
        logIntentAction(data, key, intent);
    }

    public static void logEvent(byte[] data, byte[] key, Intent intent) {
        logIntentAction(data, key, intent);
    }

    public static void logIntent(byte[] data, byte[] key, Intent intent) {
        logIntentAction(data, key, intent);
    }

    public static void putValue(int code, SparseArray<Object> params, int codeKey, int typeKey, Class<?> type) {
        putEvent(code, params, codeKey, typeKey, type);
    }

    public static void reportEvent(int code, SparseArray<Object> params, int codeKey, int typeKey, Class<?> type) {
        putEvent(code, params, codeKey, typeKey, type);
    }

    // Single shapes.

    public static String appendCount(AtomicInteger counter, StringBuilder builder) {
        return builder.append(counter.getAndIncrement()).toString();
    }

    public static String appendMessage(Throwable throwable, StringBuilder builder) {
        return builder.append(throwable.getMessage()).toString();
    }

    public static long elapsedFrom(ReadWriteLock lock, long start) {
        lock.writeLock().unlock();
        return System.currentTimeMillis() - start;
    }

    public static void log(String label, Map<String, Object> map) {
        Log.d(TAG, label + map);
    }

    public static String stripLastLine(String text, int endOffset, int start) {
        return text.substring(start, text.length() + endOffset);
    }

    // The family bodies.

    private static void writeElapsed(long elapsed, String label, PrintStream out) {
        out.println(label + elapsed);
    }

    private static String appendDecodedThen(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    private static boolean hasResourceId(Context context, int id) {
        try {
            context.getResources().getResourceName(id);
            return true;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    private static void putEntryNameLength(Number id, Context context, Map<String, Integer> map, String key) {
        map.put(key, context.getResources().getResourceEntryName(id.intValue()).length());
    }

    private static int putScaledAndStep(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        map.put(String.valueOf(key), index * factor);
        return current + step;
    }

    private static double addSquare(double value, double mean, double sum) {
        double delta = value - mean;
        return sum + delta * delta;
    }

    private static int hashStoredText(byte[] data, byte[] key, Bundle bundle, String text) {
        bundle.putString(StringDecoder.decode(data, key), text);
        return text.hashCode();
    }

    private static void logIntentAction(byte[] data, byte[] key, Intent intent) {
        String action = StringDecoder.decode(data, key);
        Log.d(TAG, action + intent.getAction());
    }

    private static void putEvent(int code, SparseArray<Object> params, int codeKey, int typeKey, Class<?> type) {
        params.put(codeKey, code);
        params.put(typeKey, type);
    }

}
