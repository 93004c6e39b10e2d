/*
 * Holds three mutable request fields and has no behaviour.
 */
package unnamed;

public final class AdRequestParams2 {
   public boolean exposed;
   public int WeightedLabel;
   public String ResourceDescriber;
}
