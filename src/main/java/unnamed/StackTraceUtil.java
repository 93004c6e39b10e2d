/*
 * Prints a throwable's stack trace to a string, splits it into lines and keeps the run of lines
 * that pass a prefix test.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class StackTraceUtil {

    /**
     * Platform line separator, read once when the class loads and used as the tokenizer's
     * delimiter set.
     */
    public static final String lineSeparator = System.getProperty("line.separator");

    // Collects the first run of matching lines and stops at the first line after it that does not match.
    public static List<String> getStackTraceLines(Throwable throwable) {
        StringWriter sw = new StringWriter();
        throwable.printStackTrace(new PrintWriter(sw, true));
        String stackTrace = sw.toString();
        // StringTokenizer treats each separator character as its own delimiter and skips empty
        // tokens, so with a two-character separator, blank lines never show up.
        StringTokenizer lineTokenizer = new StringTokenizer(stackTrace, lineSeparator);
        List<String> stackTraceLines = new ArrayList<String>();
        boolean inFrames = false;
        while (lineTokenizer.hasMoreTokens()) {
            String line = lineTokenizer.nextToken();
            int markerIndex = line.indexOf("");
            // A line passes when only whitespace comes before the marker's position.
            if (markerIndex != -1 && line.substring(0, markerIndex).trim().isEmpty()) {
                stackTraceLines.add(line);
                inFrames = true;
            } else if (inFrames) {
                break;
            }
        }
        return stackTraceLines;
    }

}
