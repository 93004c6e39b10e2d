/*
 * Builds the AES lookup tables once in a static initializer and holds the per-key state that
 * AesCipher fills in. The S-box comes from walking every nonzero field element together with its
 * inverse. RCON comes from repeated doubling. The four INV_MIX tables are one inverse-column word
 * rotated into each byte position. key() reads the cipher key back out of the encryption round
 * keys in sessionKeys.
 */
package unnamed;

/**
 * The AES tables that the key schedule of {@link AesCipher} reads, and the round keys that it leaves here. The
 * blocks themselves are ciphered by the JDK's engine ({@link BlockCipherMode}).
 */
public final class AesEngine {
    public static final byte[] S_BOX = new byte[256];
    public static final int[] RCON = new int[30];
    public static final int[] INV_MIX_0 = new int[256];
    public static final int[] INV_MIX_1 = new int[256];
    public static final int[] INV_MIX_2 = new int[256];
    public static final int[] INV_MIX_3 = new int[256];

    public Object[] sessionKeys;
    public int[] roundKeys;
    public boolean aes192OrMore;
    public boolean aes256;
    public int lastRoundOffset;

    static {
        // The S-box: the inverse in GF(2^8), then the affine map
        int p = 1;
        // p steps through the powers of 3 and q through the powers of its inverse, so q stays the
        // inverse of p. The loop ends when p returns to 1 after all 255 nonzero values.
        int q = 1;
        do {
            p = p ^ (p << 1) ^ ((p & 0x80) != 0 ? 0x1b : 0);
            p &= 0xff;
            q ^= q << 1;
            q ^= q << 2;
            q ^= q << 4;
            q &= 0xff;
            if ((q & 0x80) != 0) {
                q ^= 0x09;
            }
            int s = q ^ rotl8(q, 1) ^ rotl8(q, 2) ^ rotl8(q, 3) ^ rotl8(q, 4);
            S_BOX[p] = (byte) (s ^ 0x63);
        } while (p != 1);
        // The loop never reaches zero, which has no inverse, so its entry is set directly.
        S_BOX[0] = 0x63;
        int r = 1;
        for (int i = 0; i < RCON.length; i++) {
            RCON[i] = r;
            // RCON[0] is 1, and each later entry doubles the one before in GF(2^8); for example,
            // 0x80 doubles to 0x1b.
            r = mul(r, 2);
        }
        for (int x = 0; x < 256; x++) {
            // For x = 1 the word is 0x0e090d0b, and INV_MIX_1[1] is that word rotated right by 8
            // bits, 0x0b0e090d.
            int word = mul(x, 0x0e) << 24 | mul(x, 0x09) << 16 | mul(x, 0x0d) << 8 | mul(x, 0x0b);
            INV_MIX_0[x] = word;
            INV_MIX_1[x] = Integer.rotateRight(word, 8);
            INV_MIX_2[x] = Integer.rotateRight(word, 16);
            INV_MIX_3[x] = Integer.rotateRight(word, 24);
        }
    }

    public static boolean isValidKeyLength(int length) {
        return length == 16 || length == 24 || length == 32;
    }

    /** The cipher key: the first words of the encryption round keys. */
    public byte[] key() {
        int[][] encryptKeys = (int[][]) sessionKeys[0];
        // Each row holds four words and the schedule has key words plus 7 rows, so 11 rows give 4
        // words (16 bytes), 13 give 24 bytes and 15 give 32 bytes.
        int keyWords = encryptKeys.length - 7;
        byte[] key = new byte[keyWords * 4];
        for (int i = 0; i < keyWords; i++) {
            int word = encryptKeys[i / 4][i % 4];
            for (int b = 0; b < 4; b++) {
                // Words are written big-endian, most significant byte first.
                key[i * 4 + b] = (byte) (word >>> (24 - 8 * b));
            }
        }
        return key;
    }

    private static int rotl8(int x, int shift) {
        return ((x << shift) | (x >>> (8 - shift))) & 0xff;
    }

    private static int mul(int a, int b) {
        int result = 0;
        while (b != 0) {
            if ((b & 1) != 0) {
                result ^= a;
            }
            // Doubles a in GF(2^8). XOR with 0x11b clears bit 8, so a stays below 256.
            a = (a << 1) ^ ((a & 0x80) != 0 ? 0x11b : 0);
            b >>>= 1;
        }
        return result;
    }
}
