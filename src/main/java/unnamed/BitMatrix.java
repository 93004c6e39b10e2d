/*
 * Bit (x, y) lives in word y * rowSize + x / 32, at bit x & 31; rowSize rounds the width up to
 * whole words.
 */
package unnamed;

/**
 * A two-dimensional matrix of bits, one row after another in 32-bit words.
 */
public final class BitMatrix {

    public final int width;
    public final int height;
    public final int rowSize;
    public final int[] bits;

    public BitMatrix(int width, int height) {
        this.width = width;
        this.height = height;
        // Width 33 needs (33 + 31) / 32 = 2 words per row.
        this.rowSize = (width + 31) / 32;
        this.bits = new int[rowSize * height];
    }

    public boolean get(int x, int y) {
        return ((bits[y * rowSize + x / 32] >>> (x & 31)) & 1) != 0;
    }

    public void set(int x, int y) {
        bits[y * rowSize + x / 32] |= 1 << (x & 31);
    }
}
