/*
 * A MaskPattern that masks each cell whose two coordinates add up to a multiple of three.
 */
package unnamed;

public final class ModuloMaskType extends MaskPattern {
    public ModuloMaskType(String str, int i) {
        super(str, i, null);
    }

    public boolean isMasked(int i, int i2) {
        // Example: (1,2) sums to 3 and is masked, while (2,2) sums to 4 and is not.
        return (i + i2) % 3 == 0;
    }
}
