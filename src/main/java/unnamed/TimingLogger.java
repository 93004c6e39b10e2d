/*
 * Static helpers whose public names are thin fronts for a handful of private bodies at the end of
 * the class. Many names share one body, so two differently named methods often return the same
 * thing for the same arguments. Where a method takes data and key, StringDecoder.decode(data, key)
 * supplies text to append, a map or bundle key, a searched part, or the message of a
 * NullPointerException. Instances only carry requestParams. BridgeEvent gathers arguments in a
 * SparseArray next to the code and type that obtain stores.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.animation.Animation;

import java.io.PrintStream;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;

/**
 * The outlined helper routines that the code calls under many names. Each name does what its call
 * shape says: loggers print, builders append, puts store and step, probes ask Resources. The
 * decoded parts come from {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class TimingLogger implements Level.Listener {

    /**
     * Log tag for logIntentAction and log(String, Map); the elapsed loggers write to a PrintStream
     * instead.
     */
    private static final String TAG = "TimingLogger";

    /** As the listener of the config hook (TimedLoader): the fetch whose answer the hook sees. */
    public CacheManager.RequestParams requestParams;

    /**
     * Leaves requestParams null.
     */
    private TimingLogger() {
    }

    public TimingLogger(CacheManager.RequestParams requestParams) {
        // Stored as given, so passing null leaves the field null.
        this.requestParams = requestParams;
    }

    // Elapsed time: the loggers print to the stream that they are given.

    public static void checkAndLogSlowOperation(long elapsed, String label, PrintStream out) {
        // Prints every value it gets: the label "op " with 1200 prints "op 1200".
        writeElapsed(elapsed, label, out);
    }

    public static long checkElapsed(byte[] data, byte[] key, long start) {
        // Only start and the clock count: start 5000 read at 5300 gives 300.
        return System.currentTimeMillis() - start;
    }

    public static long computeElapsed(byte[] data, byte[] key, long start) {
        // A start of 0 returns the whole current epoch time rather than a span.
        return System.currentTimeMillis() - start;
    }

    public static void dump(long elapsed, String label, PrintStream out) {
        // Same output as log and print: the label, then the elapsed value, on one line of out.
        writeElapsed(elapsed, label, out);
    }

    public static long elapsed(byte[] data, byte[] key, long start) {
        // A start later than now, or a clock set back, gives a negative result.
        return System.currentTimeMillis() - start;
    }

    public static long elapsedBetween(Object subject, long start) {
        // subject does not enter the result; only start and the clock do.
        return System.currentTimeMillis() - start;
    }

    public static long elapsedSince(byte[] data, byte[] key, long start) {
        // Same arithmetic as TimingLog.elapsedSince: start 100 at clock 350 gives 250.
        return System.currentTimeMillis() - start;
    }

    public static long enqueue(Object subject, long start) {
        // Only an ApiRequest is started; a null or any other subject goes straight to the
        // subtraction.
        if (subject instanceof ApiRequest) {
            ((ApiRequest<?>) subject).executeAsync();
        }
        // Read after executeAsync returns, so the span includes the time that call spends on this
        // thread.
        return System.currentTimeMillis() - start;
    }

    public static void log(long elapsed, String label, PrintStream out) {
        // A null out throws NullPointerException before anything is printed.
        writeElapsed(elapsed, label, out);
    }

    public static void logCurrentTimeMarker(long elapsed, String label, PrintStream out) {
        // A negative value prints with its sign: "t=" with -5 prints "t=-5".
        writeElapsed(elapsed, label, out);
    }

    public static void logDuration(long elapsed, String label, PrintStream out) {
        // No unit is added: 250 prints as the label followed by "250".
        writeElapsed(elapsed, label, out);
    }

    public static void logElapsed(long elapsed, String label, PrintStream out) {
        // The label is concatenated, so a null label prints "null" before the number.
        writeElapsed(elapsed, label, out);
    }

    public static void logEvent(long elapsed, String label, PrintStream out) {
        // The line ends with the separator that println adds.
        writeElapsed(elapsed, label, out);
    }

    public static void logIfSlow(long elapsed, String label, PrintStream out) {
        // Prints for any value, small or large; whether to call it is up to the caller.
        writeElapsed(elapsed, label, out);
    }

    public static long logTime(Object subject, long start) {
        // subject is not read; start 0 gives the full epoch time.
        return System.currentTimeMillis() - start;
    }

    /** Sends the request, and the time since a start. */
    public static long logTime(RequestBuilder2 request, long start) {
        // Runs before the clock is read, so the span includes executeAsync's own time; a null
        // request throws NullPointerException.
        request.executeAsync();
        return System.currentTimeMillis() - start;
    }

    public static void logTime(long elapsed, String label, PrintStream out) {
        // Chosen when the first argument is a long; it prints and returns nothing.
        writeElapsed(elapsed, label, out);
    }

    public static void logTiming(long elapsed, String label, PrintStream out) {
        // The label "fetch:" with 87 prints "fetch:87".
        writeElapsed(elapsed, label, out);
    }

    public static void logger(long elapsed, String label, PrintStream out) {
        // Same output as report and printElapsed for the same arguments.
        writeElapsed(elapsed, label, out);
    }

    public static void print(long elapsed, String label, PrintStream out) {
        // Writes to out only, never to Log.
        writeElapsed(elapsed, label, out);
    }

    public static void printElapsed(long elapsed, String label, PrintStream out) {
        // The label and value are joined before printing, so each report is a single println.
        writeElapsed(elapsed, label, out);
    }

    public static void report(long elapsed, String label, PrintStream out) {
        // The label "done in " with 0 prints "done in 0".
        writeElapsed(elapsed, label, out);
    }

    // Hidden strings, handed back as given, and builders that start with them.

    public static StringBuilder buildKey(Object value) {
        // append(Object) turns null into "null"; an Integer 7 gives a builder holding "7".
        return new StringBuilder().append(value);
    }

    public static StringBuilder builder(Object value) {
        // Returns a fresh builder each call; the value's toString is read once, now.
        return new StringBuilder().append(value);
    }

    public static StringBuilder builderOf(byte[] data, byte[] key) {
        // Starts from the decoded text of data and key, with nothing else added.
        return new StringBuilder(StringDecoder.decode(data, key));
    }

    public static StringBuilder builderOf(Object value) {
        // An Integer 42 gives a builder holding "42" for the caller to extend.
        return new StringBuilder().append(value);
    }

    public static StringBuilder builderWith(Object value) {
        // Same result as builder(value); each call returns a separate builder.
        return new StringBuilder().append(value);
    }

    public static StringBuilder builderWithPrefix(Object value) {
        // Holds only the value's text: "x" gives "x".
        return new StringBuilder().append(value);
    }

    public static StringBuilder codeBuilder(Object value) {
        // An error code 404 becomes a builder holding "404".
        return new StringBuilder().append(value);
    }

    public static StringBuilder createBuilder(byte[] data, byte[] key) {
        // The decoded text comes first; later appends follow it.
        return new StringBuilder(StringDecoder.decode(data, key));
    }

    public static StringBuilder createBuilder(Object value) {
        // Boolean true gives a builder holding "true".
        return new StringBuilder().append(value);
    }

    public static StringBuilder createNameBuilder(Object value) {
        // A Double 3.5 gives "3.5", the way Double.toString writes it.
        return new StringBuilder().append(value);
    }

    public static StringBuilder decodeBuilder(byte[] data, byte[] key) {
        // Starting capacity is the decoded length plus sixteen, as with StringBuilder(String).
        return new StringBuilder(StringDecoder.decode(data, key));
    }

    public static StringBuilder decodeToBuilder(byte[] data, byte[] key) {
        // Same body as decodeBuilder: a builder seeded with the decoded text.
        return new StringBuilder(StringDecoder.decode(data, key));
    }

    public static StringBuilder errorBuilder(Object value) {
        // A null error appends "null", so the builder is never left empty.
        return new StringBuilder().append(value);
    }

    public static StringBuilder formatErrorCode(Object value) {
        // Returns the builder, not a String; the code -1 gives "-1".
        return new StringBuilder().append(value);
    }

    public static StringBuilder newBuilder(byte[] data, byte[] key) {
        // Like TimingLog.newBuilder: seeded with the decoded text.
        return new StringBuilder(StringDecoder.decode(data, key));
    }

    public static StringBuilder newBuilder(Object value) {
        // A Long 10000 gives "10000", with no grouping separators.
        return new StringBuilder().append(value);
    }

    public static StringBuilder newBuilderFrom(Object value) {
        // The value's text is copied now, so later changes to a mutable value do not reach the
        // builder.
        return new StringBuilder().append(value);
    }

    public static StringBuilder newPathBuilder(Object value) {
        // The segment "img" gives a builder holding "img" for later appends.
        return new StringBuilder().append(value);
    }

    public static String safeDecode(byte[] data, byte[] key) {
        // Returns the decoded text directly; anything decode throws passes to the caller.
        return StringDecoder.decode(data, key);
    }

    public static StringBuilder start(Object value) {
        // A Character 'a' gives a builder holding "a".
        return new StringBuilder().append(value);
    }

    public static StringBuilder startBuilder(Object value) {
        // Same as start; each call returns a new builder.
        return new StringBuilder().append(value);
    }

    public static StringBuilder startName(Object value) {
        // The name "home" gives a builder holding "home".
        return new StringBuilder().append(value);
    }

    public static StringBuilder startResourceName(Object value) {
        // An int 12 appears as the digits "12", not as a resource name.
        return new StringBuilder().append(value);
    }

    public static StringBuilder stringBuilderOf(Object value) {
        // Equivalent to new StringBuilder(String.valueOf(value)).
        return new StringBuilder().append(value);
    }

    // Builders: append the parts, and hand back the text where the callers read it.

    public static String addArgument(StringBuilder builder, Object first, Object second) {
        // A builder "a" with 1 and 2 gives "a12", and the builder keeps that text.
        return builder.append(first).append(second).toString();
    }

    public static void append(Object value, StringBuilder builder, char separator) {
        // Returns nothing; the builder now ends with the separator: 5 and ',' add "5,".
        builder.append(value).append(separator);
    }

    public static String append(Object first, char separator, Object second, char separator2, Object third) {
        // The leading String literal makes each + a string concatenation, so the chars stay
        // characters: "a", '.', "b", ':', 1 gives "a.b:1".
        return "" + first + separator + second + separator2 + third;
    }

    public static String append(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Appends the decoded text, then value, then returns the whole builder as a String.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendAll(StringBuilder builder, Object first, Object second, Object third) {
        // Three appends in order: "k" with 1, 2, 3 gives "k123".
        return builder.append(first).append(second).append(third).toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object first, Object second) {
        // No decoding; both values go straight onto the builder.
        return builder.append(first).append(second).toString();
    }

    public static String appendAndBuild(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // A builder "p=" with value 9 gives "p=", then the decoded part, then "9".
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendAndClose(StringBuilder builder, Object first, Object second) {
        // Returns the builder's full text, including what it held before the call.
        return builder.append(first).append(second).toString();
    }

    public static String appendAndFinish(StringBuilder builder, Object first, Object second) {
        // A null second value still appends "null".
        return builder.append(first).append(second).toString();
    }

    public static String appendAndFinish(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // The decoded part always lands before value.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendChunk(Object text, StringBuilder builder, int index) {
        // index is appended in decimal: "chunk" with 12 gives "chunk12".
        return builder.append(text).append(index).toString();
    }

    public static String appendClosing(StringBuilder builder, Object first, Object second) {
        // Both values are appended even when first is null, which adds "null".
        return builder.append(first).append(second).toString();
    }

    public static String appendDecoded(byte[] data, byte[] key, StringBuilder builder) {
        // Adds only the decoded part: a builder "x" gives "x" followed by that part.
        return builder.append(StringDecoder.decode(data, key)).toString();
    }

    public static String appendDecoded(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // value goes through append(Object), so a Double 2.0 adds "2.0".
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendDecodedAndBuild(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same as appendDecoded with a value; the builder is changed in place.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendDecodedPart(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Returns a snapshot String that later appends to the builder do not change.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendDecodedToString(byte[] data, byte[] key, StringBuilder builder) {
        // Like buildMessage(data, key, builder): the decoded part only, then the text.
        return builder.append(StringDecoder.decode(data, key)).toString();
    }

    public static String appendPosition(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Position 3 after a builder "pos" gives "pos", the decoded part, then "3".
        return appendDecodedThen(data, key, builder, value);
    }

    public static void appendDelimited(Object value, StringBuilder builder, char separator) {
        // The separator follows each value, so a list built this way ends with one, as in "a,b,".
        builder.append(value).append(separator);
    }

    public static String appendEncoded(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // The decoded text and the value are appended in that order.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendEncodedToString(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Returns the builder's whole content as a String.
        return appendDecodedThen(data, key, builder, value);
    }

    public static void appendEntry(Object value, StringBuilder builder, char separator) {
        // Writes the value, then the separator: "x" and '|' add "x|".
        builder.append(value).append(separator);
    }

    public static String appendEntry(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // A builder "e:" with value true gives "e:", the decoded part, then "true".
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendEntryAndBuild(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same body as appendEntry with a value.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendEntryAndFinish(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // The builder is the caller's, so calling this twice appends twice.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendEntryName(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // A null value adds "null" after the decoded part.
        return appendDecodedThen(data, key, builder, value);
    }

    public static void appendEscaped(Object value, StringBuilder builder, char separator) {
        // Value and separator go in unchanged: "a,b" and ';' add "a,b;".
        builder.append(value).append(separator);
    }

    public static void appendField(Object value, StringBuilder builder, char separator) {
        // Field 7 with separator '\t' adds "7" and a tab.
        builder.append(value).append(separator);
    }

    public static String appendField(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same result as appendDecoded(data, key, builder, value).
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendFinal(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // The decoded part is followed by value's toString.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendFinalSegment(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Returns the text built so far, including the new segment.
        return appendDecodedThen(data, key, builder, value);
    }

    public static StringBuilder appendIndexed(Object text, StringBuilder builder, int index) {
        // Returns the builder itself, so the caller can keep chaining: "n" with 0 adds "n0".
        return builder.append(text).append(index);
    }

    public static void appendItem(Object value, StringBuilder builder, char separator) {
        // The item and separator both go onto the end: "a" and ';' add "a;".
        builder.append(value).append(separator);
    }

    public static void appendJoined(Object value, StringBuilder builder, char separator) {
        // Joins by trailing separator: three calls with "x", "y", "z" and ',' build "x,y,z,".
        builder.append(value).append(separator);
    }

    public static String appendKey(Object text, StringBuilder builder, int index) {
        // A builder "key_" with "a" and 2 gives "key_a2".
        return builder.append(text).append(index).toString();
    }

    public static String appendKey(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Decoded part first, then value: value 5 ends the text with "5".
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendLabel(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // The label value follows the decoded text, with no separator between them.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendLast(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Returns the String; the builder also keeps the text for any later appends.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendLastPart(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // A null builder throws NullPointerException before decoding is appended.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendLastSegment(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // The decoded part is joined to value's text with nothing in between.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendMessage(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // A builder "err " with value 500 gives "err ", the decoded part, then "500".
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendName(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // value's toString is read at the time of the call.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendNameAndFinish(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same body as appendName.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendOption(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // A Boolean false value ends the text with "false".
        return appendDecodedThen(data, key, builder, value);
    }

    public static void appendPart(Object value, StringBuilder builder, char separator) {
        // The part and the separator are appended: "p" and '-' add "p-".
        builder.append(value).append(separator);
    }

    public static String appendPart(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Decoded text, then value, then the full builder text.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendPartAndBuild(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same result as appendPart with data and key.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendPartAndFinish(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // The returned text includes everything the builder held before the call.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendPartAndGet(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Returns what the builder holds after both appends.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendPathSegment(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // A builder "a/" with value "b" gives "a/", the decoded part, then "b".
        return appendDecodedThen(data, key, builder, value);
    }

    public static void appendPiece(Object value, StringBuilder builder, char separator) {
        // Adds the piece and then the separator, leaving the separator last.
        builder.append(value).append(separator);
    }

    public static String appendResourceEntry(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // The value is appended as text; no resource lookup happens here.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendResourceType(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Like appendResourceEntry: the decoded part, then value's text.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendSection(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Section value 2 after the decoded part adds "2".
        return appendDecodedThen(data, key, builder, value);
    }

    public static void appendSegment(Object value, StringBuilder builder, char separator) {
        // "s" and '/' add "s/"; the builder ends with the separator.
        builder.append(value).append(separator);
    }

    public static String appendSegment(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // The decoded part precedes value, with no separator added.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendSegmentAndBuild(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same body as appendSegment with data and key.
        return appendDecodedThen(data, key, builder, value);
    }

    public static void appendSeparated(Object value, StringBuilder builder, char separator) {
        // The separator follows the value: 1 and ' ' add "1 ".
        builder.append(value).append(separator);
    }

    public static String appendSeparated(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // A null value appends "null" after the decoded part.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendSeparatedAndBuild(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Returns the builder's full text after the decoded part and value.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendText(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Text value "x" after the decoded part adds "x".
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendTextAndBuild(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same result as appendText.
        return appendDecodedThen(data, key, builder, value);
    }

    public static void appendTo(Object value, StringBuilder builder, char separator) {
        // 'x' is boxed to Character and appended as "x", then the separator.
        builder.append(value).append(separator);
    }

    public static void appendToken(Object value, StringBuilder builder, char separator) {
        // Token "t" with separator ',' adds "t,".
        builder.append(value).append(separator);
    }

    public static String appendToken(Object text, StringBuilder builder, int index) {
        // The token text, then the index in decimal: "tok" with 3 gives "tok3".
        return builder.append(text).append(index).toString();
    }

    public static String appendType(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // The type value is appended as text after the decoded part.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String appendTypeName(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same body as appendType.
        return appendDecodedThen(data, key, builder, value);
    }

    public static void appendWith(Object value, StringBuilder builder, char separator) {
        // Adds value then separator; the caller reads the builder afterwards.
        builder.append(value).append(separator);
    }

    public static void appendWithDelimiter(Object value, StringBuilder builder, char separator) {
        // "a" with separator ':' adds "a:".
        builder.append(value).append(separator);
    }

    public static void appendWithSeparator(Object value, StringBuilder builder, char separator) {
        // A null value adds "null" followed by the separator.
        builder.append(value).append(separator);
    }

    public static String appendWithSeparator(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // The decoded part and value are appended with no separator of their own.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String bucketKey(Object text, StringBuilder builder, int index) {
        // A builder "b" with "x" and 10 gives "bx10".
        return builder.append(text).append(index).toString();
    }

    public static String build(byte[] data, byte[] key, StringBuilder builder) {
        // Adds the decoded text only, then returns the whole builder text.
        return builder.append(StringDecoder.decode(data, key)).toString();
    }

    public static String buildBucketKey(Object text, StringBuilder builder, int index) {
        // Bucket 0 after "bucket" gives "bucket0".
        return builder.append(text).append(index).toString();
    }

    public static String buildCalendarKey(Object text, StringBuilder builder, int index) {
        // Text "day" with index 31 adds "day31".
        return builder.append(text).append(index).toString();
    }

    public static String buildDeviceKey(Object text, StringBuilder builder, int index) {
        // Index -1 adds "-1", minus sign included.
        return builder.append(text).append(index).toString();
    }

    public static String buildEntry(Object text, StringBuilder builder, int index) {
        // Text "e" with 5 adds "e5".
        return builder.append(text).append(index).toString();
    }

    public static String buildEntry(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // The decoded text, then value, as one String.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String buildEntryKey(Object text, StringBuilder builder, int index) {
        // "entry" with 2 adds "entry2".
        return builder.append(text).append(index).toString();
    }

    public static String buildEventKey(Object text, StringBuilder builder, int index) {
        // "evt" with 100 adds "evt100".
        return builder.append(text).append(index).toString();
    }

    public static StringBuilder buildFeedbackKey(Object text, StringBuilder builder, int index) {
        // Returns the builder rather than a String, so the caller can add more.
        return builder.append(text).append(index);
    }

    public static String buildFragment(Object text, StringBuilder builder, int index) {
        // "frag" with 1 adds "frag1".
        return builder.append(text).append(index).toString();
    }

    public static String buildHistoryKey(Object text, StringBuilder builder, int index) {
        // "h" with 9 adds "h9".
        return builder.append(text).append(index).toString();
    }

    public static String buildImportKey(Object text, StringBuilder builder, int index) {
        // The index goes right after the text, with no separator.
        return builder.append(text).append(index).toString();
    }

    public static String buildIndexedKey(Object text, StringBuilder builder, int index) {
        // "i" with 0 adds "i0".
        return builder.append(text).append(index).toString();
    }

    public static String buildKey(Object text, StringBuilder builder, int index) {
        // A builder "k." with "a" and 1 gives "k.a1".
        return builder.append(text).append(index).toString();
    }

    public static String buildKey(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // The decoded text, then value's text, then the builder's full String.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String buildMessage(StringBuilder builder, Object first, Object second, Object third) {
        // A builder "m" with "a", 1, 'z' gives "ma1z".
        return builder.append(first).append(second).append(third).toString();
    }

    public static String buildMessage(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Value 404 after the decoded part adds "404".
        return appendDecodedThen(data, key, builder, value);
    }

    public static String buildMessage(byte[] data, byte[] key, StringBuilder builder) {
        // Only the decoded part is added before the text is returned.
        return builder.append(StringDecoder.decode(data, key)).toString();
    }

    public static String buildName(Object first, char separator, Object second, char separator2, Object third) {
        // "pkg", '.', "Name", '$', 1 gives "pkg.Name$1".
        return "" + first + separator + second + separator2 + third;
    }

    public static String buildName(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // The decoded text and value are joined with nothing between them.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String buildPath(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // A path value "img" is appended after the decoded part as plain text.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String buildResourceName(Object first, char separator, Object second, char separator2, Object third) {
        // "string", '/', "app", ':', 0 gives "string/app:0".
        return "" + first + separator + second + separator2 + third;
    }

    public static String buildResourcePath(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same body as buildPath.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String buildRoundKey(Object text, StringBuilder builder, int index) {
        // "round" with 3 adds "round3".
        return builder.append(text).append(index).toString();
    }

    public static String buildRouteKey(Object text, StringBuilder builder, int index) {
        // "r" with 12 adds "r12".
        return builder.append(text).append(index).toString();
    }

    public static String buildScheduleKey(Object text, StringBuilder builder, int index) {
        // The schedule index goes straight after the text: "s" with 7 gives "s7".
        return builder.append(text).append(index).toString();
    }

    public static StringBuilder buildSegment(Object text, StringBuilder builder, int index) {
        // Returns the builder itself: "seg" with 2 adds "seg2".
        return builder.append(text).append(index);
    }

    public static String buildSegment(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // The decoded text, then the segment value.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String buildSessionKey(Object text, StringBuilder builder, int index) {
        // "session" with 1 adds "session1".
        return builder.append(text).append(index).toString();
    }

    public static String buildSlice(Object text, StringBuilder builder, int index) {
        // "slice" with 4 adds "slice4".
        return builder.append(text).append(index).toString();
    }

    public static String buildString(StringBuilder builder, Object first, Object second, Object third) {
        // Three values in order: 'a', "b", 3 give "ab3".
        return builder.append(first).append(second).append(third).toString();
    }

    public static String buildString(byte[] data, byte[] key, StringBuilder builder) {
        // Adds the decoded part and returns the builder text.
        return builder.append(StringDecoder.decode(data, key)).toString();
    }

    public static String buildTag(byte[] data, byte[] key, StringBuilder builder) {
        // Same body as buildString(data, key, builder).
        return builder.append(StringDecoder.decode(data, key)).toString();
    }

    public static String buildTelemetryKey(Object text, StringBuilder builder, int index) {
        // "tm" with 8 adds "tm8".
        return builder.append(text).append(index).toString();
    }

    public static String buildToken(Object text, StringBuilder builder, int index) {
        // "tok" with 0 adds "tok0".
        return builder.append(text).append(index).toString();
    }

    public static String buildTokenKey(Object text, StringBuilder builder, int index) {
        // Same as buildToken.
        return builder.append(text).append(index).toString();
    }

    public static String buildVoucherKey(Object text, StringBuilder builder, int index) {
        // "v" with 99 adds "v99".
        return builder.append(text).append(index).toString();
    }

    public static String captureTo(Object text, StringBuilder builder, int index) {
        // The builder holds the text afterwards as well as in the return value.
        return builder.append(text).append(index).toString();
    }

    public static String cleanString(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Nothing is removed; the decoded part and value are appended.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String closeWith(StringBuilder builder, Object first, Object second) {
        // Both values go on the end: ")" and ";" add ");".
        return builder.append(first).append(second).toString();
    }

    public static String collect(Object text, StringBuilder builder, int index) {
        // "c" with 2 adds "c2".
        return builder.append(text).append(index).toString();
    }

    public static String collectEntries(Object text, StringBuilder builder, int index) {
        // Same as collect.
        return builder.append(text).append(index).toString();
    }

    public static String completeLink(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // The decoded text, then value: value "x" adds "x".
        return appendDecodedThen(data, key, builder, value);
    }

    public static String composeKey(Object text, StringBuilder builder, int index) {
        // "a" with 1 adds "a1".
        return builder.append(text).append(index).toString();
    }

    public static String composeMessage(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // The decoded part, then value's text, as one String.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String computeKey(Object text, StringBuilder builder, int index) {
        // "h" with 42 adds "h42".
        return builder.append(text).append(index).toString();
    }

    public static String concat(StringBuilder builder, Object first, Object second) {
        // Appends both values and returns the builder's full text.
        return builder.append(first).append(second).toString();
    }

    public static String concat(String first, String second) {
        // Plain concatenation: "ab" and "cd" give "abcd"; a null operand becomes "null".
        return first + second;
    }

    public static String concat(Object first, char separator, Object second, char separator2, Object third) {
        // "x", '-', "y", '-', "z" gives "x-y-z".
        return "" + first + separator + second + separator2 + third;
    }

    public static String concatParts(Object first, char separator, Object second, char separator2, Object third) {
        // "a", ',', "b", ',', "c" gives "a,b,c".
        return "" + first + separator + second + separator2 + third;
    }

    public static String concatResourceName(Object first, char separator, Object second, char separator2, Object third) {
        // "color", '/', "accent", ':', 2 gives "color/accent:2".
        return "" + first + separator + second + separator2 + third;
    }

    public static String decodeAndAppend(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same body as appendDecoded with a value.
        return appendDecodedThen(data, key, builder, value);
    }

    public static void decorate(Object value, StringBuilder builder, char separator) {
        // Adds value and separator: "*" and ' ' add "* ".
        builder.append(value).append(separator);
    }

    public static String deriveKey(Object text, StringBuilder builder, int index) {
        // "key" with 5 adds "key5".
        return builder.append(text).append(index).toString();
    }

    public static String extractKey(Object text, StringBuilder builder, int index) {
        // Nothing is read out of the builder; text and index are appended: "x" with 1 adds "x1".
        return builder.append(text).append(index).toString();
    }

    public static String extractToken(Object text, StringBuilder builder, int index) {
        // "t" with 2 adds "t2".
        return builder.append(text).append(index).toString();
    }

    public static String fill(Object text, StringBuilder builder, int index) {
        // Appends the text and index: "f" with 0 adds "f0".
        return builder.append(text).append(index).toString();
    }

    public static String fillKey(Object text, StringBuilder builder, int index) {
        // Same as fill.
        return builder.append(text).append(index).toString();
    }

    public static String finish(StringBuilder builder, Object first, Object second) {
        // Appends both values, then returns the builder's text.
        return builder.append(first).append(second).toString();
    }

    public static String finish(byte[] data, byte[] key, StringBuilder builder) {
        // Only the decoded part is added.
        return builder.append(StringDecoder.decode(data, key)).toString();
    }

    public static String finish(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // The decoded part precedes value.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String finishBuilder(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same body as finish with a value.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String finishEntry(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Value 1 after the decoded part adds "1".
        return appendDecodedThen(data, key, builder, value);
    }

    public static String finishMessage(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // The message text is the decoded part followed by value.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String finishName(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // The name value is appended after the decoded part.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String finishPart(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same body as finishName.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String finishPath(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // A path value "a/b" is added as is.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String finishSegment(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // The segment value follows the decoded part.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String finishSegments(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same as finishSegment.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String finishSeparated(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // No separator is added here beyond what the decoded part holds.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String finishString(StringBuilder builder, Object first, Object second) {
        // Appends both values and returns the builder's text.
        return builder.append(first).append(second).toString();
    }

    public static String finishWith(StringBuilder builder, Object first, Object second) {
        // "(" and ")" add "()".
        return builder.append(first).append(second).toString();
    }

    public static String finishWithSegment(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same body as finishSegment.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String finishWithSeparator(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // The decoded text, then value, returned as a String.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String format(Object text, StringBuilder builder, int index) {
        // "%" with 1 adds "%1"; nothing is formatted, only appended.
        return builder.append(text).append(index).toString();
    }

    public static String formatPair(StringBuilder builder, Object first, Object second) {
        // "a" and "b" add "ab".
        return builder.append(first).append(second).toString();
    }

    public static String formatResource(Object first, char separator, Object second, char separator2, Object third) {
        // "id", '/', "title", ':', 0 gives "id/title:0".
        return "" + first + separator + second + separator2 + third;
    }

    public static String formatResourceId(Object first, char separator, Object second, char separator2, Object third) {
        // Same concatenation as formatResource.
        return "" + first + separator + second + separator2 + third;
    }

    public static String formatResourceName(Object first, char separator, Object second, char separator2, Object third) {
        // "drawable", '/', "icon", ':', 1 gives "drawable/icon:1".
        return "" + first + separator + second + separator2 + third;
    }

    public static String indexKey(Object text, StringBuilder builder, int index) {
        // "idx" with 3 adds "idx3".
        return builder.append(text).append(index).toString();
    }

    public static String indexedKey(Object text, StringBuilder builder, int index) {
        // Same as indexKey.
        return builder.append(text).append(index).toString();
    }

    public static String join(StringBuilder builder, Object first, Object second) {
        // Appends first and second with no separator between them.
        return builder.append(first).append(second).toString();
    }

    public static String join(Object first, char separator, Object second, char separator2, Object third) {
        // "a", '/', "b", '/', "c" gives "a/b/c".
        return "" + first + separator + second + separator2 + third;
    }

    public static String joinDecoded(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // The decoded part, then value's text.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String joinName(Object first, char separator, Object second, char separator2, Object third) {
        // The five parts are joined in the given order.
        return "" + first + separator + second + separator2 + third;
    }

    public static String joinParts(Object first, char separator, Object second, char separator2, Object third) {
        // "x", '.', "y", '.', "z" gives "x.y.z".
        return "" + first + separator + second + separator2 + third;
    }

    public static String joinPath(Object first, char separator, Object second, char separator2, Object third) {
        // "root", '/', "dir", '/', "file" gives "root/dir/file".
        return "" + first + separator + second + separator2 + third;
    }

    public static String joinResource(Object first, char separator, Object second, char separator2, Object third) {
        // A null first part becomes "null" in the result.
        return "" + first + separator + second + separator2 + third;
    }

    public static String joinResourceName(Object first, char separator, Object second, char separator2, Object third) {
        // "layout", '/', "main", ':', 2 gives "layout/main:2".
        return "" + first + separator + second + separator2 + third;
    }

    public static String joinResourceParts(Object first, char separator, Object second, char separator2, Object third) {
        // Same concatenation as joinResourceName.
        return "" + first + separator + second + separator2 + third;
    }

    public static String joinWithSeparators(Object first, char separator, Object second, char separator2, Object third) {
        // Each char is inserted between its neighbours, never summed as a number.
        return "" + first + separator + second + separator2 + third;
    }

    public static String mixKey(Object text, StringBuilder builder, int index) {
        // "m" with 7 adds "m7".
        return builder.append(text).append(index).toString();
    }

    public static void mute(Object value, StringBuilder builder, char separator) {
        // Adds value and separator; returns nothing.
        builder.append(value).append(separator);
    }

    public static void nonBlock(Object value, StringBuilder builder, char separator) {
        // Same as mute: value, then separator.
        builder.append(value).append(separator);
    }

    public static String parseEntry(Object text, StringBuilder builder, int index) {
        // Appends only, nothing is parsed: "e" with 1 adds "e1".
        return builder.append(text).append(index).toString();
    }

    public static String parseSegment(Object text, StringBuilder builder, int index) {
        // "s" with 2 adds "s2".
        return builder.append(text).append(index).toString();
    }

    public static String parseToken(Object text, StringBuilder builder, int index) {
        // "t" with 3 adds "t3".
        return builder.append(text).append(index).toString();
    }

    public static String prepare(Object text, StringBuilder builder, int index) {
        // "p" with 0 adds "p0".
        return builder.append(text).append(index).toString();
    }

    public static String prepareEntry(Object text, StringBuilder builder, int index) {
        // Same as prepare.
        return builder.append(text).append(index).toString();
    }

    public static String prepareKey(Object text, StringBuilder builder, int index) {
        // "k" with 4 adds "k4".
        return builder.append(text).append(index).toString();
    }

    public static String prepareScan(Object text, StringBuilder builder, int index) {
        // "scan" with 1 adds "scan1".
        return builder.append(text).append(index).toString();
    }

    public static String qualifiedName(Object first, char separator, Object second, char separator2, Object third) {
        // "com", '.', "app", '$', "Inner" gives "com.app$Inner".
        return "" + first + separator + second + separator2 + third;
    }

    public static String readToken(Object text, StringBuilder builder, int index) {
        // "r" with 5 adds "r5".
        return builder.append(text).append(index).toString();
    }

    public static String record(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // The decoded part, then value.
        return appendDecodedThen(data, key, builder, value);
    }

    public static String renderLabel(Object text, StringBuilder builder, int index) {
        // "label" with 2 adds "label2".
        return builder.append(text).append(index).toString();
    }

    public static String scan(Object text, StringBuilder builder, int index) {
        // Appends only: "s" with 8 adds "s8".
        return builder.append(text).append(index).toString();
    }

    public static String scanChunk(Object text, StringBuilder builder, int index) {
        // Same as scan.
        return builder.append(text).append(index).toString();
    }

    public static StringBuilder scanToken(Object text, StringBuilder builder, int index) {
        // Returns the builder itself, not a String.
        return builder.append(text).append(index);
    }

    public static String sliceKey(Object text, StringBuilder builder, int index) {
        // "slice" with 0 adds "slice0".
        return builder.append(text).append(index).toString();
    }

    public static String slotKey(Object text, StringBuilder builder, int index) {
        // "slot" with 6 adds "slot6".
        return builder.append(text).append(index).toString();
    }

    public static String splitEntry(Object text, StringBuilder builder, int index) {
        // Appends only, nothing is split: "e" with 1 adds "e1".
        return builder.append(text).append(index).toString();
    }

    public static String toKey(byte[] data, byte[] key, StringBuilder builder) {
        // The decoded part is added, then the builder text is returned.
        return builder.append(StringDecoder.decode(data, key)).toString();
    }

    public static String wrap(StringBuilder builder, Object first, Object second) {
        // "[" and "]" add "[]".
        return builder.append(first).append(second).toString();
    }

    public static String wrapLabel(StringBuilder builder, Object first, Object second) {
        // Same as wrap.
        return builder.append(first).append(second).toString();
    }

    public static String wrapWith(StringBuilder builder, Object first, Object second) {
        // Appends the two values in order.
        return builder.append(first).append(second).toString();
    }

    // Resources: names and strings appended, and probes of whether an id resolves.

    public static void addEntry(Number id, Context context, Map<String, Integer> map, String key) {
        // Puts the length of the id's entry name under key; an unknown id throws
        // Resources.NotFoundException before the map changes.
        putEntryNameLength(id, context, map, key);
    }

    public static String addUnique(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // getString throws Resources.NotFoundException for an id with no string; by then the
        // builder already holds the decoded part.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static void adjust(Number id, Context context, Map<String, Integer> map, String key) {
        // An entry name "icon" stores 4 under key.
        putEntryNameLength(id, context, map, key);
    }

    public static Integer aggregateValues(byte[] data, byte[] key, Map<String, Integer> map) {
        // Returns null when the decoded key is absent; unboxing that to int would throw
        // NullPointerException.
        return map.get(StringDecoder.decode(data, key));
    }

    public static String append(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Appends the decoded text, then the string resource's value for the current
        // configuration.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String appendAndBuild(Context context, int id, StringBuilder builder) {
        // Appends the string resource's text for the current configuration.
        return builder.append(context.getString(id)).toString();
    }

    public static String appendAttribute(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Same body as append with a Context.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static void appendChar(StringBuilder builder, char before, Resources resources, int id, char after) {
        // before, entry name, after: '(' with an "icon" id and ')' adds "(icon)".
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static String appendContext(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The decoded part comes before the resource string.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String appendContext(Context context, int id, StringBuilder builder) {
        // Only the resource string is appended.
        return builder.append(context.getString(id)).toString();
    }

    public static String appendContextEntry(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Same as appendContext with data and key.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String appendContextInfo(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Same body as appendContext with data and key.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String appendContextName(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Uses the entry name, not the string value: an id for R.string.title appends "title".
        return builder.append(StringDecoder.decode(data, key)).append(context.getResources().getResourceEntryName(id)).toString();
    }

    public static String appendContextResource(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The string value of id follows the decoded text.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String appendContextResourceAndBuild(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Same as appendContextResource.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String appendContextString(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // getString is resolved against the context's current locale.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String appendContextString(Context context, int id, StringBuilder builder) {
        // Only the resource string is appended to the builder.
        return builder.append(context.getString(id)).toString();
    }

    public static String appendContextValue(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The decoded text, then the string resource.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static void appendDelimited(StringBuilder builder, char before, Resources resources, int id, char after) {
        // '<' with a "logo" entry and '>' add "<logo>".
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendDelimitedName(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Same as appendDelimited.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendDelimitedResource(StringBuilder builder, char before, Resources resources, int id, char after) {
        // The entry name sits between the two chars.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendDimension(StringBuilder builder, char before, Resources resources, int id, char after) {
        // A dimension id appends its entry name, not its size.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendDimensionEntry(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Same body as appendDimension.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendDrawable(StringBuilder builder, char before, Resources resources, int id, char after) {
        // A drawable id appends its entry name, such as "ic_back".
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendDrawableName(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Same as appendDrawable.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendEntries(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        // The decoded text, then the entry name; returns nothing.
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static void appendEntry(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        // The decoded text, then the entry name; the caller reads the builder.
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static void appendEntryName(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        // Same body as appendEntry with Resources.
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static void appendEntryName(Resources resources, int id, StringBuilder builder, char separator, int id2) {
        // Type of id, separator, entry of id2: "drawable", '/' and "logo" give "drawable/logo";
        // the two ids may differ.
        builder.append(resources.getResourceTypeName(id)).append(separator).append(resources.getResourceEntryName(id2));
    }

    public static void appendEntryName(StringBuilder builder, char before, Resources resources, int id, char after) {
        // The entry name goes between before and after.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendEntryNames(Resources resources, int id, StringBuilder builder, char separator, int id2) {
        // Same as appendEntryName with two ids.
        builder.append(resources.getResourceTypeName(id)).append(separator).append(resources.getResourceEntryName(id2));
    }

    public static void appendEntryPair(Resources resources, int id, StringBuilder builder, char separator, int id2) {
        // "string", ':' and "title" add "string:title".
        builder.append(resources.getResourceTypeName(id)).append(separator).append(resources.getResourceEntryName(id2));
    }

    public static void appendEntrySuffix(StringBuilder builder, char before, Resources resources, int id, char after) {
        // The entry name is wrapped in the two chars.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendKind(StringBuilder builder, char before, Resources resources, int id, char after) {
        // The entry name, not the type name, sits between the chars.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static String appendLabel(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The decoded text, then the string value.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static void appendLabel(Resources resources, int id, StringBuilder builder, char separator, int id2) {
        // The type name of id, the separator, then the entry name of id2.
        builder.append(resources.getResourceTypeName(id)).append(separator).append(resources.getResourceEntryName(id2));
    }

    public static void appendLabel(StringBuilder builder, char before, Resources resources, int id, char after) {
        // '"' around a "name" entry adds "\"name\"".
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static String appendLocal(Context context, int id, StringBuilder builder) {
        // Appends the localized string for id.
        return builder.append(context.getString(id)).toString();
    }

    public static void appendPair(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Wraps the entry name in before and after.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendPath(Resources resources, int id, StringBuilder builder, char separator, int id2) {
        // "raw", '/', "intro" add "raw/intro".
        builder.append(resources.getResourceTypeName(id)).append(separator).append(resources.getResourceEntryName(id2));
    }

    public static void appendQualified(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Same as appendPair.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendRawResource(Resources resources, int id, StringBuilder builder, char separator, int id2) {
        // The type and entry names are joined by separator.
        builder.append(resources.getResourceTypeName(id)).append(separator).append(resources.getResourceEntryName(id2));
    }

    public static void appendResource(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        // The decoded text, then the entry name of id.
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static void appendResource(Resources resources, int id, StringBuilder builder, char separator, int id2) {
        // Same as appendRawResource.
        builder.append(resources.getResourceTypeName(id)).append(separator).append(resources.getResourceEntryName(id2));
    }

    public static String appendResourceAndBuild(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The decoded text, then the string value, as a String.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static void appendResourceBetween(StringBuilder builder, char before, Resources resources, int id, char after) {
        // The entry name sits between the two chars.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendResourceDetail(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        // Same body as appendResource with data and key.
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static void appendResourceDetail(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Wraps the entry name in before and after.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendResourceDetails(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        // The decoded text, then the entry name.
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static void appendResourceDetails(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Same as appendResourceDetail with chars.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendResourceEntries(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        // The decoded part, then the entry name; returns nothing.
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static void appendResourceEntry(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        // Same as appendResourceEntries.
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static void appendResourceEntry(Resources resources, int id, StringBuilder builder, char separator, int id2) {
        // The type name and entry name joined by the separator.
        builder.append(resources.getResourceTypeName(id)).append(separator).append(resources.getResourceEntryName(id2));
    }

    public static void appendResourceEntry(StringBuilder builder, char before, Resources resources, int id, char after) {
        // The entry name between the chars.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendResourceField(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Same as appendResourceEntry with chars.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendResourceId(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        // Appends the entry name, never the numeric id.
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static void appendResourceId(StringBuilder builder, char before, Resources resources, int id, char after) {
        // '#' and ' ' around "id1" add "#id1 ".
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendResourceInfo(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        // The decoded part, then the entry name.
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static void appendResourceInfo(Resources resources, int id, StringBuilder builder, char separator, int id2) {
        // The type name, the separator, then the entry name.
        builder.append(resources.getResourceTypeName(id)).append(separator).append(resources.getResourceEntryName(id2));
    }

    public static void appendResourceInfo(StringBuilder builder, char before, Resources resources, int id, char after) {
        // The entry name between the chars.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendResourceName(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        // Same body as appendResourceInfo with data and key.
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static void appendResourceName(Resources resources, int id, StringBuilder builder, char separator, int id2) {
        // "style", '/', "App" add "style/App".
        builder.append(resources.getResourceTypeName(id)).append(separator).append(resources.getResourceEntryName(id2));
    }

    public static void appendResourceName(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Wraps the entry name.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendResourceNameBetween(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Same as appendResourceName with chars.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendResourceNames(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        // The decoded text, then one entry name.
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static void appendResourceNames(Resources resources, int id, StringBuilder builder, char separator, int id2) {
        // The type name and entry name joined by the separator.
        builder.append(resources.getResourceTypeName(id)).append(separator).append(resources.getResourceEntryName(id2));
    }

    public static String appendResourceNamesAndBuild(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Resolves through context.getResources(); an unknown id throws
        // Resources.NotFoundException.
        return builder.append(StringDecoder.decode(data, key)).append(context.getResources().getResourceEntryName(id)).toString();
    }

    public static void appendResourcePackage(Resources resources, int id, StringBuilder builder, char separator, int id2) {
        // The type name, the separator, then the entry name; no package name is added.
        builder.append(resources.getResourceTypeName(id)).append(separator).append(resources.getResourceEntryName(id2));
    }

    public static void appendResourcePair(Resources resources, int id, StringBuilder builder, char separator, int id2) {
        // Same as appendResourcePackage.
        builder.append(resources.getResourceTypeName(id)).append(separator).append(resources.getResourceEntryName(id2));
    }

    public static void appendResourcePart(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        // The decoded part, then the entry name.
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static void appendResourcePart(Resources resources, int id, StringBuilder builder, char separator, int id2) {
        // "id", '/', "root" add "id/root".
        builder.append(resources.getResourceTypeName(id)).append(separator).append(resources.getResourceEntryName(id2));
    }

    public static void appendResourcePart(StringBuilder builder, char before, Resources resources, int id, char after) {
        // The entry name between before and after.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendResourceParts(Resources resources, int id, StringBuilder builder, char separator, int id2) {
        // Same as appendResourcePart with two ids.
        builder.append(resources.getResourceTypeName(id)).append(separator).append(resources.getResourceEntryName(id2));
    }

    public static void appendResourcePath(Resources resources, int id, StringBuilder builder, char separator, int id2) {
        // The type name and entry name joined into a path-like text.
        builder.append(resources.getResourceTypeName(id)).append(separator).append(resources.getResourceEntryName(id2));
    }

    public static void appendResourcePrefix(Resources resources, int id, StringBuilder builder, char separator, int id2) {
        // Same as appendResourcePath.
        builder.append(resources.getResourceTypeName(id)).append(separator).append(resources.getResourceEntryName(id2));
    }

    public static void appendResourceSegment(Resources resources, int id, StringBuilder builder, char separator, int id2) {
        // The type name, the separator, then the entry name.
        builder.append(resources.getResourceTypeName(id)).append(separator).append(resources.getResourceEntryName(id2));
    }

    public static void appendResourceSegment(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Wraps the entry name.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendResourceSep(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Same as appendResourceSegment with chars.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static String appendResourceString(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The decoded text, then the string value.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static void appendResourceString(Resources resources, int id, StringBuilder builder, char separator, int id2) {
        // Appends the type name and entry name, not the string's value.
        builder.append(resources.getResourceTypeName(id)).append(separator).append(resources.getResourceEntryName(id2));
    }

    public static void appendResourceString(StringBuilder builder, char before, Resources resources, int id, char after) {
        // The entry name between the chars.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendResourceSuffix(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Same as appendResourceString with chars.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendResourceTag(StringBuilder builder, char before, Resources resources, int id, char after) {
        // '[' and ']' around "tag" add "[tag]".
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendResourceTagged(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Same as appendResourceTag.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendResourceText(Resources resources, int id, StringBuilder builder, char separator, int id2) {
        // The type name and entry name joined by the separator.
        builder.append(resources.getResourceTypeName(id)).append(separator).append(resources.getResourceEntryName(id2));
    }

    public static void appendResourceType(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        // Appends the type name, such as "string" or "layout", not the entry name.
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceTypeName(id));
    }

    public static void appendResourceType(StringBuilder builder, char before, Resources resources, int id, char after) {
        // The type name between the chars: '[', "color" and ']' give "[color]".
        builder.append(before).append(resources.getResourceTypeName(id)).append(after);
    }

    public static void appendResourceTypeName(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        // Same body as appendResourceType with data and key.
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceTypeName(id));
    }

    public static void appendResourceValue(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        // The decoded part, then the entry name.
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static void appendResourceValue(Resources resources, int id, StringBuilder builder, char separator, int id2) {
        // The type name, the separator, then the entry name.
        builder.append(resources.getResourceTypeName(id)).append(separator).append(resources.getResourceEntryName(id2));
    }

    public static void appendResourceValue(StringBuilder builder, char before, Resources resources, int id, char after) {
        // The entry name between the chars.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendResourceWithSeparators(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Same as appendResourceValue with chars.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendResources(Resources resources, int id, StringBuilder builder, char separator, int id2) {
        // The type name and entry name joined by the separator.
        builder.append(resources.getResourceTypeName(id)).append(separator).append(resources.getResourceEntryName(id2));
    }

    public static void appendSegment(Resources resources, int id, StringBuilder builder, char separator, int id2) {
        // Same body as appendResources.
        builder.append(resources.getResourceTypeName(id)).append(separator).append(resources.getResourceEntryName(id2));
    }

    public static void appendSegment(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Wraps the entry name.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendSeparated(StringBuilder builder, char before, Resources resources, int id, char after) {
        // The entry name sits between before and after.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendSeparatedEntry(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Same as appendSeparated with Resources.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendSeparatedEntryName(StringBuilder builder, char before, Resources resources, int id, char after) {
        // The entry name between the two chars.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendSeparatedResource(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Same as appendSeparatedEntryName.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendSeparatedResourceInfo(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Wraps the entry name in the chars.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendSeparator(StringBuilder builder, char before, Resources resources, int id, char after) {
        // The entry name between before and after.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static String appendString(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The decoded text, then the string value.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String appendString(Context context, int id, StringBuilder builder) {
        // Appends the string value only.
        return builder.append(context.getString(id)).toString();
    }

    public static String appendStringAndBuild(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Same as appendString with data and key.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String appendStringAndBuild(Context context, int id, StringBuilder builder) {
        // Same as appendString with a Context.
        return builder.append(context.getString(id)).toString();
    }

    public static String appendStringAndFinish(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The decoded part, then the string, returned as a String.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String appendStringAndJoin(Context context, int id, StringBuilder builder) {
        // Only the resource string is appended; nothing is joined around it.
        return builder.append(context.getString(id)).toString();
    }

    public static String appendStringEntry(Context context, int id, StringBuilder builder) {
        // Appends the string value for id.
        return builder.append(context.getString(id)).toString();
    }

    public static String appendStringRes(Context context, int id, StringBuilder builder) {
        // Same as appendStringEntry.
        return builder.append(context.getString(id)).toString();
    }

    public static String appendStringResource(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The decoded text, then the string value.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String appendStringResource(Context context, int id, StringBuilder builder) {
        // Appends the string value.
        return builder.append(context.getString(id)).toString();
    }

    public static String appendStringResourceAndBuild(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Same as appendStringResource with data and key.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String appendStringResult(Context context, int id, StringBuilder builder) {
        // Returns the builder text with the string value added.
        return builder.append(context.getString(id)).toString();
    }

    public static String appendStringValue(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The decoded part, then the string value.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static void appendTaggedEntry(StringBuilder builder, char before, Resources resources, int id, char after) {
        // The entry name between the chars.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendTypeName(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Uses the type name, not the entry name: '[', "string" and ']' give "[string]".
        builder.append(before).append(resources.getResourceTypeName(id)).append(after);
    }

    public static void applyAggregate(Number id, Context context, Map<String, Integer> map, String key) {
        // Stores the entry-name length: "app_name" stores 8.
        putEntryNameLength(id, context, map, key);
    }

    public static void applyBadge(Number id, Context context, Map<String, Integer> map, String key) {
        // A name "badge" stores 5 under key.
        putEntryNameLength(id, context, map, key);
    }

    public static void applyBonus(Number id, Context context, Map<String, Integer> map, String key) {
        // Overwrites any earlier value under the same key.
        putEntryNameLength(id, context, map, key);
    }

    public static void applyCartEntry(Number id, Context context, Map<String, Integer> map, String key) {
        // An unknown id throws before the put.
        putEntryNameLength(id, context, map, key);
    }

    public static void applyCatalogEntry(Number id, Context context, Map<String, Integer> map, String key) {
        // Stores the entry-name length under key.
        putEntryNameLength(id, context, map, key);
    }

    public static void applyConfig(Number id, Context context, Map<String, Integer> map, String key) {
        // A Long id is narrowed with intValue before the lookup.
        putEntryNameLength(id, context, map, key);
    }

    public static void applyEntry(Number id, Context context, Map<String, Integer> map, String key) {
        // Stores the name's length, not the name itself.
        putEntryNameLength(id, context, map, key);
    }

    public static void applyEstimate(Number id, Context context, Map<String, Integer> map, String key) {
        // "est" stores 3.
        putEntryNameLength(id, context, map, key);
    }

    public static void applyLocation(Number id, Context context, Map<String, Integer> map, String key) {
        // Same body as applyEntry.
        putEntryNameLength(id, context, map, key);
    }

    public static void applyMappedResource(Number id, Context context, Map<String, Integer> map, String key) {
        // The value stored is a char count in UTF-16 units.
        putEntryNameLength(id, context, map, key);
    }

    public static void applyMapping(Number id, Context context, Map<String, Integer> map, String key) {
        // Same as applyMappedResource.
        putEntryNameLength(id, context, map, key);
    }

    public static void applyOffline(Number id, Context context, Map<String, Integer> map, String key) {
        // A null id throws NullPointerException at intValue.
        putEntryNameLength(id, context, map, key);
    }

    public static void applyOffset(Number id, Context context, Map<String, Integer> map, String key) {
        // Stores the entry-name length under key.
        putEntryNameLength(id, context, map, key);
    }

    public static void applyPreference(Number id, Context context, Map<String, Integer> map, String key) {
        // A null key is stored as is if the map accepts it.
        putEntryNameLength(id, context, map, key);
    }

    public static void applyPreset(Number id, Context context, Map<String, Integer> map, String key) {
        // Same body as applyPreference.
        putEntryNameLength(id, context, map, key);
    }

    public static void applyPublish(Number id, Context context, Map<String, Integer> map, String key) {
        // "publish" stores 7.
        putEntryNameLength(id, context, map, key);
    }

    public static void applyResource(Number id, Context context, Map<String, Integer> map, String key) {
        // Stores the entry-name length under key.
        putEntryNameLength(id, context, map, key);
    }

    public static void applyResourceEntry(Number id, Context context, Map<String, Integer> map, String key) {
        // Same as applyResource.
        putEntryNameLength(id, context, map, key);
    }

    public static void applyResourceMap(Number id, Context context, Map<String, Integer> map, String key) {
        // The previous value under key is replaced.
        putEntryNameLength(id, context, map, key);
    }

    public static void applyResourceValue(Number id, Context context, Map<String, Integer> map, String key) {
        // Stores the length of the entry name.
        putEntryNameLength(id, context, map, key);
    }

    public static void applyReward(Number id, Context context, Map<String, Integer> map, String key) {
        // "reward" stores 6.
        putEntryNameLength(id, context, map, key);
    }

    public static void applyStatus(Number id, Context context, Map<String, Integer> map, String key) {
        // Same body as applyReward.
        putEntryNameLength(id, context, map, key);
    }

    public static void applyStorageValue(Number id, Context context, Map<String, Integer> map, String key) {
        // An id that no package defines throws Resources.NotFoundException.
        putEntryNameLength(id, context, map, key);
    }

    public static void applyStyle(Number id, Context context, Map<String, Integer> map, String key) {
        // Stores the style's entry-name length.
        putEntryNameLength(id, context, map, key);
    }

    public static void applySurfaceDrawable(Number id, Context context, Map<String, Integer> map, String key) {
        // Same body as applyStyle.
        putEntryNameLength(id, context, map, key);
    }

    public static void applyTheme(Number id, Context context, Map<String, Integer> map, String key) {
        // Stores the entry-name length under key.
        putEntryNameLength(id, context, map, key);
    }

    public static void applyValue(Number id, Context context, Map<String, Integer> map, String key) {
        // Same as applyTheme.
        putEntryNameLength(id, context, map, key);
    }

    public static void attach(Number id, Context context, Map<String, Integer> map, String key) {
        // "main" stores 4.
        putEntryNameLength(id, context, map, key);
    }

    public static void bindCartEntry(Number id, Context context, Map<String, Integer> map, String key) {
        // Stores the entry-name length under key.
        putEntryNameLength(id, context, map, key);
    }

    public static void bindResource(Number id, Context context, Map<String, Integer> map, String key) {
        // Same as bindCartEntry.
        putEntryNameLength(id, context, map, key);
    }

    public static String buildPlaylist(Context context, int id, StringBuilder builder) {
        // Appends the string value for id.
        return builder.append(context.getString(id)).toString();
    }

    public static String buildReport(Context context, int id, StringBuilder builder) {
        // Same as buildPlaylist.
        return builder.append(context.getString(id)).toString();
    }

    public static String buildResourceDescription(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The decoded text, then the string value.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String buildResourceLabel(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Same as buildResourceDescription.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String buildResourceName(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The decoded text, then the entry name from the context's resources.
        return builder.append(StringDecoder.decode(data, key)).append(context.getResources().getResourceEntryName(id)).toString();
    }

    public static String buildResourceName(Context context, int id, StringBuilder builder) {
        // This overload appends the string value, not the entry name.
        return builder.append(context.getString(id)).toString();
    }

    public static String buildResourceString(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The decoded text, then the string value.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String buildResourceString(Context context, int id, StringBuilder builder) {
        // Appends the string value.
        return builder.append(context.getString(id)).toString();
    }

    public static String buildString(Context context, int id, StringBuilder builder) {
        // Same as buildResourceString with a Context.
        return builder.append(context.getString(id)).toString();
    }

    public static String buildWithResource(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The decoded part, then the string value.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String buildWithString(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Same as buildWithResource.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String buildWithString(Context context, int id, StringBuilder builder) {
        // Appends the string value for id.
        return builder.append(context.getString(id)).toString();
    }

    public static boolean checkResource(Context context, int id) {
        // True when the id resolves to a name in this context's resources.
        return hasResourceId(context, id);
    }

    public static String composeLabel(Context context, int id, StringBuilder builder) {
        // Appends the string value.
        return builder.append(context.getString(id)).toString();
    }

    public static Integer computeOrDefault(byte[] data, byte[] key, Map<String, Integer> map) {
        // Returns the mapped value, or null when the decoded key is absent; no default is
        // supplied.
        return map.get(StringDecoder.decode(data, key));
    }

    public static boolean containsResource(Context context, int id) {
        // Same as checkResource.
        return hasResourceId(context, id);
    }

    public static String describeContext(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The decoded text, then the string value.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String describeResource(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Same as describeContext.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String describeResources(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Same as describeResource.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static Integer entryValue(byte[] data, byte[] key, Map<String, Integer> map) {
        // Null when absent; a null mapped value also returns null.
        return map.get(StringDecoder.decode(data, key));
    }

    public static String fetchString(Context context, int id, StringBuilder builder) {
        // Appends the string value for id.
        return builder.append(context.getString(id)).toString();
    }

    public static void fillEntry(Number id, Context context, Map<String, Integer> map, String key) {
        // Stores the entry-name length under key.
        putEntryNameLength(id, context, map, key);
    }

    public static void fillWorkspace(Number id, Context context, Map<String, Integer> map, String key) {
        // Same as fillEntry.
        putEntryNameLength(id, context, map, key);
    }

    public static Integer findEntry(byte[] data, byte[] key, Map<String, Integer> map) {
        // Looks up the decoded key; null when absent.
        return map.get(StringDecoder.decode(data, key));
    }

    public static Integer findLatest(byte[] data, byte[] key, Map<String, Integer> map) {
        // A single get, so nothing is ordered by recency.
        return map.get(StringDecoder.decode(data, key));
    }

    public static Integer findTrackingValue(byte[] data, byte[] key, Map<String, Integer> map) {
        // Null when the decoded key is not in the map.
        return map.get(StringDecoder.decode(data, key));
    }

    public static String finish(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The decoded text, then the string value.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String finishBuild(Context context, int id, StringBuilder builder) {
        // Appends the string value.
        return builder.append(context.getString(id)).toString();
    }

    public static String finishBuilder(Context context, int id, StringBuilder builder) {
        // Same as finishBuild.
        return builder.append(context.getString(id)).toString();
    }

    public static String finishDescription(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The decoded part, then the string value.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String finishDescription(Context context, int id, StringBuilder builder) {
        // Appends the string value only.
        return builder.append(context.getString(id)).toString();
    }

    public static String finishEntryName(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The decoded text, then the entry name.
        return builder.append(StringDecoder.decode(data, key)).append(context.getResources().getResourceEntryName(id)).toString();
    }

    public static String finishFilter(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The decoded text, then the string value.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String finishIdentity(Context context, int id, StringBuilder builder) {
        // Appends the string value.
        return builder.append(context.getString(id)).toString();
    }

    public static String finishLabel(Context context, int id, StringBuilder builder) {
        // Same as finishIdentity.
        return builder.append(context.getString(id)).toString();
    }

    public static String finishName(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Entry name, not string value: an id for R.string.ok adds "ok".
        return builder.append(StringDecoder.decode(data, key)).append(context.getResources().getResourceEntryName(id)).toString();
    }

    public static String finishName(Context context, int id, StringBuilder builder) {
        // This overload appends the string value instead.
        return builder.append(context.getString(id)).toString();
    }

    public static String finishReport(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The decoded text, then the string value.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String finishReport(Context context, int id, StringBuilder builder) {
        // Appends the string value.
        return builder.append(context.getString(id)).toString();
    }

    public static String finishResource(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Same as finishReport with data and key.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String finishResource(Context context, int id, StringBuilder builder) {
        // Appends the string value.
        return builder.append(context.getString(id)).toString();
    }

    public static String finishResourceName(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The decoded text, then the entry name.
        return builder.append(StringDecoder.decode(data, key)).append(context.getResources().getResourceEntryName(id)).toString();
    }

    public static String finishResourceReport(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The decoded part, then the string value.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String finishString(Context context, int id, StringBuilder builder) {
        // Appends the string value.
        return builder.append(context.getString(id)).toString();
    }

    public static String finishThemeString(Context context, int id, StringBuilder builder) {
        // Resolved against the context's current theme and locale through getString.
        return builder.append(context.getString(id)).toString();
    }

    public static String finishWith(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The decoded text, then the string value.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String finishWithContext(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Same as finishWith with a Context.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String finishWithString(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Same body as finishWithContext.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String finishWithString(Context context, int id, StringBuilder builder) {
        // Appends the string value.
        return builder.append(context.getString(id)).toString();
    }

    public static String formatResourceString(Context context, int id, StringBuilder builder) {
        // No format arguments are applied; getString(id) is appended as it is.
        return builder.append(context.getString(id)).toString();
    }

    public static String formatString(Context context, int id, StringBuilder builder) {
        // Same as formatResourceString.
        return builder.append(context.getString(id)).toString();
    }

    public static String formatWith(Context context, int id, StringBuilder builder) {
        // Appends the string value.
        return builder.append(context.getString(id)).toString();
    }

    public static String formatWithBuilder(Context context, int id, StringBuilder builder) {
        // Same as formatWith.
        return builder.append(context.getString(id)).toString();
    }

    public static String formatWithString(Context context, int id, StringBuilder builder) {
        // Same body as formatWithBuilder.
        return builder.append(context.getString(id)).toString();
    }

    public static Integer getByDecodedKey(byte[] data, byte[] key, Map<String, Integer> map) {
        // Null when the decoded key is absent.
        return map.get(StringDecoder.decode(data, key));
    }

    public static Integer getByEncodedKey(byte[] data, byte[] key, Map<String, Integer> map) {
        // Same lookup as getByDecodedKey.
        return map.get(StringDecoder.decode(data, key));
    }

    public static Integer getEntry(byte[] data, byte[] key, Map<String, Integer> map) {
        // Returns the map value under the decoded key.
        return map.get(StringDecoder.decode(data, key));
    }

    public static Integer getMapValue(byte[] data, byte[] key, Map<String, Integer> map) {
        // Null for a missing key.
        return map.get(StringDecoder.decode(data, key));
    }

    public static Integer getTuple(byte[] data, byte[] key, Map<String, Integer> map) {
        // One value, not a pair, comes back.
        return map.get(StringDecoder.decode(data, key));
    }

    public static Integer getValue(byte[] data, byte[] key, Map<String, Integer> map) {
        // Same lookup as getEntry.
        return map.get(StringDecoder.decode(data, key));
    }

    public static <T> T resolveSlot(byte[] data, byte[] key, Map<String, T> map) {
        // Generic lookup: the map's value type comes back as is, or null when absent.
        return map.get(StringDecoder.decode(data, key));
    }

    public static void handleResourceEntry(Number id, Context context, Map<String, Integer> map, String key) {
        // Stores the entry-name length under key.
        putEntryNameLength(id, context, map, key);
    }

    public static boolean hasAttribute(Context context, int id) {
        // Same test as hasResource.
        return hasResourceId(context, id);
    }

    public static boolean hasFlag(Context context, int id) {
        // True when the id resolves, whatever the resource's value.
        return hasResourceId(context, id);
    }

    public static boolean hasResource(Context context, int id) {
        // Resolves the id through getResourceName; failure means false.
        return hasResourceId(context, id);
    }

    public static void inscribe(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        // The decoded part, then the entry name; returns nothing.
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static boolean isEnabled(Context context, int id) {
        // True only when the id resolves; its value is not read.
        return hasResourceId(context, id);
    }

    public static boolean isFeatureEnabled(Context context, int id) {
        // Same test as isEnabled.
        return hasResourceId(context, id);
    }

    public static boolean isMissing(Context context, int id) {
        // The negation of hasResourceId: true for an id that does not resolve.
        return !hasResourceId(context, id);
    }

    public static boolean isPresent(Context context, int id) {
        // True when the id resolves.
        return hasResourceId(context, id);
    }

    public static boolean isResourceAbsent(Context context, int id) {
        // The negation of hasResourceId.
        return !hasResourceId(context, id);
    }

    public static boolean isResourceAvailable(Context context, int id) {
        // Same as isResourcePresent.
        return hasResourceId(context, id);
    }

    public static boolean isResourceEmpty(Context context, int id) {
        // True when the id does not resolve; the resource's content is not read.
        return !hasResourceId(context, id);
    }

    public static boolean isResourceMissing(Context context, int id) {
        // Same as isResourceAbsent.
        return !hasResourceId(context, id);
    }

    public static boolean isResourcePresent(Context context, int id) {
        // True when the id resolves.
        return hasResourceId(context, id);
    }

    public static boolean isResourceSet(Context context, int id) {
        // Same as isResourcePresent.
        return hasResourceId(context, id);
    }

    public static String joinResource(Context context, int id, StringBuilder builder) {
        // Appends the string value.
        return builder.append(context.getString(id)).toString();
    }

    public static String kindSuffix(Context context, int id, StringBuilder builder) {
        // Same as joinResource.
        return builder.append(context.getString(id)).toString();
    }

    public static boolean lacks(Context context, int id) {
        // True when the id fails to resolve.
        return !hasResourceId(context, id);
    }

    public static void loadText(Number id, Context context, Map<String, Integer> map, String key) {
        // Stores the entry-name length, not the text.
        putEntryNameLength(id, context, map, key);
    }

    public static void log(Number id, Context context, Map<String, Integer> map, String key) {
        // Writes to the map, not to Log.
        putEntryNameLength(id, context, map, key);
    }

    public static void logEntry(Number id, Context context, Map<String, Integer> map, String key) {
        // Same as log with a Number.
        putEntryNameLength(id, context, map, key);
    }

    public static void logResources(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        // The decoded part, then the entry name; nothing is logged.
        builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id));
    }

    public static String logTitle(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The decoded text, then the string value.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static Integer lookup(byte[] data, byte[] key, Map<String, Integer> map) {
        // Null when the decoded key is absent.
        return map.get(StringDecoder.decode(data, key));
    }

    public static Integer lookupEntry(byte[] data, byte[] key, Map<String, Integer> map) {
        // Same as lookup.
        return map.get(StringDecoder.decode(data, key));
    }

    public static Integer lookupKey(byte[] data, byte[] key, Map<String, Integer> map) {
        // Same as lookupEntry.
        return map.get(StringDecoder.decode(data, key));
    }

    public static String lookupString(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The decoded part, then the string value.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static Integer lookupValue(byte[] data, byte[] key, Map<String, Integer> map) {
        // Null for a missing key.
        return map.get(StringDecoder.decode(data, key));
    }

    public static boolean missingResource(Context context, int id) {
        // True when the id fails to resolve.
        return !hasResourceId(context, id);
    }

    public static void notifyEntry(Number id, Context context, Map<String, Integer> map, String key) {
        // Stores the entry-name length under key.
        putEntryNameLength(id, context, map, key);
    }

    public static Integer pickBest(byte[] data, byte[] key, Map<String, Integer> map) {
        // A single get: no comparison between values is made.
        return map.get(StringDecoder.decode(data, key));
    }

    public static Integer pickValue(byte[] data, byte[] key, Map<String, Integer> map) {
        // Same lookup as pickBest.
        return map.get(StringDecoder.decode(data, key));
    }

    public static boolean probeResource(Context context, int id) {
        // True when the id resolves.
        return hasResourceId(context, id);
    }

    public static Integer profileValue(byte[] data, byte[] key, Map<String, Integer> map) {
        // Null when absent.
        return map.get(StringDecoder.decode(data, key));
    }

    public static void putEntry(Number id, Context context, Map<String, Integer> map, String key) {
        // Stores the entry-name length under key.
        putEntryNameLength(id, context, map, key);
    }

    public static void putFromContext(Number id, Context context, Map<String, Integer> map, String key) {
        // Same as putEntry with a Number.
        putEntryNameLength(id, context, map, key);
    }

    public static void putIfResolved(Number id, Context context, Map<String, Integer> map, String key) {
        // An unresolved id throws rather than skipping the put.
        putEntryNameLength(id, context, map, key);
    }

    public static void putResolved(Number id, Context context, Map<String, Integer> map, String key) {
        // Stores the entry-name length.
        putEntryNameLength(id, context, map, key);
    }

    public static void putResolvedEntry(Number id, Context context, Map<String, Integer> map, String key) {
        // Same as putResolved.
        putEntryNameLength(id, context, map, key);
    }

    public static void putResolvedValue(Number id, Context context, Map<String, Integer> map, String key) {
        // Same body as putResolvedEntry.
        putEntryNameLength(id, context, map, key);
    }

    public static void putResource(Number id, Context context, Map<String, Integer> map, String key) {
        // "splash" stores 6.
        putEntryNameLength(id, context, map, key);
    }

    public static void putResourceEntry(Number id, Context context, Map<String, Integer> map, String key) {
        // Stores the entry-name length under key.
        putEntryNameLength(id, context, map, key);
    }

    public static void putResourceId(Number id, Context context, Map<String, Integer> map, String key) {
        // Stores the length of the name, not the id.
        putEntryNameLength(id, context, map, key);
    }

    public static void putResourceValue(Number id, Context context, Map<String, Integer> map, String key) {
        // Same as putResourceId.
        putEntryNameLength(id, context, map, key);
    }

    public static void putWithContext(Number id, Context context, Map<String, Integer> map, String key) {
        // Stores the entry-name length.
        putEntryNameLength(id, context, map, key);
    }

    public static Integer readEntry(byte[] data, byte[] key, Map<String, Integer> map) {
        // Null when the decoded key is absent.
        return map.get(StringDecoder.decode(data, key));
    }

    public static String readResource(Context context, int id, StringBuilder builder) {
        // Appends the string value.
        return builder.append(context.getString(id)).toString();
    }

    public static String readResult(Context context, int id, StringBuilder builder) {
        // Same as readResource.
        return builder.append(context.getString(id)).toString();
    }

    public static Integer readValue(byte[] data, byte[] key, Map<String, Integer> map) {
        // Same lookup as readEntry.
        return map.get(StringDecoder.decode(data, key));
    }

    public static void record(Number id, Context context, Map<String, Integer> map, String key) {
        // Stores the entry-name length.
        putEntryNameLength(id, context, map, key);
    }

    public static void recordEntry(Number id, Context context, Map<String, Integer> map, String key) {
        // Same as record with a Number.
        putEntryNameLength(id, context, map, key);
    }

    public static void register(Number id, Context context, Map<String, Integer> map, String key) {
        // "home" stores 4.
        putEntryNameLength(id, context, map, key);
    }

    public static void registerAttribute(Number id, Context context, Map<String, Integer> map, String key) {
        // Stores the entry-name length under key.
        putEntryNameLength(id, context, map, key);
    }

    public static void registerEntry(Number id, Context context, Map<String, Integer> map, String key) {
        // Same as registerAttribute.
        putEntryNameLength(id, context, map, key);
    }

    public static void registerMedia(Number id, Context context, Map<String, Integer> map, String key) {
        // Same body as registerEntry.
        putEntryNameLength(id, context, map, key);
    }

    public static void registerResource(Number id, Context context, Map<String, Integer> map, String key) {
        // Stores the entry-name length.
        putEntryNameLength(id, context, map, key);
    }

    public static void registerValue(Number id, Context context, Map<String, Integer> map, String key) {
        // Same as registerResource.
        putEntryNameLength(id, context, map, key);
    }

    public static String relay(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The decoded text, then the string value.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static void reportLookup(Number id, Context context, Map<String, Integer> map, String key) {
        // Writes the map; nothing is reported elsewhere.
        putEntryNameLength(id, context, map, key);
    }

    public static void reportValue(Number id, Context context, Map<String, Integer> map, String key) {
        // Same as reportLookup.
        putEntryNameLength(id, context, map, key);
    }

    public static void resolveInto(Number id, Context context, Map<String, Integer> map, String key) {
        // Stores the entry-name length under key.
        putEntryNameLength(id, context, map, key);
    }

    public static void resolveMappedResource(Number id, Context context, Map<String, Integer> map, String key) {
        // Same as resolveInto.
        putEntryNameLength(id, context, map, key);
    }

    public static String resolveName(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The decoded text, then the entry name.
        return builder.append(StringDecoder.decode(data, key)).append(context.getResources().getResourceEntryName(id)).toString();
    }

    public static void resolvePreference(Number id, Context context, Map<String, Integer> map, String key) {
        // Stores the entry-name length.
        putEntryNameLength(id, context, map, key);
    }

    public static String resolveResource(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The decoded text, then the string value.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static void resolveResourceEntry(Number id, Context context, Map<String, Integer> map, String key) {
        // Same as resolvePreference.
        putEntryNameLength(id, context, map, key);
    }

    public static String resolveResourceName(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The decoded part, then the entry name.
        return builder.append(StringDecoder.decode(data, key)).append(context.getResources().getResourceEntryName(id)).toString();
    }

    public static String resolveResourceText(Context context, int id, StringBuilder builder) {
        // Appends the string value.
        return builder.append(context.getString(id)).toString();
    }

    public static Integer resolveRewardValue(byte[] data, byte[] key, Map<String, Integer> map) {
        // Null when the decoded key is absent.
        return map.get(StringDecoder.decode(data, key));
    }

    public static String resolveString(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The decoded text, then the string value.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String resolveString(Context context, int id, StringBuilder builder) {
        // Appends the string value.
        return builder.append(context.getString(id)).toString();
    }

    public static String resolveTail(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The decoded part, then the string value.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String resolveText(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Same as resolveTail.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static boolean resourceExists(Context context, int id) {
        // True when the id resolves.
        return hasResourceId(context, id);
    }

    public static String resultString(Context context, int id, StringBuilder builder) {
        // Appends the string value.
        return builder.append(context.getString(id)).toString();
    }

    public static Integer selectEntry(byte[] data, byte[] key, Map<String, Integer> map) {
        // Null when absent.
        return map.get(StringDecoder.decode(data, key));
    }

    public static Integer selectValue(byte[] data, byte[] key, Map<String, Integer> map) {
        // Same as selectEntry.
        return map.get(StringDecoder.decode(data, key));
    }

    public static void showHint(Number id, Context context, Map<String, Integer> map, String key) {
        // Stores the entry-name length; nothing is shown.
        putEntryNameLength(id, context, map, key);
    }

    public static void stableProbe(Number id, Context context, Map<String, Integer> map, String key) {
        // Same as showHint.
        putEntryNameLength(id, context, map, key);
    }

    public static void store(Number id, Context context, Map<String, Integer> map, String key) {
        // Stores the entry-name length under key.
        putEntryNameLength(id, context, map, key);
    }

    public static void storeEntry(Number id, Context context, Map<String, Integer> map, String key) {
        // Same as store.
        putEntryNameLength(id, context, map, key);
    }

    public static void storeLabel(Number id, Context context, Map<String, Integer> map, String key) {
        // Stores a length, not the label.
        putEntryNameLength(id, context, map, key);
    }

    public static void storeResolved(Number id, Context context, Map<String, Integer> map, String key) {
        // Same body as storeEntry.
        putEntryNameLength(id, context, map, key);
    }

    public static void storeResolvedValue(Number id, Context context, Map<String, Integer> map, String key) {
        // Same as storeResolved.
        putEntryNameLength(id, context, map, key);
    }

    public static void storeResource(Number id, Context context, Map<String, Integer> map, String key) {
        // "logo" stores 4.
        putEntryNameLength(id, context, map, key);
    }

    public static void storeResourceValue(Number id, Context context, Map<String, Integer> map, String key) {
        // Same as storeResource.
        putEntryNameLength(id, context, map, key);
    }

    public static void storeValue(Number id, Context context, Map<String, Integer> map, String key) {
        // Stores the entry-name length.
        putEntryNameLength(id, context, map, key);
    }

    public static void updateEntry(Number id, Context context, Map<String, Integer> map, String key) {
        // Replaces any earlier value under key.
        putEntryNameLength(id, context, map, key);
    }

    public static void updateTracking(Number id, Context context, Map<String, Integer> map, String key) {
        // Same as updateEntry.
        putEntryNameLength(id, context, map, key);
    }

    public static String withStringResource(Context context, int id, StringBuilder builder) {
        // Appends the string value.
        return builder.append(context.getString(id)).toString();
    }

    public static void writeEntry(Number id, Context context, Map<String, Integer> map, String key) {
        // Stores the entry-name length under key.
        putEntryNameLength(id, context, map, key);
    }

    // Indexed puts: store the entry and return the next index.

    public static int accumulate(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Stores index × factor under the key's text and returns current + step: 3, 4, "a", 5, 2
        // store a=12 and return 7.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static void accumulate(int index, int factor, Map<String, Integer> map, Object key) {
        // current becomes index and step 1, but the sum is dropped; only the put has an effect.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static int accumulateEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // 2, 5, "k", 0, 1 store k=10 and return 1.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static void accumulateEntry(int index, int factor, Map<String, Integer> map, Object key) {
        // Stores index × factor; nothing is returned.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static int accumulateStep(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // A step of 0 returns current unchanged.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int addAndStore(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // A negative factor stores a negative product: 3 and -2 store -6.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int addCount(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // The returned value depends only on current and step.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static void addEntry(int index, int factor, Map<String, Integer> map, Object key) {
        // Stores index × factor under String.valueOf(key).
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static void adjustMetric(int index, int factor, Map<String, Integer> map, Object key) {
        // Same body as addEntry with ints.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static int advance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // 1, 1, "x", 9, 1 store x=1 and return 10.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceBinding(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as advance.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceCounter(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // A repeated key keeps only the latest product.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceCursor(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // The put happens before the sum is returned.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceEntries(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Integer 7 as key is stored under "7".
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // 0 as index stores 0 whatever the factor.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceFold(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as advanceEntry.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceGroup(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // A negative step moves back: current 5, step -1 returns 4.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceImport(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Stores index × factor, then returns current + step.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceIndex(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // 4, 4, "i", 4, 4 store i=16 and return 8.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceLoop(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as advanceIndex.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceMap(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // The map is changed in place.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceParse(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same body as advanceMap.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceRoute(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // A null key is stored under "null".
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceSession(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Stores the product, then returns current + step.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceStep(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as advanceSession.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int advanceTally(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // 10, 3, "t", 0, 2 store t=30 and return 2.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int appendEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Stores index × factor; returns the next index.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int applyEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as appendEntry with ints.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int collectEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // current + step can overflow: Integer.MAX_VALUE + 1 wraps to Integer.MIN_VALUE.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int collectTokens(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as collectEntry.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int countAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // 1, 2, "c", 1, 1 store c=2 and return 2.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int countBucket(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Stores the product under the key's text.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int countKey(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as countBucket.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int countKeyAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same body as countKey.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int countToken(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // The product replaces any earlier count for that key.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int countTokenAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as countToken.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static void decorateSorted(int index, int factor, Map<String, Integer> map, Object key) {
        // Stores index × factor; nothing is sorted.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static void fill(int index, int factor, Map<String, Integer> map, Object key) {
        // 6, 1 stores 6 under the key.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static int fillAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Returns current + step after the put.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static void fillEntry(int index, int factor, Map<String, Integer> map, Object key) {
        // Same as fill.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static int fillHistory(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // 2, 2, "h", 2, 2 store h=4 and return 4.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static void fillMap(int index, int factor, Map<String, Integer> map, Object key) {
        // Same as fillEntry with ints.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static int fillPartition(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Stores the product and returns the next index.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int fillSegment(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as fillPartition.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int foldStep(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same body as fillSegment.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static void historyStack(int index, int factor, Map<String, Integer> map, Object key) {
        // Stores index × factor.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static int iterateEntries(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Returns current + step; index does not enter the return.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int loopStep(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as iterateEntries.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int mergeAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Stores the product, replacing any earlier value.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int mergeStep(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as mergeAndAdvance.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static void mutate(int index, int factor, Map<String, Integer> map, Object key) {
        // Stores index × factor under the key's text.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static int mutateCounts(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as mutate, plus the returned next index.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int nextIndex(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // 5, 0, "n", 5, 1 store n=0 and return 6.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int processBatch(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Stores the product, then returns current + step.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int processChunk(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as processBatch.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int processEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same body as processChunk.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static void put(int index, int factor, Map<String, Integer> map, Object key) {
        // Stores index × factor; the next index is dropped.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static int putAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Returns current + step.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putAndStep(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as putAndAdvance.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putBucket(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // 3, 3, "b", 0, 1 store b=9 and return 1.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putBucketAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as putBucket.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putCalendarEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Stores the product under the key's text.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putChunkAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as putCalendarEntry.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putCountAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same body as putChunkAndAdvance.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static void putCounted(int index, int factor, Map<String, Integer> map, Object key) {
        // Stores index × factor.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static void putCounter(int index, int factor, Map<String, Integer> map, Object key) {
        // Same as putCounted.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static void putDerived(int index, int factor, Map<String, Integer> map, Object key) {
        // Same as putCounter.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static int putDeviceEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Stores the product and returns the next index.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // A Character key 'a' is stored under "a".
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static void putEntry(int index, int factor, Map<String, Integer> map, Object key) {
        // Stores index × factor; nothing is returned.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static int putEntryAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as putEntry with six arguments.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putEntryAndStep(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as putEntryAndAdvance.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putEventEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Stores the product and returns current + step.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putFeedbackEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as putEventEntry.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static void putGroup(int index, int factor, Map<String, Integer> map, Object key) {
        // Stores index × factor.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static void putHashed(int index, int factor, Map<String, Integer> map, Object key) {
        // The key's text is stored as is; no hash is taken.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static int putHashedAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as putHashed, plus the returned next index.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static void putIndexEntry(int index, int factor, Map<String, Integer> map, Object key) {
        // Stores index × factor.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static void putIndexRemainder(int index, int factor, Map<String, Integer> map, Object key) {
        // Same as putIndexEntry; the product is stored, not a remainder.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static int putIndexed(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // 7, 2, "p", 7, 1 store p=14 and return 8.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static void putIndexed(int index, int factor, Map<String, Integer> map, Object key) {
        // Same body as putIndexEntry.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static int putIndexedEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as putIndexed with six arguments.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static void putIndexedEntry(int index, int factor, Map<String, Integer> map, Object key) {
        // Same as putIndexed with four arguments.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static int putKeyAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Returns current + step after the put.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putKeyAndStep(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as putKeyAndAdvance.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static void putMasked(int index, int factor, Map<String, Integer> map, Object key) {
        // Stores the product; no mask is applied.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static void putOffset(int index, int factor, Map<String, Integer> map, Object key) {
        // Stores index × factor.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static void putOffsetEntry(int index, int factor, Map<String, Integer> map, Object key) {
        // Same as putOffset.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static void putOffsetIndex(int index, int factor, Map<String, Integer> map, Object key) {
        // Same body as putOffsetEntry.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static void putPreviewEntry(int index, int factor, Map<String, Integer> map, Object key) {
        // Stores index × factor.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static void putProduct(int index, int factor, Map<String, Integer> map, Object key) {
        // 8, 8 stores 64.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static void putRemainder(int index, int factor, Map<String, Integer> map, Object key) {
        // Stores the product, not a remainder.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static void putReward(int index, int factor, Map<String, Integer> map, Object key) {
        // Stores index × factor under the key's text.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static int putRoundEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Returns current + step after the put.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static void putScaled(int index, int factor, Map<String, Integer> map, Object key) {
        // 65536 × 65536 overflows and stores 0.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static int putScaledEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as putScaled, plus the next index.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static void putScaledEntry(int index, int factor, Map<String, Integer> map, Object key) {
        // Same as putScaled.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static void putScaledIndex(int index, int factor, Map<String, Integer> map, Object key) {
        // Same body as putScaledEntry with four arguments.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static int putScheduleEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Stores the product and returns the next index.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putScoreAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as putScheduleEntry.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static void putSeeded(int index, int factor, Map<String, Integer> map, Object key) {
        // Stores index × factor.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static int putSegment(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // 1, 10, "s", 3, 3 store s=10 and return 6.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putSlice(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as putSegment.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putSlot(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as putSlice.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putTelemetryEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Stores the product and returns the next index.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putToken(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as putTelemetryEntry.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putTokenAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as putToken.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int putTokenEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same body as putTokenAndAdvance.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static void putValue(int index, int factor, Map<String, Integer> map, Object key) {
        // Stores index × factor.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static int putVoucherEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Stores the product and returns current + step.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static void putWeave(int index, int factor, Map<String, Integer> map, Object key) {
        // Same as putValue.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static void putWithFactor(int index, int factor, Map<String, Integer> map, Object key) {
        // 9 with factor 3 stores 27.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static void record(int index, int factor, Map<String, Integer> map, Object key) {
        // Stores index × factor.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static void recordEntry(int index, int factor, Map<String, Integer> map, Object key) {
        // Same as record with ints.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static int recordSegment(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Stores the product and returns the next index.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int recordToken(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as recordSegment.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int recordTokenAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as recordToken.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static void recordValue(int index, int factor, Map<String, Integer> map, Object key) {
        // Stores index × factor.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static void registerEntry(int index, int factor, Map<String, Integer> map, Object key) {
        // Same as recordValue.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static int scanStep(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Returns current + step.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static void seedFrequency(int index, int factor, Map<String, Integer> map, Object key) {
        // Stores index × factor; no frequency is counted.
        putScaledAndStep(index, factor, map, key, index, 1);
    }

    public static int step(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // 0, 5, "z", 10, -10 store z=0 and return 0.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int stepAndRecord(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as step.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int stepCollect(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as stepAndRecord.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int stepEntries(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same body as stepCollect.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int stepEntry(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Stores the product and returns the next index.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int stepIndex(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as stepEntry.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int stepIteration(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as stepIndex.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int stepLoop(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as stepIteration.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int stepTally(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Stores the product and returns current + step.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int storeAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as stepTally.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int storeEventKey(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Stores the product under the key's text.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int storeFragment(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as storeEventKey.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int storeOption(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as storeFragment.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int storeTokenAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same body as storeOption.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int tally(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Stores the product; the returned value is current + step, not a running total.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int tallyAndAdvance(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as tally.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int updateBucket(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Stores index × factor and returns the next index.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int updateCount(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as updateBucket.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int updateIndex(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as updateCount.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    public static int updateProfile(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // Same as updateIndex.
        return putScaledAndStep(index, factor, map, key, current, step);
    }

    // Squared deviation: add the square of the distance from the mean.

    public static double accumulate(double value, double mean, double sum) {
        // Adds (value − mean)² to sum: 5, 3, 10 give 14.
        return addSquare(value, mean, sum);
    }

    public static double accumulateDeviation(double value, double mean, double sum) {
        // 4, 1, 0 give 9.
        return addSquare(value, mean, sum);
    }

    public static double accumulateSquare(double value, double mean, double sum) {
        // 2.5, 0.5, 1 give 5.
        return addSquare(value, mean, sum);
    }

    public static double accumulateSquareDiff(double value, double mean, double sum) {
        // -1, 1, 0 give 4; the sign of the difference drops out.
        return addSquare(value, mean, sum);
    }

    public static double accumulateSquaredDelta(double value, double mean, double sum) {
        // value equal to mean returns sum unchanged: 3, 3, 7 give 7.
        return addSquare(value, mean, sum);
    }

    public static double accumulateSquaredDeviation(double value, double mean, double sum) {
        // Same as accumulateSquaredDelta.
        return addSquare(value, mean, sum);
    }

    public static double accumulateSquaredDiff(double value, double mean, double sum) {
        // 0, 2, 1 give 5.
        return addSquare(value, mean, sum);
    }

    public static double accumulateSquares(double value, double mean, double sum) {
        // Same body as accumulateSquaredDiff.
        return addSquare(value, mean, sum);
    }

    public static double accumulateVariance(double value, double mean, double sum) {
        // Returns a running sum of squares, not a variance; the caller divides.
        return addSquare(value, mean, sum);
    }

    public static double addSquaredDeviation(double value, double mean, double sum) {
        // 6, 4, 0 give 4.
        return addSquare(value, mean, sum);
    }

    public static double addSquaredDiff(double value, double mean, double sum) {
        // Same as addSquaredDeviation.
        return addSquare(value, mean, sum);
    }

    public static double addSquaredDifference(double value, double mean, double sum) {
        // Same as addSquaredDiff.
        return addSquare(value, mean, sum);
    }

    public static double cleansePayload(double value, double mean, double sum) {
        // Same arithmetic: 1, 0, 0 give 1.
        return addSquare(value, mean, sum);
    }

    public static double computeSquaredDiff(double value, double mean, double sum) {
        // 10, 7, 0 give 9.
        return addSquare(value, mean, sum);
    }

    public static double decode(double value, double mean, double sum) {
        // Same arithmetic as computeSquaredDiff.
        return addSquare(value, mean, sum);
    }

    public static double deviate(double value, double mean, double sum) {
        // 0.5, 0, 0 give 0.25.
        return addSquare(value, mean, sum);
    }

    public static double formatEquals(double value, double mean, double sum) {
        // Same body as deviate.
        return addSquare(value, mean, sum);
    }

    public static double squaredDeviation(double value, double mean, double sum) {
        // A NaN in any argument gives NaN.
        return addSquare(value, mean, sum);
    }

    public static double squaredDeviationSum(double value, double mean, double sum) {
        // Same as squaredDeviation.
        return addSquare(value, mean, sum);
    }

    public static double squaredDiff(double value, double mean, double sum) {
        // 7, 10, 0 give 9.
        return addSquare(value, mean, sum);
    }

    public static double squaredDiffSum(double value, double mean, double sum) {
        // Same as squaredDiff.
        return addSquare(value, mean, sum);
    }

    public static double sumSquaredDiff(double value, double mean, double sum) {
        // An infinite value gives Infinity.
        return addSquare(value, mean, sum);
    }

    // Hashes: put the text into the bundle and hash it; interpolator hashes; seeded hashes.

    public static int animationChecksum(Animation animation) {
        // Only the interpolator's hashCode counts; a null animation throws NullPointerException.
        return animation.getInterpolator().hashCode();
    }

    public static int animationFlags(Animation animation) {
        // Same as animationChecksum.
        return animation.getInterpolator().hashCode();
    }

    public static int animationHash(Animation animation) {
        // The animation's duration and other fields do not enter the result.
        return animation.getInterpolator().hashCode();
    }

    public static int animationKey(Animation animation) {
        // Same body as animationHash.
        return animation.getInterpolator().hashCode();
    }

    public static int applyToBundle(byte[] data, byte[] key, Bundle bundle, String text) {
        // Puts text in the bundle under the decoded key, then returns text.hashCode(): "ab" gives
        // 3105.
        return hashStoredText(data, key, bundle, text);
    }

    public static int axis(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as applyToBundle.
        return hashStoredText(data, key, bundle, text);
    }

    public static int bundleChecksum(byte[] data, byte[] key, Bundle bundle, String text) {
        // "a" gives 97; the key is not part of the hash.
        return hashStoredText(data, key, bundle, text);
    }

    public static int bundleDigest(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same body as bundleChecksum.
        return hashStoredText(data, key, bundle, text);
    }

    public static int bundleHash(byte[] data, byte[] key, Bundle bundle, String text) {
        // A second call with the same data and key replaces the stored text.
        return hashStoredText(data, key, bundle, text);
    }

    public static int bundleSignature(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as bundleHash.
        return hashStoredText(data, key, bundle, text);
    }

    public static int bundleStringCode(byte[] data, byte[] key, Bundle bundle, String text) {
        // "hi" gives 104 × 31 + 105 = 3329.
        return hashStoredText(data, key, bundle, text);
    }

    public static int bundleStringHash(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as bundleStringCode.
        return hashStoredText(data, key, bundle, text);
    }

    public static int bundleTextHash(byte[] data, byte[] key, Bundle bundle, String text) {
        // A null bundle throws NullPointerException before any hash is taken.
        return hashStoredText(data, key, bundle, text);
    }

    public static int bundleValueHash(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as bundleTextHash.
        return hashStoredText(data, key, bundle, text);
    }

    public static int checkLabel(byte[] data, byte[] key, String text, int seed) {
        // XORs the String hash with seed: "ab" with seed 1 gives 3105 ^ 1 = 3104.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int checkValue(byte[] data, byte[] key, String text, int seed) {
        // Seed 0 returns the plain hash: "a" gives 97.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int checkedSeed(byte[] data, byte[] key, String text, int seed) {
        // A null text throws NullPointerException with the decoded message.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int checkedValue(byte[] data, byte[] key, String text, int seed) {
        // Seed -1 flips every bit: "a" gives ~97 = -98.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int checksumWithBundle(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as bundleHash.
        return hashStoredText(data, key, bundle, text);
    }

    public static int combineBundleHash(byte[] data, byte[] key, Bundle bundle, String text) {
        // Stores the text, then returns its hash with no combining step.
        return hashStoredText(data, key, bundle, text);
    }

    public static int combineHash(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as combineBundleHash.
        return hashStoredText(data, key, bundle, text);
    }

    public static int combineHash(byte[] data, byte[] key, String text, int seed) {
        // "b" with seed 1 gives 98 ^ 1 = 99.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int computeBundleCode(byte[] data, byte[] key, Bundle bundle, String text) {
        // Stores the text under the decoded key, then hashes it.
        return hashStoredText(data, key, bundle, text);
    }

    public static int computeBundleHash(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as computeBundleCode.
        return hashStoredText(data, key, bundle, text);
    }

    public static int computeBundleValue(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as computeBundleHash.
        return hashStoredText(data, key, bundle, text);
    }

    public static int computeHash(byte[] data, byte[] key, Bundle bundle, String text) {
        // "abc" gives 96354.
        return hashStoredText(data, key, bundle, text);
    }

    public static int computeHash(byte[] data, byte[] key, String text, int seed) {
        // "abc" with seed 2 gives 96354 ^ 2 = 96352.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int computeId(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as computeHash with a Bundle.
        return hashStoredText(data, key, bundle, text);
    }

    public static int computeIdentity(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as computeId.
        return hashStoredText(data, key, bundle, text);
    }

    public static int computeInterpolatorHash(Animation animation) {
        // Same as hashInterpolator.
        return animation.getInterpolator().hashCode();
    }

    public static int computeKey(byte[] data, byte[] key, Bundle bundle, String text) {
        // The bundle is written before the hash is returned.
        return hashStoredText(data, key, bundle, text);
    }

    public static int computeStringCode(byte[] data, byte[] key, String text, int seed) {
        // "x" with seed 8 gives 120 ^ 8 = 112.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int deriveAlternatingHash(byte[] data, byte[] key, String text, int seed) {
        // Same body as computeStringCode.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int deriveHash(byte[] data, byte[] key, String text, int seed) {
        // "Aa" and "BB" both hash to 2112, so with the same seed they also match.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int deriveKey(byte[] data, byte[] key, String text, int seed) {
        // Same as deriveHash.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int deriveStringCode(byte[] data, byte[] key, String text, int seed) {
        // "A" with seed 64 gives 65 ^ 64 = 1.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int digest(byte[] data, byte[] key, String text, int seed) {
        // Same as deriveStringCode.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int digestBundle(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as hashBundle.
        return hashStoredText(data, key, bundle, text);
    }

    public static int exerciseAndRest(byte[] data, byte[] key, String text, int seed) {
        // Same arithmetic: "ok" with seed 0 gives 3548.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int feistelPass(byte[] data, byte[] key, String text, int seed) {
        // One XOR with seed, no further rounds.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int fold(byte[] data, byte[] key, Bundle bundle, String text) {
        // Stores, then returns the text's hash.
        return hashStoredText(data, key, bundle, text);
    }

    public static int foldHash(byte[] data, byte[] key, String text, int seed) {
        // Same as foldHash's siblings: hash XOR seed.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int getConstant(byte[] data, byte[] key, String text, int seed) {
        // Equal text and seed always give the same value.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int hashAnimation(Animation animation) {
        // Same as animationHash.
        return animation.getInterpolator().hashCode();
    }

    public static int hashBundle(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as fold.
        return hashStoredText(data, key, bundle, text);
    }

    public static int hashBundleEntry(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as hashBundle.
        return hashStoredText(data, key, bundle, text);
    }

    public static int hashBundleKey(byte[] data, byte[] key, Bundle bundle, String text) {
        // The returned hash covers the text only, not the key.
        return hashStoredText(data, key, bundle, text);
    }

    public static int hashBundleLabel(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as hashBundleKey.
        return hashStoredText(data, key, bundle, text);
    }

    public static int hashBundleString(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as hashBundleLabel.
        return hashStoredText(data, key, bundle, text);
    }

    public static int hashBundleText(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same body as hashBundleString.
        return hashStoredText(data, key, bundle, text);
    }

    public static int hashBundleValue(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as hashBundleText.
        return hashStoredText(data, key, bundle, text);
    }

    public static int hashBundleWith(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as hashBundleValue.
        return hashStoredText(data, key, bundle, text);
    }

    public static int hashContribution(byte[] data, byte[] key, String text, int seed) {
        // "id" with seed 0 gives 3355.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int hashDeterministic(byte[] data, byte[] key, String text, int seed) {
        // String.hashCode is fixed by the language, so the result is the same on every run.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int hashFor(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as hashBundleWith.
        return hashStoredText(data, key, bundle, text);
    }

    public static int hashInterpolator(Animation animation) {
        // Same as hashAnimation.
        return animation.getInterpolator().hashCode();
    }

    public static int hashInto(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as hashFor.
        return hashStoredText(data, key, bundle, text);
    }

    public static int hashIntoBundle(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as hashInto.
        return hashStoredText(data, key, bundle, text);
    }

    public static int hashKey(byte[] data, byte[] key, String text, int seed) {
        // "no" with seed 1 gives 3521 ^ 1 = 3520.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int hashLabel(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as hashIntoBundle.
        return hashStoredText(data, key, bundle, text);
    }

    public static int hashLabel(byte[] data, byte[] key, String text, int seed) {
        // Same as hashKey.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int hashName(byte[] data, byte[] key, String text, int seed) {
        // Same as hashLabel with a seed.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int hashOf(byte[] data, byte[] key, String text, int seed) {
        // Same as hashName.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int hashOf(Animation animation) {
        // Same as hashInterpolator.
        return animation.getInterpolator().hashCode();
    }

    public static int hashSalt(byte[] data, byte[] key, String text, int seed) {
        // The salt is applied by XOR: the same salt applied twice cancels out.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int hashSeed(byte[] data, byte[] key, String text, int seed) {
        // Same as hashSalt.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int hashSeeded(byte[] data, byte[] key, String text, int seed) {
        // Same as hashSeed.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int hashStep(byte[] data, byte[] key, String text, int seed) {
        // Same as hashSeeded.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int hashString(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as hashOf with a Bundle.
        return hashStoredText(data, key, bundle, text);
    }

    public static int hashString(byte[] data, byte[] key, String text, int seed) {
        // Same as hashStep.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int hashStringIntoBundle(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as hashString with a Bundle.
        return hashStoredText(data, key, bundle, text);
    }

    public static int hashStringWithSeed(byte[] data, byte[] key, String text, int seed) {
        // Same as hashString with a seed.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int hashText(byte[] data, byte[] key, String text, int seed) {
        // Same as hashStringWithSeed.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int hashTexts(byte[] data, byte[] key, String text, int seed) {
        // Takes one text, not several.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int hashWith(byte[] data, byte[] key, String text, int seed) {
        // Same as hashText.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int hashWithBundle(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as hashStringIntoBundle.
        return hashStoredText(data, key, bundle, text);
    }

    public static int hashWithKey(byte[] data, byte[] key, String text, int seed) {
        // Same as hashWith.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int hashWithSalt(byte[] data, byte[] key, String text, int seed) {
        // Same as hashWithKey.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int hashWithSeed(byte[] data, byte[] key, String text, int seed) {
        // Same as hashWithSalt.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int interpolatorCode(Animation animation) {
        // Same as interpolatorHash's siblings: the interpolator's hashCode.
        return animation.getInterpolator().hashCode();
    }

    public static int interpolatorHash(Animation animation) {
        // Same as hashInterpolator.
        return animation.getInterpolator().hashCode();
    }

    public static int interpolatorId(Animation animation) {
        // Same as interpolatorHash.
        return animation.getInterpolator().hashCode();
    }

    public static int interpolatorKey(Animation animation) {
        // Same as interpolatorId.
        return animation.getInterpolator().hashCode();
    }

    public static int interpolatorSeed(Animation animation) {
        // Same as interpolatorKey.
        return animation.getInterpolator().hashCode();
    }

    public static int interpolatorSignature(Animation animation) {
        // Same as interpolatorSeed.
        return animation.getInterpolator().hashCode();
    }

    public static int interpolatorState(Animation animation) {
        // Same as interpolatorSignature.
        return animation.getInterpolator().hashCode();
    }

    public static int inventoryCode(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as hashBundle.
        return hashStoredText(data, key, bundle, text);
    }

    public static int keyedHash(byte[] data, byte[] key, String text, int seed) {
        // Same as hashWithSeed.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int kkHash(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as inventoryCode.
        return hashStoredText(data, key, bundle, text);
    }

    public static int labelHash(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as kkHash.
        return hashStoredText(data, key, bundle, text);
    }

    public static int logTiming(byte[] data, byte[] key, Bundle bundle, String text) {
        // Stores the text and returns its hash; nothing is timed or logged.
        return hashStoredText(data, key, bundle, text);
    }

    public static int lookupResourceId(byte[] data, byte[] key, Bundle bundle, String text) {
        // Returns a String hash, not a resource id.
        return hashStoredText(data, key, bundle, text);
    }

    public static int measure(byte[] data, byte[] key, String text, int seed) {
        // "ba" with seed 0 gives 3135.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int measure(Animation animation) {
        // Same as hashAnimation.
        return animation.getInterpolator().hashCode();
    }

    public static int measureAnimation(Animation animation) {
        // Same as measure with an Animation.
        return animation.getInterpolator().hashCode();
    }

    public static int measureInterpolator(Animation animation) {
        // Same as measureAnimation.
        return animation.getInterpolator().hashCode();
    }

    public static int mix(byte[] data, byte[] key, String text, int seed) {
        // Same as measure with a seed.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int mixBundle(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as hashBundle.
        return hashStoredText(data, key, bundle, text);
    }

    public static int mixBundleChecksum(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as mixBundle.
        return hashStoredText(data, key, bundle, text);
    }

    public static int mixBundleHash(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as mixBundleChecksum.
        return hashStoredText(data, key, bundle, text);
    }

    public static int mixBundleLabel(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as mixBundleHash.
        return hashStoredText(data, key, bundle, text);
    }

    public static int mixBundleString(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as mixBundleLabel.
        return hashStoredText(data, key, bundle, text);
    }

    public static int mixBundleText(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as mixBundleString.
        return hashStoredText(data, key, bundle, text);
    }

    public static int mixBundleValue(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as mixBundleText.
        return hashStoredText(data, key, bundle, text);
    }

    public static int mixBundleWithString(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as mixBundleValue.
        return hashStoredText(data, key, bundle, text);
    }

    public static int mixHash(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as mixBundleWithString.
        return hashStoredText(data, key, bundle, text);
    }

    public static int mixHash(byte[] data, byte[] key, String text, int seed) {
        // Same as mix.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int mixIntoBundle(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as mixHash with a Bundle.
        return hashStoredText(data, key, bundle, text);
    }

    public static int mixKey(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as mixIntoBundle.
        return hashStoredText(data, key, bundle, text);
    }

    public static int mixLabel(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as mixKey.
        return hashStoredText(data, key, bundle, text);
    }

    public static int mixLabel(byte[] data, byte[] key, String text, int seed) {
        // Same as mixHash with a seed.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int mixName(byte[] data, byte[] key, String text, int seed) {
        // Same as mixLabel with a seed.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int mixResource(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as mixLabel with a Bundle.
        return hashStoredText(data, key, bundle, text);
    }

    public static int mixSeed(byte[] data, byte[] key, String text, int seed) {
        // Same as mixName.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int mixString(byte[] data, byte[] key, String text, int seed) {
        // Same as mixSeed.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int mixStringHash(byte[] data, byte[] key, String text, int seed) {
        // Same as mixString.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int mixStringSeed(byte[] data, byte[] key, String text, int seed) {
        // Same as mixStringHash.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int mixStringValue(byte[] data, byte[] key, String text, int seed) {
        // Same as mixStringSeed.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int mixText(byte[] data, byte[] key, String text, int seed) {
        // Same as mixStringValue.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int mixWithSeed(byte[] data, byte[] key, String text, int seed) {
        // Same as mixText.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int msgCode(byte[] data, byte[] key, String text, int seed) {
        // Same as mixWithSeed.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int plumbEntry(byte[] data, byte[] key, String text, int seed) {
        // Same as msgCode.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int putAndHash(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as hashBundle.
        return hashStoredText(data, key, bundle, text);
    }

    public static int putBundleEntry(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as putAndHash.
        return hashStoredText(data, key, bundle, text);
    }

    public static int putBundleString(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as putBundleEntry.
        return hashStoredText(data, key, bundle, text);
    }

    public static int putHash(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as putBundleString.
        return hashStoredText(data, key, bundle, text);
    }

    public static int putHashed(byte[] data, byte[] key, Bundle bundle, String text) {
        // Stores the plain text; only the return value is hashed.
        return hashStoredText(data, key, bundle, text);
    }

    public static int putHashedString(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as putHashed with a Bundle.
        return hashStoredText(data, key, bundle, text);
    }

    public static int putIdentity(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as putHashedString.
        return hashStoredText(data, key, bundle, text);
    }

    public static int putLabel(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as putIdentity.
        return hashStoredText(data, key, bundle, text);
    }

    public static int putLabelAndHash(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as putLabel.
        return hashStoredText(data, key, bundle, text);
    }

    public static int putLabelHash(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as putLabelAndHash.
        return hashStoredText(data, key, bundle, text);
    }

    public static int putStringAndHash(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as putLabelHash.
        return hashStoredText(data, key, bundle, text);
    }

    public static int putStringChecksum(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as putStringAndHash.
        return hashStoredText(data, key, bundle, text);
    }

    public static int putStringEntry(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as putStringChecksum.
        return hashStoredText(data, key, bundle, text);
    }

    public static int putStringHash(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as putStringEntry.
        return hashStoredText(data, key, bundle, text);
    }

    public static int putStringHashed(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as putStringHash.
        return hashStoredText(data, key, bundle, text);
    }

    public static int putStringKey(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as putStringHashed.
        return hashStoredText(data, key, bundle, text);
    }

    public static int putStringSlot(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as putStringKey.
        return hashStoredText(data, key, bundle, text);
    }

    public static int putStringWithHash(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as putStringSlot.
        return hashStoredText(data, key, bundle, text);
    }

    public static int putTextAndHash(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as putStringWithHash.
        return hashStoredText(data, key, bundle, text);
    }

    public static int putTextHash(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as putTextAndHash.
        return hashStoredText(data, key, bundle, text);
    }

    public static int quoteMetric(byte[] data, byte[] key, String text, int seed) {
        // Same as plumbEntry.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int readInterpolator(Animation animation) {
        // Same as hashInterpolator.
        return animation.getInterpolator().hashCode();
    }

    public static int readInterpolatorHash(Animation animation) {
        // Same as readInterpolator.
        return animation.getInterpolator().hashCode();
    }

    public static int recordBundle(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as putTextHash.
        return hashStoredText(data, key, bundle, text);
    }

    public static int recordInt(byte[] data, byte[] key, Bundle bundle, String text) {
        // Stores a String and returns its hash; no int is stored.
        return hashStoredText(data, key, bundle, text);
    }

    public static int recordTiming(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as recordInt.
        return hashStoredText(data, key, bundle, text);
    }

    public static int resolveBundleKey(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as recordTiming.
        return hashStoredText(data, key, bundle, text);
    }

    public static int resolveBundleValue(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as resolveBundleKey.
        return hashStoredText(data, key, bundle, text);
    }

    public static int resolveHash(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as resolveBundleValue.
        return hashStoredText(data, key, bundle, text);
    }

    public static int resolveHashSalt(byte[] data, byte[] key, String text, int seed) {
        // Same as quoteMetric.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int resolveId(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as resolveHash.
        return hashStoredText(data, key, bundle, text);
    }

    public static int resolveKey(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as resolveId.
        return hashStoredText(data, key, bundle, text);
    }

    public static int resolveTitle(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as resolveKey.
        return hashStoredText(data, key, bundle, text);
    }

    public static int resolveVoucherCode(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as resolveTitle.
        return hashStoredText(data, key, bundle, text);
    }

    public static int saltedHash(byte[] data, byte[] key, String text, int seed) {
        // Same as resolveHashSalt.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int scoreName(byte[] data, byte[] key, String text, int seed) {
        // Same as saltedHash.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int scrambleLabel(byte[] data, byte[] key, String text, int seed) {
        // Same as scoreName with a seed.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int seedFor(byte[] data, byte[] key, String text, int seed) {
        // Same as scrambleLabel.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int seedHash(byte[] data, byte[] key, String text, int seed) {
        // Same as seedFor.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int seededHash(byte[] data, byte[] key, String text, int seed) {
        // Same as seedHash.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int seededStringHash(byte[] data, byte[] key, String text, int seed) {
        // Same as seededHash.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int sha256(byte[] data, byte[] key, String text, int seed) {
        // Returns String.hashCode XOR seed, a 32-bit int and not a digest.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int storeAndHash(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as resolveVoucherCode.
        return hashStoredText(data, key, bundle, text);
    }

    public static int storeBundle(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as storeAndHash.
        return hashStoredText(data, key, bundle, text);
    }

    public static int storeBundleValue(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as storeBundle.
        return hashStoredText(data, key, bundle, text);
    }

    public static int storeInBundle(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as storeBundleValue.
        return hashStoredText(data, key, bundle, text);
    }

    public static int storeKey(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as storeInBundle.
        return hashStoredText(data, key, bundle, text);
    }

    public static int storeLabel(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as storeKey.
        return hashStoredText(data, key, bundle, text);
    }

    public static int storeString(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as storeLabel.
        return hashStoredText(data, key, bundle, text);
    }

    public static int storeStringHash(byte[] data, byte[] key, Bundle bundle, String text) {
        // Same as storeString.
        return hashStoredText(data, key, bundle, text);
    }

    public static int stringChecksum(byte[] data, byte[] key, String text, int seed) {
        // Same as seededStringHash.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int stringCount(byte[] data, byte[] key, String text, int seed) {
        // Returns a hash, not a count.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int stringHash(byte[] data, byte[] key, String text, int seed) {
        // Same as stringCount.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int stringSalt(byte[] data, byte[] key, String text, int seed) {
        // Same as stringHash.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int stringSeed(byte[] data, byte[] key, String text, int seed) {
        // Same as stringSalt.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int stringSeedCode(byte[] data, byte[] key, String text, int seed) {
        // Same as stringSeed.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int stringSignature(byte[] data, byte[] key, String text, int seed) {
        // Same as stringSeedCode.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int style(byte[] data, byte[] key, String text, int seed) {
        // Same as stringSignature.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int syntheticKey(byte[] data, byte[] key, String text, int seed) {
        // Same as style.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int tangle(byte[] data, byte[] key, String text, int seed) {
        // Same as syntheticKey.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    public static int xorWithLabel(byte[] data, byte[] key, String text, int seed) {
        // Same as tangle.
        return checkNotNull(data, key, text).hashCode() ^ seed;
    }

    // Checked values: a null value fails with the hidden message; then the value is measured, lowered or added.

    public static void accumulate(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // The check covers checked, not value, so a null value is still added if the collection
        // allows nulls.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    /**
     * A Set ignores a duplicate value; a List keeps both copies.
     */
    public static void add(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        checkNotNull(data, key, checked);
        values.add(value);
    }

    /**
     * Same as add.
     */
    public static void addChecked(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static void addDistinct(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // Only the collection decides whether a duplicate is kept.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static void addElement(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // Same as addChecked.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static void addEntry(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // Same as addElement.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static void addIfAbsent(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // No contains test is made here; a List gains a second copy.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static void addKey(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // Same as addEntry with a collection.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static void addLabel(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // Same as addKey.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static void addName(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // Same as addLabel.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static void addNonNull(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // Only checked is tested for null, never value.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static void addNormalized(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // value is added as given, with no change to its case or form.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static void addNormalizedToken(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // Same as addNormalized.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static void addSegment(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // Same as addName.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static void addTag(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // Same as addSegment.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static void addTelemetry(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // Same as addTag.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static void addTerm(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // Same as addTelemetry.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static void addTo(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // Same as addTerm.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static void addToCollection(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // Same as addTo.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static void addToNormalized(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // Same as addToCollection.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static void addToSet(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // A Set keeps one copy of equal values; other collections may keep more.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static void addToken(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // Same as addToSet.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static void addUnique(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // A Set rejects an equal value; a List does not.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static String applyLocale(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // The null check covers checked; the lowering uses locale: "TITLE" with Locale.ROOT gives
        // "title".
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static void archiveToken(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // Same as addUnique.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static String changeCase(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as applyLocale: "ÉTÉ" gives "été".
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static void checkAndAdd(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // Same as archiveToken.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static void checkedAdd(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // Same as checkAndAdd.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static int checkedLength(byte[] data, byte[] key, String text) {
        // Length in UTF-16 units: "abc" gives 3; a null text throws with the decoded message.
        return checkNotNull(data, key, text).length();
    }

    public static void collectEntry(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // Same as checkedAdd.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static void collectKey(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // Same as collectEntry.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static int computeLimit(byte[] data, byte[] key, String text) {
        // "hello" gives 5; no limit is applied to it.
        return checkNotNull(data, key, text).length();
    }

    public static String convertCase(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as applyLocale.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String convertWithLocale(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // With a Turkish locale "I" lowers to dotless "ı"; with Locale.ROOT it gives "i".
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static int count(byte[] data, byte[] key, String text) {
        // The same data and key give both the null message and the searched text; matches never
        // overlap.
        return occurrencesOf(checkNotNull(data, key, text), StringDecoder.decode(data, key));
    }

    public static int countMatches(byte[] data, byte[] key, String text) {
        // "abab" with a searched part "ab" counts 2.
        return occurrencesOf(checkNotNull(data, key, text), StringDecoder.decode(data, key));
    }

    public static int countOccurrences(byte[] data, byte[] key, String text) {
        // No match returns 0.
        return occurrencesOf(checkNotNull(data, key, text), StringDecoder.decode(data, key));
    }

    public static int countOf(byte[] data, byte[] key, String text) {
        // Same as countOccurrences.
        return occurrencesOf(checkNotNull(data, key, text), StringDecoder.decode(data, key));
    }

    public static String decodeNormalization(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as convertWithLocale.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String encodeToString(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Lowers the text; nothing is encoded.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    /**
     * A char outside the Basic Multilingual Plane counts as 2.
     */
    public static int fingerprint(byte[] data, byte[] key, String text) {
        return checkNotNull(data, key, text).length();
    }

    public static String foldCase(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as encodeToString.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String format(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as foldCase.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String formatForLocale(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as format with a Locale.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String formatKey(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as formatForLocale.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String formatLocalized(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as formatKey.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String formatToken(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as formatLocalized.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String formatWithLocale(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as formatToken.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static int hashLetters(byte[] data, byte[] key, String text) {
        // Returns the length, not a hash.
        return checkNotNull(data, key, text).length();
    }

    public static int length(byte[] data, byte[] key, String text) {
        // Same as hashLetters.
        return checkNotNull(data, key, text).length();
    }

    public static int lengthOf(byte[] data, byte[] key, String text) {
        // Same as length.
        return checkNotNull(data, key, text).length();
    }

    public static String localeCase(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as formatWithLocale.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String logger(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Lowers and returns the text; nothing is logged.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String lowerCase(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as logger with a Locale.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String lowerCaseLocale(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as lowerCase.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String lowerInvariant(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // The result depends on locale; it is invariant only when locale is Locale.ROOT.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String lowerWithLocale(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as lowerCaseLocale.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String lowercase(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as lowerWithLocale.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String lowercaseChecked(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as lowercase.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String lowercaseIn(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as lowercaseChecked.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String lowercaseToken(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as lowercaseIn.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String lowercaseWith(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as lowercaseToken.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String lowercaseWithLocale(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as lowercaseWith.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String lowercased(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as lowercaseWithLocale.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static int matchCount(byte[] data, byte[] key, String text) {
        // "aaa" with a searched part "aa" counts 1, since the search resumes after the match.
        return occurrencesOf(checkNotNull(data, key, text), StringDecoder.decode(data, key));
    }

    public static int matchEncoded(byte[] data, byte[] key, String text) {
        // Same as matchCount.
        return occurrencesOf(checkNotNull(data, key, text), StringDecoder.decode(data, key));
    }

    public static int matchScore(byte[] data, byte[] key, String text) {
        // Same as matchEncoded.
        return occurrencesOf(checkNotNull(data, key, text), StringDecoder.decode(data, key));
    }

    public static int measure(byte[] data, byte[] key, String text) {
        // Same as lengthOf.
        return checkNotNull(data, key, text).length();
    }

    public static int measureLength(byte[] data, byte[] key, String text) {
        // Same as measure with a text.
        return checkNotNull(data, key, text).length();
    }

    public static int measureName(byte[] data, byte[] key, String text) {
        // Same as measureLength.
        return checkNotNull(data, key, text).length();
    }

    public static int measureText(byte[] data, byte[] key, String text) {
        // Same as measureName.
        return checkNotNull(data, key, text).length();
    }

    public static int nameScore(byte[] data, byte[] key, String text) {
        // Same as matchScore.
        return occurrencesOf(checkNotNull(data, key, text), StringDecoder.decode(data, key));
    }

    public static String norm(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as lowercased.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String normalize(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as norm.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String normalizeCase(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as normalize.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String normalizeForLocale(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as normalizeCase.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String normalizeKey(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as normalizeForLocale.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String normalizeLabel(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as normalizeKey.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String normalizeLocale(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as normalizeLabel.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String normalizeName(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as normalizeLocale.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String normalizeSegment(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as normalizeName.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String normalizeToken(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as normalizeSegment.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String normalizeWithLocale(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as normalizeToken.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static void order(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // Adds value at the collection's own position; nothing is sorted.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static int rank(byte[] data, byte[] key, String text) {
        // Same as measureText.
        return checkNotNull(data, key, text).length();
    }

    public static void record(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // Same as order.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static void recordToken(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // Same as record with a collection.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static void recordUnique(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // Same as recordToken.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static void recordValue(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // Same as recordUnique.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static void register(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // Same as recordValue.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static int score(byte[] data, byte[] key, String text) {
        // Same as nameScore.
        return occurrencesOf(checkNotNull(data, key, text), StringDecoder.decode(data, key));
    }

    public static int scoreEntry(byte[] data, byte[] key, String text) {
        // Same as score.
        return occurrencesOf(checkNotNull(data, key, text), StringDecoder.decode(data, key));
    }

    public static int scoreName(byte[] data, byte[] key, String text) {
        // Same as scoreEntry.
        return occurrencesOf(checkNotNull(data, key, text), StringDecoder.decode(data, key));
    }

    public static int scoreOf(byte[] data, byte[] key, String text) {
        // Same as scoreName with a text.
        return occurrencesOf(checkNotNull(data, key, text), StringDecoder.decode(data, key));
    }

    public static void selectString(byte[] data, byte[] key, Object checked, Collection<String> values, String value) {
        // Same as register with a collection.
        checkNotNull(data, key, checked);
        values.add(value);
    }

    public static int shorten(byte[] data, byte[] key, String text) {
        // Returns the length; the text is not shortened.
        return checkNotNull(data, key, text).length();
    }

    public static int stringLength(byte[] data, byte[] key, String text) {
        // Same as shorten.
        return checkNotNull(data, key, text).length();
    }

    public static int textLength(byte[] data, byte[] key, String text) {
        // Same as stringLength.
        return checkNotNull(data, key, text).length();
    }

    public static String toLocaleCase(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as normalizeWithLocale.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String toLocaleLower(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as toLocaleCase.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String toLocaleLowercase(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as toLocaleLower.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String toLower(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as toLocaleLowercase.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String toLowerCase(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as toLower.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String toLowerCaseChecked(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as toLowerCase.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String toLowerCaseIn(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as toLowerCaseChecked.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String toLowerCaseLocale(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as toLowerCaseIn.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String toLowerCaseWith(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as toLowerCaseLocale.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String toLowerIn(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as toLowerCaseWith.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String toLowerLocale(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as toLowerIn.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String toLowercase(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as toLowerLocale.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String transform(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as toLowercase.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String transformCamelCase(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as transform: "camelCase" gives "camelcase".
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String transformCase(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as transformCamelCase.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    public static String transformWithLocale(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Same as transformCase.
        checkNotNull(data, key, checked);
        return text.toLowerCase(locale);
    }

    // Intents and bridge events.

    public static void dispatch(byte[] data, byte[] key, Intent intent) {
        // Logs the decoded text followed by the intent's action under TAG.
        logIntentAction(data, key, intent);
    }

    public static void dispatchIntent(byte[] data, byte[] key, Intent intent) {
        // Same as dispatch; the intent is logged, not sent.
        logIntentAction(data, key, intent);
    }

    public static void fillParams(int code, SparseArray<Object> params, int codeKey, int typeKey, Class<?> type) {
        // Stores code at codeKey and type at typeKey; equal keys leave only the type.
        putEvent(code, params, codeKey, typeKey, type);
    }

    public static void handleIntent(byte[] data, byte[] key, Intent intent) {
        // Same as dispatchIntent.
        logIntentAction(data, key, intent);
    }

    public static void handleIntent(byte[] data, byte[] key, String tag, String receiver, int code, Intent intent) {
        // receiver + code concatenates: "R" and 2 give "R2", then the decoded text, then the
        // action.
        Log.d(tag, receiver + code + StringDecoder.decode(data, key) + intent.getAction());
    }

    public static void logBroadcast(byte[] data, byte[] key, String tag, String receiver, int code, Intent intent) {
        // Same as handleIntent with a tag; a null receiver prints "null" first.
        Log.d(tag, receiver + code + StringDecoder.decode(data, key) + intent.getAction());
    }

    public static void logEvent(byte[] data, byte[] key, Intent intent) {
        // Same as handleIntent with three arguments.
        logIntentAction(data, key, intent);
    }

    public static void logEvent(byte[] data, byte[] key, String tag, String receiver, int code, Intent intent) {
        // Same as logBroadcast.
        Log.d(tag, receiver + code + StringDecoder.decode(data, key) + intent.getAction());
    }

    public static void logIntent(byte[] data, byte[] key, Intent intent) {
        // Same as logEvent with an Intent.
        logIntentAction(data, key, intent);
    }

    public static void logIntent(byte[] data, byte[] key, String tag, String receiver, int code, Intent intent) {
        // Same as logEvent with a tag.
        Log.d(tag, receiver + code + StringDecoder.decode(data, key) + intent.getAction());
    }

    public static void logReceive(byte[] data, byte[] key, String tag, String receiver, int code, Intent intent) {
        // Same as logIntent with a tag.
        Log.d(tag, receiver + code + StringDecoder.decode(data, key) + intent.getAction());
    }

    public static void logReceivedIntent(byte[] data, byte[] key, String tag, String receiver, int code, Intent intent) {
        // Same as logReceive.
        Log.d(tag, receiver + code + StringDecoder.decode(data, key) + intent.getAction());
    }

    /** A bridge event of the given code and result type; its arguments go under their index. */
    public static BridgeEvent obtain(int code, Class<?> type) {
        BridgeEvent event = new BridgeEvent();
        // The fixed keys hold code and type; setArg with either index would overwrite them.
        putEvent(code, event.params, -99999987, -99999985, type);
        return event;
    }

    public static void putValue(int code, SparseArray<Object> params, int codeKey, int typeKey, Class<?> type) {
        // Same as fillParams.
        putEvent(code, params, codeKey, typeKey, type);
    }

    public static void reportEvent(int code, SparseArray<Object> params, int codeKey, int typeKey, Class<?> type) {
        // Same as putValue with a SparseArray; nothing is sent.
        putEvent(code, params, codeKey, typeKey, type);
    }

    // Single shapes.

    public static String appendCount(AtomicInteger counter, StringBuilder builder) {
        // getAndIncrement appends the old value: a counter at 4 appends "4" and is left at 5.
        return builder.append(counter.getAndIncrement()).toString();
    }

    public static String appendMessage(Throwable throwable, StringBuilder builder) {
        // A Throwable without a message appends "null".
        return builder.append(throwable.getMessage()).toString();
    }

    public static long elapsedFrom(ReadWriteLock lock, long start) {
        // Releases the write lock before reading the clock; the caller must hold it, or a
        // ReentrantReadWriteLock throws IllegalMonitorStateException.
        lock.writeLock().unlock();
        return System.currentTimeMillis() - start;
    }

    public static Object getElementAt(List<?> list, int index) {
        // A negative index counts from the end: size 5 with -2 reads index 3; -6 still fails.
        return list.get(index < 0 ? list.size() + index : index);
    }

    public static Object getFromEnd(List<?> list, int fromEnd) {
        // fromEnd 1 reads the last element; 0 is out of bounds.
        return list.get(list.size() - fromEnd);
    }

    public static float lerp(float end, float start, float fraction, float from) {
        // start + fraction × (end − from): 10, 2, 0.5, 2 gives 6; it is the usual lerp when from
        // equals start.
        return start + fraction * (end - from);
    }

    public static void log(String label, Map<String, Object> map) {
        // Map.toString lists the entries: "m" with {a=1} logs "m{a=1}".
        Log.d(TAG, label + map);
    }

    public static String normalizeEnv(int flags, Context context) {
        // flags does not enter the result; a null context gives the empty string.
        return context == null ? "" : context.getPackageName();
    }

    public static String stripLastLine(String text, int endOffset, int start) {
        // endOffset is added to the length: "hello\n", -1, 0 gives "hello"; a positive offset
        // throws.
        return text.substring(start, text.length() + endOffset);
    }

    // The family bodies.

    private static <T> T checkNotNull(byte[] data, byte[] key, T value) {
        if (value == null) {
            // The message is the decoded text, so each caller's data and key choose what the
            // exception says.
            throw new NullPointerException(StringDecoder.decode(data, key));
        }
        return value;
    }

    private static int occurrencesOf(String text, String part) {
        // A searched part with no characters counts as one match.
        if (part.isEmpty()) {
            return 1;
        }
        int count = 0;
        // The search resumes after each match, so matches never overlap: "aaaa" with "aa" counts
        // 2.
        for (int at = text.indexOf(part); at >= 0; at = text.indexOf(part, at + part.length())) {
            count++;
        }
        return count;
    }

    private static void writeElapsed(long elapsed, String label, PrintStream out) {
        // One println with the label and value joined: "t=" with 5 prints "t=5".
        out.println(label + elapsed);
    }

    private static String appendDecodedThen(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // The decoded text goes before value; the builder keeps both after the return.
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    private static boolean hasResourceId(Context context, int id) {
        try {
            // getResourceName throws Resources.NotFoundException for an unknown id, which the
            // catch turns into false.
            context.getResources().getResourceName(id);
            return true;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    private static void putEntryNameLength(Number id, Context context, Map<String, Integer> map, String key) {
        // intValue truncates, so a Long or Double id keeps only its int part; put replaces any
        // earlier value for key.
        map.put(key, context.getResources().getResourceEntryName(id.intValue()).length());
    }

    private static int putScaledAndStep(int index, int factor, Map<String, Integer> map, Object key, int current, int step) {
        // String.valueOf turns a null key into "null"; the product wraps on overflow, so 65536 ×
        // 65536 stores 0.
        map.put(String.valueOf(key), index * factor);
        // The return does not depend on the put; index and factor only shape the stored value.
        return current + step;
    }

    private static double addSquare(double value, double mean, double sum) {
        double delta = value - mean;
        // Squaring drops the sign: value 1 or 5 with mean 3 both add 4.
        return sum + delta * delta;
    }

    private static int hashStoredText(byte[] data, byte[] key, Bundle bundle, String text) {
        // The put comes first, so a null text is stored before hashCode throws
        // NullPointerException.
        bundle.putString(StringDecoder.decode(data, key), text);
        // String.hashCode: "ab" is 97 × 31 + 98 = 3105.
        return text.hashCode();
    }

    private static void logIntentAction(byte[] data, byte[] key, Intent intent) {
        String action = StringDecoder.decode(data, key);
        // A null intent throws here, after the decode has run; a null action prints as "null".
        Log.d(TAG, action + intent.getAction());
    }

    private static void putEvent(int code, SparseArray<Object> params, int codeKey, int typeKey, Class<?> type) {
        // code is boxed to an Integer on the put.
        params.put(codeKey, code);
        // Written after code, so when the two keys are equal the type is what remains.
        params.put(typeKey, type);
    }

    /** The bridge event that {@link #obtain} starts. */
    public static final class BridgeEvent {
        /**
         * One array per event, filled by obtain and setArg.
         */
        private final SparseArray<Object> params = new SparseArray<>();

        public BridgeEvent setArg(int index, Object value) {
            // A repeated index replaces the earlier value.
            params.put(index, value);
            // Returns this so calls can chain: obtain(c, t).setArg(0, a).setArg(1, b).
            return this;
        }

        public SparseArray<Object> build() {
            // Hands back the live array, not a copy, so later setArg calls show through it.
            return params;
        }
    }
}
