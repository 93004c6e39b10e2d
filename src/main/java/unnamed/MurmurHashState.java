/*
 * Holds four 32-bit lanes seeded with fixed values plus a 16-byte buffer, and mixes 16-byte blocks
 * into the lanes, with readIntLe supplying each lane's word.
 */
package unnamed;

public class MurmurHashState {
    public final int[] state = new int[4];
    public final byte[] buffer = new byte[16];
    public int bufferedCount;
    public int totalLength;

    public MurmurHashState() {
        state[0] = 606290984;
        state[1] = -2048144777;
        state[2] = 0;
        state[3] = 1640531535;
    }

    /**
     * Builds the int from four bytes, lowest first; masking with 0xFF stops sign extension, so
     * bytes 01 02 03 04 give 0x04030201.
     */
    public static int readIntLe(byte[] bytes, int offset) {
        long value = 0L;
        int shift = 0;
        while (shift < 4) {
            value |= (bytes[offset + shift] & 0xFFL) << (shift * 8);
            shift++;
        }
        return (int) (value & 0xFFFFFFFFL);
    }

    /**
     * Each lane becomes rotl(lane + word * multiplier, 13) times a second multiplier; offset+16
     * must lie within the array, and bufferedCount is cleared once the block is absorbed.
     */
    public final void processBlock(byte[] bytes, int offset) {
        int[] currentState = state;
        int val0 = currentState[0];
        int val1 = currentState[1];
        int val2 = currentState[2];
        int val3 = currentState[3];

        int rot0 = (Integer.rotateLeft(readIntLe(bytes, offset) * -2048144777 + val0, 13) * -1640531535);
        int rot1 = (Integer.rotateLeft(readIntLe(bytes, offset + 4) * -2048144777 + val1, 13) * -1640531535);
        int rot2 = (Integer.rotateLeft(readIntLe(bytes, offset + 8) * -2048144777 + val2, 13) * -1640531535);
        int rot3 = (Integer.rotateLeft(readIntLe(bytes, offset + 12) * -2048144777 + val3, 13) * -1640531535);

        currentState[0] = rot0;
        currentState[1] = rot1;
        currentState[2] = rot2;
        currentState[3] = rot3;

        bufferedCount = 0;
    }
}
