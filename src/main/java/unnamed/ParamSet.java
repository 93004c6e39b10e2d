/*
 * An empty class, with no fields or methods beyond those of Object.
 */
package unnamed;

public class ParamSet {
}
