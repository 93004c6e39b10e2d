/*
 * Wraps a Settings3.Setting with a mutable index that the constructor leaves at zero.
 */
package unnamed;

public class ValueBox {
    public Settings3.Setting setting;
    public int index;

    public ValueBox(Settings3.Setting setting) {
        this.setting = setting;
    }
}
