/*
 * Joins the elements of an Iterable into one string, casting each element to CharSequence and
 * putting the separator between neighbours.
 */
package unnamed;

import java.util.Iterator;

public class JoinUtils {

    public static String join(CharSequence separator, Iterable elements) {

        StringBuilder sb = new StringBuilder();
        Iterator i = (elements).iterator();
        // Empty input gives an empty string. The separator is appended only when another element
        // follows, so ["a","b"] with "," gives "a,b".
        if (i.hasNext()) {
            while (true) {
                sb.append((CharSequence) i.next());
                if (!i.hasNext()) break;
                sb.append(separator);
            }
        }
        return sb.toString();
    }
}
