/*
 * Two text fields, both null until set.
 */
package unnamed;

public class TableSlot {

    public String name;
    public String label;
}
