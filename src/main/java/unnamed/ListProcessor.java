/*
 * Single-method contract for handling ImageStreamParser elements through a ListIterator.
 */
package unnamed;

import java.util.ListIterator;

public interface ListProcessor {
    void process(ListIterator<ImageStreamParser> input);
}
