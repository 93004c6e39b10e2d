/*
 * A one-method contract: each row reports an int kind.
 */
package unnamed;

/** A row of a list that mixes row kinds: its kind picks the row layout. */
public interface ListItem5 {
    int getItemType();
}
