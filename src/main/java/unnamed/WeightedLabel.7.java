/*
 * A marker interface declaring no methods, so implementers take on no obligations.
 */
package unnamed;

public interface WeightedLabel {
}
