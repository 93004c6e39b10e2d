/*
 * Wraps one mutable double field, which starts at zero.
 */
package unnamed;

public class Duration {
   public double ResourceDescriber;
}
