/*
 * describe returns the prefix, the name and a newline; a null name prints as "null".
 */
package unnamed;

/** A layer of an animation, by its name. */
public class Layer {

    public String name;

    public String describe(String prefix) {
        return prefix + name + "\n";
    }
}
