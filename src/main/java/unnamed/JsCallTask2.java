/*
 * An immutable pair: both fields are set once in the constructor and only read afterwards through
 * the getters.
 */
package unnamed;

/** Tells the open pages which bridge is in front (type 0), by the bridge's unique flag. */
public class JsCallTask2 {
    private final int type;
    private final String flag;

    public JsCallTask2(int type, String flag) {
        this.type = type;
        this.flag = flag;
    }

    public int getType() {
        return type;
    }

    public String getFlag() {
        return flag;
    }
}
