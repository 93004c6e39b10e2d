/*
 * Wraps Android's JsonReader behind a small cursor API. peek reports the next token in its own
 * enum, and the begin, end and next calls move through the document. selectName and skipName let a
 * parser switch on known property names. nameSkipped is state shared by those two calls, so after
 * a selectName that returned -1, skipName must come before any other name is read.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;

/**
 * Reads an animation file's JSON token by token. A property's name is matched against the names that its
 * parser knows ({@link #selectName}); the value of a name that matches none is skipped.
 */
public class ConvertibleValue implements Closeable {

    /**
     * The constants carry the same names as JsonReader's tokens, which peek relies on for its
     * name-based mapping.
     */
    public enum Token {
        BEGIN_ARRAY,
        END_ARRAY,
        BEGIN_OBJECT,
        END_OBJECT,
        NAME,
        STRING,
        NUMBER,
        BOOLEAN,
        NULL,
        END_DOCUMENT
    }

    /** The property names that a parser knows, in the order of the indexes that it switches on. */
    public static final class StringValues {
        public final String[] strings;

        public StringValues(String[] strings) {
            this.strings = strings;
        }

        /**
         * Copies the varargs array, so later changes to the caller's array cannot shift the
         * indexes.
         */
        public static StringValues of(String... strings) {
            return new StringValues(strings.clone());
        }
    }

    public final JsonReader reader;
    /** Set when {@link #selectName} read a name that matched none: its {@link #skipName} is then done. */
    public boolean nameSkipped;

    public ConvertibleValue(Reader in) {
        reader = new JsonReader(in);
    }

    public Token peek() throws IOException {
        JsonToken token = reader.peek();
        // Maps by constant name; a JsonReader token with no constant of the same name would throw
        // IllegalArgumentException.
        return Token.valueOf(token.name());
    }

    public void beginObject() throws IOException {
        reader.beginObject();
    }

    public void endObject() throws IOException {
        reader.endObject();
    }

    public void beginArray() throws IOException {
        reader.beginArray();
    }

    public void endArray() throws IOException {
        reader.endArray();
    }

    public boolean hasNext() throws IOException {
        return reader.hasNext();
    }

    /** Reads the next property's name: its index among the given names, or -1. */
    public int selectName(StringValues names) throws IOException {
        // Consumes the name either way, and a name listed twice resolves to its first index.
        // Example: with names nm and ip, reading ip gives 1 and reading w gives -1.
        int index = Arrays.asList(names.strings).indexOf(reader.nextName());
        nameSkipped = index == -1;
        return index;
    }

    public void skipName() throws IOException {
        // After an unmatched selectName the name is already consumed, so this only clears the
        // flag; otherwise it reads and drops the next name.
        if (nameSkipped) {
            nameSkipped = false;
        } else {
            reader.nextName();
        }
    }

    public String nextString() throws IOException {
        return reader.nextString();
    }

    public double nextDouble() throws IOException {
        return reader.nextDouble();
    }

    public int nextInt() throws IOException {
        return reader.nextInt();
    }

    public boolean nextBoolean() throws IOException {
        return reader.nextBoolean();
    }

    /**
     * Skips a whole value, including nested objects and arrays, typically after skipName.
     */
    public void skipValue() throws IOException {
        reader.skipValue();
    }

    @Override
    public void close() throws IOException {
        reader.close();
    }
}
