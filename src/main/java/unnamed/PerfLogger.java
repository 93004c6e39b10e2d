/*
 * String, resource, hash, timing and logging routines, each a single expression, grouped in
 * families whose members share the same body. The private helpers near the end hold the shared
 * body for four of the families: squared deviation, bundle hashes, bridge events and indexed puts
 * that return a next index. Many routines take a data and key pair, pass it to
 * StringDecoder.decode, and use the returned text as a prefix, a map or bundle key, or a value to
 * compare. Append routines change the caller's StringBuilder in place and return its whole
 * content, so one builder keeps growing across calls.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import java.io.PrintStream;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Outlined helper routines that the code calls under these names. Each name does what its call
 * shape says; the hidden parts come from {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class PerfLogger {

    /**
     * Tag for the Log.d calls here that are not given a tag; the logEvent overload with a tag
     * argument logs under the caller's tag instead.
     */
    private static final String TAG = "PerfLogger";

    private PerfLogger() {
    }

    // Hidden strings, handed back as given.

    public static void report(byte[] data, byte[] key, StringBuilder message, Object extra, int level) {
        // The decoded text is appended to the caller's builder before logging, so message still
        // holds it afterwards. The output goes to logcat at debug priority under TAG.
        Log.d(TAG, message.append(StringDecoder.decode(data, key)).toString());
    }

    // Builders that start with a value.

    public static StringBuilder begin(byte[] data, byte[] key) {
        // Starts a fresh builder that holds the decoded text; buildPrefix, and builderOf and
        // newBuilder with a data and key pair, do the same.
        return new StringBuilder(StringDecoder.decode(data, key));
    }

    public static StringBuilder buildPrefix(byte[] data, byte[] key) {
        // Same body as begin; it shares no state with earlier builders.
        return new StringBuilder(StringDecoder.decode(data, key));
    }

    public static StringBuilder builderOf(int code) {
        // A new builder holding the decimal digits of code, such as "-1" for -1 or "404" for 404.
        return new StringBuilder().append(code);
    }

    public static StringBuilder builderOf(byte[] data, byte[] key) {
        // Same as begin, selected by the byte-array overload rather than the int one.
        return new StringBuilder(StringDecoder.decode(data, key));
    }

    public static StringBuilder builderWith(int code) {
        // Same as builderOf(int); a negative code keeps its minus sign.
        return new StringBuilder().append(code);
    }

    public static StringBuilder codeBuilder(int code) {
        // Same as builderOf(int), giving "0" for a code of 0.
        return new StringBuilder().append(code);
    }

    public static StringBuilder createBuilder(String text) {
        // new StringBuilder(String) throws NullPointerException for a null text, whereas append
        // would add "null".
        return new StringBuilder(text);
    }

    public static StringBuilder createErrorBuilder(int code) {
        // Same as builderOf(int); nothing in the body depends on the code being an error.
        return new StringBuilder().append(code);
    }

    public static StringBuilder newBuilder(String text) {
        // Same as createBuilder, so a null text throws here too.
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilder(int code) {
        // The int overload: 7 starts the builder with "7".
        return new StringBuilder().append(code);
    }

    public static StringBuilder newBuilder(byte[] data, byte[] key) {
        // Same as begin; overload resolution on the arguments picks this one.
        return new StringBuilder(StringDecoder.decode(data, key));
    }

    public static StringBuilder startBuilder(String text) {
        // Same as createBuilder; the builder's initial capacity is the text's length plus 16, as
        // the StringBuilder constructor sets.
        return new StringBuilder(text);
    }

    // Builders: append the hidden part, and hand back the text.

    public static String append(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Appends the decoded text and then the value, and returns everything the builder holds. A
        // builder holding "a" with value 7 ends as "a", then the decoded text, then "7", and keeps
        // that content for the next call.
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String appendAndBuild(byte[] data, byte[] key, StringBuilder builder) {
        // Adds only the decoded text and returns the full content, earlier parts included.
        return builder.append(StringDecoder.decode(data, key)).toString();
    }

    public static String appendAndBuild(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same as append; a null value shows as "null".
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String appendAndFinish(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same as append with a value; the builder is not cleared afterwards.
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String appendContextString(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // The decoded text goes in first, so if context.getString throws
        // Resources.NotFoundException for an unknown id, the builder keeps the decoded part.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String appendDecoded(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same as append; the value's toString decides the text.
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String appendDecodedInt(byte[] data, byte[] key, StringBuilder builder, int value) {
        // The int is written in decimal, so 42 adds "42" after the decoded text.
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String appendDecodedString(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Takes any Object whatever its name says, and behaves as append.
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String appendEntry(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same as append; returns the builder's whole content, not just the new entry.
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String appendEntry(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        // Appends the entry name, the part after the slash in a full resource name, so
        // android.R.string.ok adds "ok".
        return builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id)).toString();
    }

    public static String appendEntryName(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        // Same as the appendEntry overload that takes Resources.
        return builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id)).toString();
    }

    public static String appendInt(byte[] data, byte[] key, StringBuilder builder, int value) {
        // Same as appendDecodedInt: -5 adds "-5".
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String appendLastPart(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same as append; nothing in the body treats the value as the last part.
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String appendPart(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same as append with a value.
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String appendResource(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        // An unknown id makes getResourceEntryName throw Resources.NotFoundException after the
        // decoded text has already been added.
        return builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id)).toString();
    }

    public static String appendResourceDetails(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        // Same as appendResource: it adds only the entry name, not the package or the type.
        return builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id)).toString();
    }

    public static String appendResourceEntry(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        // Same as appendResource, picked by the overload whose arguments begin with a byte pair.
        return builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id)).toString();
    }

    public static String appendResourceName(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        // Same as appendResource; android.R.string.cancel adds "cancel".
        return builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id)).toString();
    }

    public static String appendSegment(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same as append; the value follows the decoded text with nothing in between.
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String appendSegmentAndBuild(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same as append with a value.
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String appendSeparated(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same as append; any separator has to come from the decoded text or the value itself.
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String appendString(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same as append with an Object value.
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String appendString(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Same as appendContextString: getString resolves the id for the context's current
        // configuration.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String appendStringAndBuild(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Same as appendContextString.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String appendStringResource(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Same as appendContextString; an unknown id throws after the decoded part is in.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String appendTo(byte[] data, byte[] key, StringBuilder builder) {
        // Adds the decoded text and returns the full content; build, buildLabel, buildString,
        // createTimer, decorate, finish and logBuilder share this body.
        return builder.append(StringDecoder.decode(data, key)).toString();
    }

    public static String appendType(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same as append; a Class value prints in its toString form, such as "class
        // java.lang.String".
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String build(byte[] data, byte[] key, StringBuilder builder) {
        // Same as appendTo: it only appends and returns, and starts nothing new.
        return builder.append(StringDecoder.decode(data, key)).toString();
    }

    public static String buildLabel(byte[] data, byte[] key, StringBuilder builder) {
        // Same as appendTo.
        return builder.append(StringDecoder.decode(data, key)).toString();
    }

    public static String buildMessage(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same as append with a value.
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String buildResourceSummary(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Same as appendContextString.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String buildStorageString(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Same as appendContextString; the context's current locale decides which translation
        // getString returns.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String buildString(byte[] data, byte[] key, StringBuilder builder) {
        // Same as appendTo.
        return builder.append(StringDecoder.decode(data, key)).toString();
    }

    public static String buildSummary(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Same as appendContextString.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String completeReport(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Same as appendContextString; the builder still holds the text after return.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String createAdHolder(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same as append; it builds text only and creates no object besides the returned string.
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String createTimer(byte[] data, byte[] key, StringBuilder builder) {
        // Same as appendTo; no time is read.
        return builder.append(StringDecoder.decode(data, key)).toString();
    }

    public static String decorate(byte[] data, byte[] key, StringBuilder builder) {
        // Same as appendTo.
        return builder.append(StringDecoder.decode(data, key)).toString();
    }

    public static String finish(byte[] data, byte[] key, StringBuilder builder) {
        // Same as appendTo; calling it twice adds the decoded text twice.
        return builder.append(StringDecoder.decode(data, key)).toString();
    }

    public static String finishEntry(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Same as appendContextString.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String finishName(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same as append with a value.
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String finishPart(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same as append with a value.
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String finishPath(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same as append; the value's toString is appended as is.
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String finishResourceName(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Same as appendContextString.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String finishSegment(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same as append with a value.
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String finishSegments(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same as append with a value.
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String finishSeparated(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same as append with a value.
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String finishWithString(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Same as appendContextString.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String formatMessage(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same as append; no format specifiers are read.
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String logBuilder(byte[] data, byte[] key, StringBuilder builder) {
        // Same as appendTo; nothing is written to the log.
        return builder.append(StringDecoder.decode(data, key)).toString();
    }

    public static String logConfig(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Same as append; nothing is written to the log.
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String resolveLabel(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Same as appendContextString.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String resolveName(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Same as appendContextString.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String resolveResource(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Same as appendContextString; the returned text includes what the builder held before the
        // call.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    // Keys: the prefix and the index.

    public static String buildEntry(String prefix, StringBuilder builder, int index) {
        // Appends prefix and then index, so "tab" and 3 add "tab3" after what the builder already
        // held; a null prefix adds "null".
        return builder.append(prefix).append(index).toString();
    }

    public static String buildEntryKey(String prefix, StringBuilder builder, int index) {
        // Same as buildEntry: "row" and 12 add "row12".
        return builder.append(prefix).append(index).toString();
    }

    public static String buildIndexedKey(String prefix, StringBuilder builder, int index) {
        // Same as buildEntry.
        return builder.append(prefix).append(index).toString();
    }

    public static String buildKey(String prefix, StringBuilder builder, int index) {
        // Same as buildEntry; a negative index adds a minus sign, as in "k-1".
        return builder.append(prefix).append(index).toString();
    }

    public static String buildToken(Context context) {
        // A null context gives an empty result instead of throwing; otherwise the result is the
        // app's package name.
        return context == null ? "" : context.getPackageName();
    }

    public static String buildToken(String prefix, StringBuilder builder, int index) {
        // Same as buildEntry; the overload is chosen by its argument types.
        return builder.append(prefix).append(index).toString();
    }

    public static String extractToken(String prefix, StringBuilder builder, int index) {
        // Same as buildEntry; it appends and parses nothing.
        return builder.append(prefix).append(index).toString();
    }

    public static String fillBuilder(String prefix, StringBuilder builder, int index) {
        // Same as buildEntry.
        return builder.append(prefix).append(index).toString();
    }

    public static String nextName(AtomicInteger counter, StringBuilder builder) {
        // getAndIncrement returns the current count and adds one atomically, so a counter at 5
        // appends "5" and is left at 6, and calls from different threads each get their own
        // number.
        return builder.append(counter.getAndIncrement()).toString();
    }

    public static String parseToken(String prefix, StringBuilder builder, int index) {
        // Same as buildEntry; it appends and parses nothing.
        return builder.append(prefix).append(index).toString();
    }

    public static String prepareEntry(String prefix, StringBuilder builder, int index) {
        // Same as buildEntry.
        return builder.append(prefix).append(index).toString();
    }

    // Append a part and its separator.

    public static void appendField(Object value, StringBuilder builder, char separator) {
        // The separator goes after the value, so three calls with ';' leave "x;y;z;" with a
        // trailing separator.
        builder.append(value).append(separator);
    }

    public static void appendItem(Object value, StringBuilder builder, char separator) {
        // Same as appendField.
        builder.append(value).append(separator);
    }

    public static void appendJoined(Object value, StringBuilder builder, char separator) {
        // Same as appendField; a null value adds "null" before the separator.
        builder.append(value).append(separator);
    }

    public static void appendSegment(Object value, StringBuilder builder, char separator) {
        // Same as appendField.
        builder.append(value).append(separator);
    }

    public static void appendSeparated(Object value, StringBuilder builder, char separator) {
        // Same as appendField.
        builder.append(value).append(separator);
    }

    public static void appendWithSeparator(Object value, StringBuilder builder, char separator) {
        // Same as appendField.
        builder.append(value).append(separator);
    }

    // Append the parts and hand back the text.

    public static String appendAll(StringBuilder builder, Object first, String separator, Object second) {
        // The separator here is a String, so it can be longer than one character: 1, " - ", 2 give
        // "1 - 2".
        return builder.append(first).append(separator).append(second).toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object value, char end) {
        // The char goes after the value, so a builder holding "(" with value 5 and ')' returns
        // "(5)".
        return builder.append(value).append(end).toString();
    }

    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        // The int and then the suffix, so 12 and "px" add "12px".
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndClose(StringBuilder builder, Object value, char end) {
        // Same as appendAndBuild with a char end.
        return builder.append(value).append(end).toString();
    }

    public static String appendLabel(StringBuilder builder, Object value, char end) {
        // Same as appendAndBuild with a char end.
        return builder.append(value).append(end).toString();
    }

    public static String appendWrapped(StringBuilder builder, Object value, char end) {
        // Same as appendAndBuild with a char end; any opening char has to be in the builder
        // already.
        return builder.append(value).append(end).toString();
    }

    // Joins.

    public static String concat(String text, Uri uri) {
        // The Uri's toString supplies the text; a null uri or a null text prints as "null".
        return text + uri;
    }

    public static String format(Object first, char separator1, Object second, char separator2, Object third) {
        // Joins the five parts as text, so "a", '.', "b", '/', "c" gives "a.b/c".
        return "" + first + separator1 + second + separator2 + third;
    }

    public static String formatQualifiedName(Object first, char separator1, Object second, char separator2, Object third) {
        // Same as format.
        return "" + first + separator1 + second + separator2 + third;
    }

    public static String formatResourceName(Object first, char separator1, Object second, char separator2, Object third) {
        // Same as format: "android", ':', "string", '/', "ok" gives "android:string/ok".
        return "" + first + separator1 + second + separator2 + third;
    }

    public static String join(Object first, char separator1, Object second, char separator2, Object third) {
        // Same as format.
        return "" + first + separator1 + second + separator2 + third;
    }

    public static String joinPath(Object first, char separator1, Object second, char separator2, Object third) {
        // Same as format; the separators are chars, never strings.
        return "" + first + separator1 + second + separator2 + third;
    }

    public static String joinResource(Object first, char separator1, Object second, char separator2, Object third) {
        // Same as format.
        return "" + first + separator1 + second + separator2 + third;
    }

    public static String joinResourceName(Object first, char separator1, Object second, char separator2, Object third) {
        // Same as format.
        return "" + first + separator1 + second + separator2 + third;
    }

    // Resource names and strings appended.

    public static void appendChar(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Wraps the entry name in before and after: '[' and ']' around android.R.string.ok add
        // "[ok]".
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendResource(Resources resources, int id, StringBuilder builder, char separator, int typeId) {
        // The package name comes from id and the type name from typeId, which may be a different
        // id; either one being unknown throws Resources.NotFoundException.
        builder.append(resources.getResourcePackageName(id)).append(separator)
                .append(resources.getResourceTypeName(typeId));
    }

    public static void appendResourceDetail(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Same as appendChar.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendResourceEntry(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Same as appendChar.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendResourceName(Resources resources, int id, StringBuilder builder, char separator, int typeId) {
        // Same as appendResource: with ':' and android.R.string.ok for both ids it adds
        // "android:string".
        builder.append(resources.getResourcePackageName(id)).append(separator)
                .append(resources.getResourceTypeName(typeId));
    }

    public static void appendResourceNames(Resources resources, int id, StringBuilder builder, char separator, int typeId) {
        // Same as appendResource.
        builder.append(resources.getResourcePackageName(id)).append(separator)
                .append(resources.getResourceTypeName(typeId));
    }

    public static void appendResourcePart(Resources resources, int id, StringBuilder builder, char separator, int typeId) {
        // Same as appendResource.
        builder.append(resources.getResourcePackageName(id)).append(separator)
                .append(resources.getResourceTypeName(typeId));
    }

    public static void appendResourcePath(Resources resources, int id, StringBuilder builder, char separator, int typeId) {
        // Same as appendResource.
        builder.append(resources.getResourcePackageName(id)).append(separator)
                .append(resources.getResourceTypeName(typeId));
    }

    public static void appendResourceSeparated(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Same as appendChar.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendResourceSuffix(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Same as appendChar.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendResourceValue(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Same as appendChar.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendSeparated(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Same as appendChar; the char overload is chosen by its argument order.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static String appendString(Context context, int id, StringBuilder builder) {
        // Appends the resolved string to the builder and returns the whole content.
        return builder.append(context.getString(id)).toString();
    }

    public static String appendStringAndBuild(Context context, int id, StringBuilder builder) {
        // Same as appendString with a Context.
        return builder.append(context.getString(id)).toString();
    }

    public static String buildWithStringResource(Context context, int id, StringBuilder builder) {
        // Same as appendString with a Context.
        return builder.append(context.getString(id)).toString();
    }

    public static String finishBuild(Context context, int id, StringBuilder builder) {
        // Same as appendString with a Context.
        return builder.append(context.getString(id)).toString();
    }

    public static String finishResource(Context context, int id, StringBuilder builder) {
        // Same as appendString with a Context.
        return builder.append(context.getString(id)).toString();
    }

    // Probes: whether an id resolves.

    public static boolean checkResource(Context context, int id) {
        // Same as hasResourceId.
        return hasResourceId(context, id);
    }

    public static boolean exists(Context context, int id) {
        // Same as hasResourceId.
        return hasResourceId(context, id);
    }

    public static boolean hasFeature(Context context, int id) {
        // Same as hasResourceId; it looks up a resource name, not a system feature.
        return hasResourceId(context, id);
    }

    public static boolean hasResource(Context context, int id) {
        // Same as hasResourceId.
        return hasResourceId(context, id);
    }

    public static boolean hasResourceId(Context context, int id) {
        try {
            // getResourceName throws Resources.NotFoundException for an id with no resource, such
            // as 0, which turns into false; any other exception still propagates.
            context.getResources().getResourceName(id);
            return true;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    public static boolean isResourceEmpty(Context context, int id) {
        // Answers true when the id resolves, exactly as hasResourceId does.
        return hasResourceId(context, id);
    }

    // Resource entries: the entry name's length, stored under the key.

    public static void addEntry(Number id, Context context, Map<String, Integer> map, String name) {
        // Stores the length of the entry name, not the name itself, so android.R.string.ok stores
        // 2. intValue keeps only the low 32 bits of a wider number, and a later put under the same
        // name replaces the earlier length.
        map.put(name, context.getResources().getResourceEntryName(id.intValue()).length());
    }

    public static void applyEntry(Number id, Context context, Map<String, Integer> map, String name) {
        // Same as addEntry; a null id throws NullPointerException before the map is touched.
        map.put(name, context.getResources().getResourceEntryName(id.intValue()).length());
    }

    public static void applyResource(Number id, Context context, Map<String, Integer> map, String name) {
        // Same as addEntry.
        map.put(name, context.getResources().getResourceEntryName(id.intValue()).length());
    }

    public static void applyResourceEntry(Number id, Context context, Map<String, Integer> map, String name) {
        // Same as addEntry.
        map.put(name, context.getResources().getResourceEntryName(id.intValue()).length());
    }

    public static void applyValue(Number id, Context context, Map<String, Integer> map, String name) {
        // Same as addEntry.
        map.put(name, context.getResources().getResourceEntryName(id.intValue()).length());
    }

    public static void putLabel(Number id, Context context, Map<String, Integer> map, String name) {
        // Same as addEntry; android.R.string.cancel stores 6.
        map.put(name, context.getResources().getResourceEntryName(id.intValue()).length());
    }

    public static void putResource(Number id, Context context, Map<String, Integer> map, String name) {
        // Same as addEntry.
        map.put(name, context.getResources().getResourceEntryName(id.intValue()).length());
    }

    public static void register(Number id, Context context, Map<String, Integer> map, String name) {
        // Same as addEntry.
        map.put(name, context.getResources().getResourceEntryName(id.intValue()).length());
    }

    public static void registerEntry(Number id, Context context, Map<String, Integer> map, String name) {
        // Same as addEntry.
        map.put(name, context.getResources().getResourceEntryName(id.intValue()).length());
    }

    public static void registerResource(Number id, Context context, Map<String, Integer> map, String name) {
        // Same as addEntry.
        map.put(name, context.getResources().getResourceEntryName(id.intValue()).length());
    }

    public static void registerValue(Number id, Context context, Map<String, Integer> map, String name) {
        // Same as addEntry.
        map.put(name, context.getResources().getResourceEntryName(id.intValue()).length());
    }

    public static void resolveLabel(Number id, Context context, Map<String, Integer> map, String name) {
        // Same as addEntry.
        map.put(name, context.getResources().getResourceEntryName(id.intValue()).length());
    }

    public static void resolveLabel(Number id, Context context, Map<String, Integer> map, String name, Object extra) {
        map.put(name, context.getResources().getResourceEntryName(id.intValue()).length());
    }

    public static void storeResourceValue(Number id, Context context, Map<String, Integer> map, String name) {
        // Same as addEntry.
        map.put(name, context.getResources().getResourceEntryName(id.intValue()).length());
    }

    // Lookups under a hidden key.

    public static Integer lookupEntry(byte[] data, byte[] key, Map<String, Integer> map) {
        // map.get returns null when there is no entry under the decoded key, so the result must be
        // checked before it is unboxed.
        return map.get(StringDecoder.decode(data, key));
    }

    public static Integer lookupValue(byte[] data, byte[] key, Map<String, Integer> map) {
        // Same as lookupEntry.
        return map.get(StringDecoder.decode(data, key));
    }

    // Indexed puts: store the entry and return the next index.

    public static int advance(int index, int factor, Map<String, Integer> map, CharSequence name, int next, int step) {
        // Stores index times factor under name's text and returns next plus step: index 2, factor
        // 8, next 5 and step 1 store 16 and return 6.
        return putScaledAndStep(index, factor, map, name, next, step);
    }

    public static int advanceCount(int index, int factor, Map<String, Integer> map, CharSequence name, int next, int step) {
        // Same as advance.
        return putScaledAndStep(index, factor, map, name, next, step);
    }

    public static int advanceIndex(int index, int factor, Map<String, Integer> map, CharSequence name, int next, int step) {
        // Same as advance.
        return putScaledAndStep(index, factor, map, name, next, step);
    }

    public static int advanceLoop(int index, int factor, Map<String, Integer> map, CharSequence name, int next, int step) {
        // Same as advance.
        return putScaledAndStep(index, factor, map, name, next, step);
    }

    public static int advanceScan(int index, int factor, Map<String, Integer> map, CharSequence name, int next, int step) {
        // Same as advance.
        return putScaledAndStep(index, factor, map, name, next, step);
    }

    public static int nextIndex(int index, int factor, Map<String, Integer> map, CharSequence name, int next, int step) {
        // Same as advance; the returned index comes from next and step only.
        return putScaledAndStep(index, factor, map, name, next, step);
    }

    public static int processChunk(int index, int factor, Map<String, Integer> map, CharSequence name, int next, int step) {
        // Same as advance.
        return putScaledAndStep(index, factor, map, name, next, step);
    }

    public static int processStep(int index, int factor, Map<String, Integer> map, CharSequence name, int next, int step) {
        // Same as advance.
        return putScaledAndStep(index, factor, map, name, next, step);
    }

    public static int putAndAdvance(int index, int factor, Map<String, Integer> map, CharSequence name, int next, int step) {
        // Same as advance.
        return putScaledAndStep(index, factor, map, name, next, step);
    }

    public static int putAndStep(int index, int factor, Map<String, Integer> map, CharSequence name, int next, int step) {
        // Same as advance.
        return putScaledAndStep(index, factor, map, name, next, step);
    }

    public static int putEntry(int index, int factor, Map<String, Integer> map, CharSequence name, int next, int step) {
        // Same as advance; a StringBuilder passed as name is copied to a String key by toString.
        return putScaledAndStep(index, factor, map, name, next, step);
    }

    public static int putEntryAndAdvance(int index, int factor, Map<String, Integer> map, CharSequence name, int next, int step) {
        // Same as advance.
        return putScaledAndStep(index, factor, map, name, next, step);
    }

    public static int putIndexedEntry(int index, int factor, Map<String, Integer> map, CharSequence name, int next, int step) {
        // Same as advance.
        return putScaledAndStep(index, factor, map, name, next, step);
    }

    public static int recordToken(int index, int factor, Map<String, Integer> map, CharSequence name, int next, int step) {
        // Same as advance.
        return putScaledAndStep(index, factor, map, name, next, step);
    }

    public static int step(int index, int factor, Map<String, Integer> map, CharSequence name, int next, int step) {
        // Same as advance.
        return putScaledAndStep(index, factor, map, name, next, step);
    }

    public static int stepLoop(int index, int factor, Map<String, Integer> map, CharSequence name, int next, int step) {
        // Same as advance.
        return putScaledAndStep(index, factor, map, name, next, step);
    }

    // Indexed puts.

    public static void addEntry(int index, int factor, Map<String, Integer> map, String name) {
        // Stores index times factor under name with no return, so index 4 and factor 3 store 12;
        // putting under an existing name replaces its value.
        map.put(name, index * factor);
    }

    public static void idx(int index, int factor, Map<String, Integer> map, String name) {
        // Same as addEntry(int, int, Map, String).
        map.put(name, index * factor);
    }

    public static void putCounted(int index, int factor, Map<String, Integer> map, String name) {
        // Same as addEntry(int, int, Map, String).
        map.put(name, index * factor);
    }

    public static void putEntry(int index, int factor, Map<String, Integer> map, String name) {
        // Same as addEntry(int, int, Map, String).
        map.put(name, index * factor);
    }

    public static void putIndexed(int index, int factor, Map<String, Integer> map, String name) {
        // Same as addEntry(int, int, Map, String).
        map.put(name, index * factor);
    }

    public static void putIndexedEntry(int index, int factor, Map<String, Integer> map, String name) {
        // Same as addEntry(int, int, Map, String).
        map.put(name, index * factor);
    }

    public static void putProduct(int index, int factor, Map<String, Integer> map, String name) {
        // Same as addEntry(int, int, Map, String); the product wraps past Integer.MAX_VALUE.
        map.put(name, index * factor);
    }

    public static void putScaled(int index, int factor, Map<String, Integer> map, String name) {
        // Same as addEntry(int, int, Map, String).
        map.put(name, index * factor);
    }

    public static void record(int index, int factor, Map<String, Integer> map, String name) {
        // Same as addEntry(int, int, Map, String).
        map.put(name, index * factor);
    }

    // Squared deviation: add the square of the distance from the mean.

    public static double accumulate(double value, double mean, double sum) {
        // Summing values 2, 4 and 6 with mean 4, starting from 0, adds 4, 0 and 4 for a total of
        // 8; dividing by the count 3 gives their population variance.
        return addSquare(value, mean, sum);
    }

    public static double accumulateSquare(double value, double mean, double sum) {
        // Same as accumulate.
        return addSquare(value, mean, sum);
    }

    public static double accumulateSquaredDeviation(double value, double mean, double sum) {
        // Same as accumulate.
        return addSquare(value, mean, sum);
    }

    public static double accumulateSquaredDiff(double value, double mean, double sum) {
        // Same as accumulate; a NaN value or mean makes the sum NaN from then on.
        return addSquare(value, mean, sum);
    }

    public static double accumulateVariance(double value, double mean, double sum) {
        // Same as accumulate; it returns the running sum, not the variance.
        return addSquare(value, mean, sum);
    }

    public static double addSquaredDeviation(double value, double mean, double sum) {
        // Same as accumulate.
        return addSquare(value, mean, sum);
    }

    public static double sumSquaredDiff(double value, double mean, double sum) {
        // Same as accumulate.
        return addSquare(value, mean, sum);
    }

    // Seeded hashes.

    public static int hash(byte[] data, byte[] key, String text, int seed) {
        // The decoded text comes first, so the same text hashes differently under a different data
        // and key pair; a null text joins as "null".
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }

    public static int hashLabel(byte[] data, byte[] key, String text, int seed) {
        // Same as hash.
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }

    public static int hashName(byte[] data, byte[] key, String text, int seed) {
        // Same as hash.
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }

    public static int hashText(byte[] data, byte[] key, String text, int seed) {
        // Same as hash; the Bundle overload of hashText is a different family.
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }

    public static int hashWithSalt(byte[] data, byte[] key, String text, int seed) {
        // Same as hash.
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }

    public static int hashWithSeed(byte[] data, byte[] key, String text, int seed) {
        // Same as hash; seed 0 leaves the string hash unchanged.
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }

    public static int mixHash(byte[] data, byte[] key, String text, int seed) {
        // Same as hash.
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }

    public static int mixKey(byte[] data, byte[] key, String text, int seed) {
        // Same as hash.
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }

    public static int mixString(byte[] data, byte[] key, String text, int seed) {
        // Same as hash.
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }

    public static int mixStringHash(byte[] data, byte[] key, String text, int seed) {
        // Same as hash.
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }

    public static int seededHash(byte[] data, byte[] key, String text, int seed) {
        // Same as hash.
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }

    public static int stringSalt(byte[] data, byte[] key, String text, int seed) {
        // Same as hash.
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }

    // Lengths.

    public static int checkedLength(byte[] data, byte[] key, String text) {
        // Counts UTF-16 units: "é" written as one precomposed char gives 1, and an emoji outside
        // the basic plane gives 2.
        return text.length();
    }

    public static int lengthOf(byte[] data, byte[] key, String text) {
        // Same as checkedLength; a null text throws NullPointerException.
        return text.length();
    }

    public static int measure(byte[] data, byte[] key, String text) {
        // Same as checkedLength.
        return text.length();
    }

    // Hashes: put the text into the bundle and hash it.

    public static int bundleHash(byte[] data, byte[] key, Bundle bundle, String value) {
        // Delegates to hashStoredText, so the bundle keeps value under the decoded key even though
        // only the hash is returned.
        return hashStoredText(data, key, bundle, value);
    }

    public static int bundleKeyHash(byte[] data, byte[] key, Bundle bundle, String value) {
        // Same as bundleHash.
        return hashStoredText(data, key, bundle, value);
    }

    public static int bundleStringHash(byte[] data, byte[] key, Bundle bundle, String value) {
        // Same as bundleHash.
        return hashStoredText(data, key, bundle, value);
    }

    public static int computeBundleHash(byte[] data, byte[] key, Bundle bundle, String value) {
        // Same as bundleHash.
        return hashStoredText(data, key, bundle, value);
    }

    public static int computeBundleSeed(byte[] data, byte[] key, Bundle bundle, String value) {
        // Same as bundleHash.
        return hashStoredText(data, key, bundle, value);
    }

    public static int computeBundleToken(byte[] data, byte[] key, Bundle bundle, String value) {
        // Same as bundleHash.
        return hashStoredText(data, key, bundle, value);
    }

    public static int computeBundleValue(byte[] data, byte[] key, Bundle bundle, String value) {
        // Same as bundleHash.
        return hashStoredText(data, key, bundle, value);
    }

    public static int computeHash(byte[] data, byte[] key, Bundle bundle, String value) {
        // Same as bundleHash.
        return hashStoredText(data, key, bundle, value);
    }

    public static int hashBundle(byte[] data, byte[] key, Bundle bundle, String value) {
        // Same as bundleHash.
        return hashStoredText(data, key, bundle, value);
    }

    public static int hashBundleString(byte[] data, byte[] key, Bundle bundle, String value) {
        // Same as bundleHash.
        return hashStoredText(data, key, bundle, value);
    }

    public static int hashBundleValue(byte[] data, byte[] key, Bundle bundle, String value) {
        // Same as bundleHash.
        return hashStoredText(data, key, bundle, value);
    }

    public static int hashIntoBundle(byte[] data, byte[] key, Bundle bundle, String value) {
        // Same as bundleHash.
        return hashStoredText(data, key, bundle, value);
    }

    public static int hashText(byte[] data, byte[] key, Bundle bundle, String value) {
        // Same as bundleHash, chosen over the String-seed hashText by its Bundle argument.
        return hashStoredText(data, key, bundle, value);
    }

    public static int mixBundle(byte[] data, byte[] key, Bundle bundle, String value) {
        // Same as bundleHash.
        return hashStoredText(data, key, bundle, value);
    }

    public static int mixBundleValue(byte[] data, byte[] key, Bundle bundle, String value) {
        // Same as bundleHash.
        return hashStoredText(data, key, bundle, value);
    }

    public static int mixIntoBundle(byte[] data, byte[] key, Bundle bundle, String value) {
        // Same as bundleHash.
        return hashStoredText(data, key, bundle, value);
    }

    public static int putAndHash(byte[] data, byte[] key, Bundle bundle, String value) {
        // Same as bundleHash.
        return hashStoredText(data, key, bundle, value);
    }

    public static int putBundleValue(byte[] data, byte[] key, Bundle bundle, String value) {
        // Same as bundleHash.
        return hashStoredText(data, key, bundle, value);
    }

    public static int putHash(byte[] data, byte[] key, Bundle bundle, String value) {
        // Same as bundleHash.
        return hashStoredText(data, key, bundle, value);
    }

    public static int putLabelHash(byte[] data, byte[] key, Bundle bundle, String value) {
        // Same as bundleHash.
        return hashStoredText(data, key, bundle, value);
    }

    public static int putStringAndHash(byte[] data, byte[] key, Bundle bundle, String value) {
        // Same as bundleHash.
        return hashStoredText(data, key, bundle, value);
    }

    public static int putStringHash(byte[] data, byte[] key, Bundle bundle, String value) {
        // Same as bundleHash.
        return hashStoredText(data, key, bundle, value);
    }

    public static int recordEntry(byte[] data, byte[] key, Bundle bundle, String value) {
        // Same as bundleHash.
        return hashStoredText(data, key, bundle, value);
    }

    public static int recordStamp(byte[] data, byte[] key, Bundle bundle, String value) {
        // Same as bundleHash.
        return hashStoredText(data, key, bundle, value);
    }

    public static int storeKey(byte[] data, byte[] key, Bundle bundle, String value) {
        // Same as bundleHash.
        return hashStoredText(data, key, bundle, value);
    }

    public static int storeValue(byte[] data, byte[] key, Bundle bundle, String value) {
        // Same as bundleHash.
        return hashStoredText(data, key, bundle, value);
    }

    // Interpolator hashes.

    public static int animationHash(Animation animation) {
        // Hashes the interpolator object, so a null interpolator throws NullPointerException.
        // Unless its class overrides hashCode, this is an identity hash that tells instances
        // apart, not their settings; duration plays no part.
        return animation.getInterpolator().hashCode();
    }

    public static int durationHash(Animation animation) {
        // Same as animationHash; the duration is not read.
        return animation.getInterpolator().hashCode();
    }

    public static int getInterpolatorHash(Animation animation) {
        // Same as animationHash.
        return animation.getInterpolator().hashCode();
    }

    public static int hashAnimation(Animation animation) {
        // Same as animationHash.
        return animation.getInterpolator().hashCode();
    }

    public static int hashInterpolator(Animation animation) {
        // Same as animationHash.
        return animation.getInterpolator().hashCode();
    }

    public static int interpolatorHash(Animation animation) {
        // Same as animationHash.
        return animation.getInterpolator().hashCode();
    }

    public static int measureInterpolator(Animation animation) {
        // Same as animationHash.
        return animation.getInterpolator().hashCode();
    }

    // Case conversion.

    public static String applyLocale(byte[] data, byte[] key, Locale locale, String text, Locale fallback) {
        // The result depends on the locale: under a Turkish locale "TITLE" becomes "tıtle", while
        // Locale.ROOT gives "title".
        return text.toLowerCase(locale);
    }

    public static String changeCase(byte[] data, byte[] key, Locale locale, String text, Locale fallback) {
        // Same as applyLocale.
        return text.toLowerCase(locale);
    }

    public static String convertCase(byte[] data, byte[] key, Locale locale, String text, Locale fallback) {
        // Same as applyLocale.
        return text.toLowerCase(locale);
    }

    public static String formatToken(byte[] data, byte[] key, Locale locale, String text, Locale fallback) {
        // Same as applyLocale.
        return text.toLowerCase(locale);
    }

    public static String localize(byte[] data, byte[] key, Locale locale, String text, Locale fallback) {
        // Same as applyLocale.
        return text.toLowerCase(locale);
    }

    public static String lowerCase(byte[] data, byte[] key, Locale locale, String text, Locale fallback) {
        // Same as applyLocale.
        return text.toLowerCase(locale);
    }

    public static String lowercase(byte[] data, byte[] key, Locale locale, String text, Locale fallback) {
        // Same as applyLocale.
        return text.toLowerCase(locale);
    }

    public static String normalizeCase(byte[] data, byte[] key, Locale locale, String text, Locale fallback) {
        // Same as applyLocale.
        return text.toLowerCase(locale);
    }

    public static String normalizeTag(byte[] data, byte[] key, Locale locale, String text, Locale fallback) {
        // Same as applyLocale.
        return text.toLowerCase(locale);
    }

    public static String normalizeToken(byte[] data, byte[] key, Locale locale, String text, Locale fallback) {
        // Same as applyLocale.
        return text.toLowerCase(locale);
    }

    public static String normalizeWith(byte[] data, byte[] key, Locale locale, String text, Locale fallback) {
        // Same as applyLocale.
        return text.toLowerCase(locale);
    }

    public static String normalizeWithLocale(byte[] data, byte[] key, Locale locale, String text, Locale fallback) {
        // Same as applyLocale.
        return text.toLowerCase(locale);
    }

    public static String toLocaleCase(byte[] data, byte[] key, Locale locale, String text, Locale fallback) {
        // Same as applyLocale.
        return text.toLowerCase(locale);
    }

    public static String toLower(byte[] data, byte[] key, Locale locale, String text, Locale fallback) {
        // Same as applyLocale; the German "ß" is unchanged because it is already lower case.
        return text.toLowerCase(locale);
    }

    // Set entries: add the part unless it is the hidden one.

    public static void addChecked(byte[] data, byte[] key, String text, Set<String> set, String item) {
        // The test is on text, but item is what gets added. A null text throws
        // NullPointerException at equals, and adding an item already present leaves the set
        // unchanged.
        if (!text.equals(StringDecoder.decode(data, key))) {
            set.add(item);
        }
    }

    public static void addNormalized(byte[] data, byte[] key, String text, Set<String> set, String item) {
        // Same as addChecked; item is added as given, with nothing normalised.
        if (!text.equals(StringDecoder.decode(data, key))) {
            set.add(item);
        }
    }

    public static void addTag(byte[] data, byte[] key, String text, Set<String> set, String item) {
        // Same as addChecked.
        if (!text.equals(StringDecoder.decode(data, key))) {
            set.add(item);
        }
    }

    public static void addTo(byte[] data, byte[] key, String text, Set<String> set, String item) {
        // Same as addChecked.
        if (!text.equals(StringDecoder.decode(data, key))) {
            set.add(item);
        }
    }

    public static void addToSet(byte[] data, byte[] key, String text, Set<String> set, String item) {
        // Same as addChecked.
        if (!text.equals(StringDecoder.decode(data, key))) {
            set.add(item);
        }
    }

    public static void addToken(byte[] data, byte[] key, String text, Set<String> set, String item) {
        // Same as addChecked.
        if (!text.equals(StringDecoder.decode(data, key))) {
            set.add(item);
        }
    }

    public static void addUnique(byte[] data, byte[] key, String text, Set<String> set, String item) {
        // Same as addChecked; a Set already keeps items unique.
        if (!text.equals(StringDecoder.decode(data, key))) {
            set.add(item);
        }
    }

    // Bridge events.

    public static void dispatch(int code, SparseArray<Object> params, int codeKey, int typeKey, Object type) {
        // Delegates to putEvent, so code lands under codeKey and type under typeKey in the
        // caller's array.
        putEvent(code, params, codeKey, typeKey, type);
    }

    public static void prepareEvent(int code, SparseArray<Object> params, int codeKey, int typeKey, Object type) {
        // Same as dispatch.
        putEvent(code, params, codeKey, typeKey, type);
    }

    public static void report(int code, SparseArray<Object> params, int codeKey, int typeKey, Object type) {
        // Same as dispatch; nothing is logged or sent.
        putEvent(code, params, codeKey, typeKey, type);
    }

    // Intents.

    public static void handleIntent(byte[] data, byte[] key, Intent intent) {
        // Logs the decoded text followed by the intent's action under TAG; an intent with no
        // action shows "null".
        Log.d(TAG, StringDecoder.decode(data, key) + intent.getAction());
    }

    public static void logEvent(byte[] data, byte[] key, String tag, String name, int code, Intent intent) {
        // The parts go in this order: name, the decoded text, code, then the action, all under the
        // caller's tag.
        Log.d(tag, name + StringDecoder.decode(data, key) + code + intent.getAction());
    }

    public static void logIntent(byte[] data, byte[] key, Intent intent) {
        // Same as handleIntent.
        Log.d(TAG, StringDecoder.decode(data, key) + intent.getAction());
    }

    // Elapsed time: the loggers print to the stream that they are given.

    public static void log(long elapsed, String label, PrintStream out) {
        // The label comes first and then elapsed, so "load " and 42 print "load 42" followed by a
        // line separator.
        out.println(label + elapsed);
    }

    public static void logDuration(long elapsed, String label, PrintStream out) {
        // Same as log.
        out.println(label + elapsed);
    }

    public static void logElapsed(long elapsed, String label, PrintStream out) {
        // Same as log.
        out.println(label + elapsed);
    }

    public static void logEvent(long elapsed, String label, PrintStream out) {
        // Same as log; the long overload of logEvent prints to the given stream, not to logcat.
        out.println(label + elapsed);
    }

    public static void logIfSlow(long elapsed, String label, PrintStream out) {
        // Prints on every call, whatever elapsed is.
        out.println(label + elapsed);
    }

    public static void logSlow(long elapsed, String label, PrintStream out) {
        // Same as logIfSlow: no threshold is checked.
        out.println(label + elapsed);
    }

    public static void logSlowCall(long elapsed, String label, PrintStream out) {
        // Same as log.
        out.println(label + elapsed);
    }

    public static void logTiming(long elapsed, String label, PrintStream out) {
        // Same as log.
        out.println(label + elapsed);
    }

    public static void logger(long elapsed, String label, PrintStream out) {
        // Same as log.
        out.println(label + elapsed);
    }

    public static void print(long elapsed, String label, PrintStream out) {
        // Same as log.
        out.println(label + elapsed);
    }

    public static void printElapsed(long elapsed, String label, PrintStream out) {
        // Same as log.
        out.println(label + elapsed);
    }

    public static void report(long elapsed, String label, PrintStream out) {
        // Same as log; the overload that takes bytes and a builder writes to logcat instead.
        out.println(label + elapsed);
    }

    public static void reportElapsed(long elapsed, String label, PrintStream out) {
        // Same as log.
        out.println(label + elapsed);
    }

    // Elapsed time since a start.

    public static long elapsedSince(byte[] data, byte[] key, long start) {
        // Uses wall-clock milliseconds, so start must also come from System.currentTimeMillis; a
        // clock change between the two readings shifts the result, even below zero.
        return System.currentTimeMillis() - start;
    }

    public static long end(byte[] data, byte[] key, long start) {
        // Same as elapsedSince.
        return System.currentTimeMillis() - start;
    }

    public static long measure(Object label, long start) {
        // Same as elapsedSince; the label is not printed.
        return System.currentTimeMillis() - start;
    }

    /** Sends the request, and hands back the time since start. */
    public static long requestElapsed(Object request, long start) {
        ((ApiRequest<?>) request).executeAsync();
        // The time is read after executeAsync returns, so the result covers everything since the
        // caller took start, including that call; a request that is not an ApiRequest throws
        // ClassCastException first.
        return System.currentTimeMillis() - start;
    }

    public static long measure(byte[] data, byte[] key, long start) {
        // Same as elapsedSince.
        return System.currentTimeMillis() - start;
    }

    // Layouts.

    public static View inflate(byte[] data, byte[] key, LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach) {
        // With attach true the view is added to parent and inflate returns parent, not the new
        // view; with false it returns the new view, given layout params from parent when parent is
        // not null.
        return inflater.inflate(layoutId, parent, attach);
    }

    public static View inflateTimed(byte[] data, byte[] key, LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach) {
        // Same as inflate; no time is measured.
        return inflater.inflate(layoutId, parent, attach);
    }

    // Arithmetic.

    public static float blend(float start, float value, float scale, float offset) {
        // Start 10, value 4, scale 0.5 and offset 1 give (10 − 4) × 0.5 + 1 = 4.
        return (start - value) * scale + offset;
    }

    // The family bodies.

    private static double addSquare(double value, double mean, double sum) {
        // Shared body for the squared-deviation family: 7 with mean 4 adds 9 to sum.
        double delta = value - mean;
        return sum + delta * delta;
    }

    private static int hashStoredText(byte[] data, byte[] key, Bundle bundle, String value) {
        // putString replaces any earlier value under the decoded key. The put happens before
        // hashCode, so a null value is stored and then NullPointerException is thrown.
        bundle.putString(StringDecoder.decode(data, key), value);
        return value.hashCode();
    }

    private static void putEvent(int code, SparseArray<Object> params, int codeKey, int typeKey, Object type) {
        // code is boxed to an Integer. If codeKey equals typeKey, the second put overwrites the
        // code with type.
        params.put(codeKey, code);
        params.put(typeKey, type);
    }

    private static int putScaledAndStep(int index, int factor, Map<String, Integer> map, CharSequence name, int next, int step) {
        // The return depends only on next and step, not on what was stored; the sum wraps past
        // Integer.MAX_VALUE.
        map.put(name.toString(), index * factor);
        return next + step;
    }

    /** Sends a request off the main thread. */
    public static void wrapRequest(Runnable request) {
        // Nothing comes back to the caller, so a result or failure of request has to be reported
        // by the runnable itself.
        ThreadUtils.execute(request);
    }
}
