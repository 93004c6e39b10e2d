/*
 * The five page transform modes a caller can choose between.
 */
package unnamed;

public enum PageTransform {
    Translate,
    Scale,
    FixedBehind,
    FixedFront,
    MatchLayout
}
