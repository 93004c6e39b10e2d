/*
 * describe returns the prefix, the name and a newline; a null name reads "null".
 */
package unnamed;

/** A drawn layer of an animation. */
public class DrawableStyle {

    public String name;

    public String describe(String prefix) {
        return prefix + name + "\n";
    }
}
