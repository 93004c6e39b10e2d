package unnamed;

import java.util.Iterator;

/** An iterator over a map's entries (KeyIterator hands on their keys). */
public abstract class MapIterator implements Iterator<Object> {
}
