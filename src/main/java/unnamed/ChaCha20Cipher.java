/*
 * Generates a ChaCha20-style keystream and XORs it into the output buffer through
 * BufferUtils.xorBlock. process walks the output in 64-byte blocks. For each block it builds a
 * 16-word state from CONSTANT_WORDS, eight key words, a block counter and three nonce words. It
 * then runs quarterRound for ten double rounds on a copy, adds the copy back into the state and
 * writes the result little-endian.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public class ChaCha20Cipher {

    public static final int[] CONSTANT_WORDS = toWords(new byte[]{ });

    public static int rotateLeft(int x, int n) {
        // Java masks shift counts to five bits, so x >>> -n shifts by 32 - n; for n = 12 that is a
        // right shift of 20.
        return x << n | x >>> -n;
    }

    public static int[] toWords(byte[] bytes) {
        // The int view covers only whole words, so any bytes past a multiple of four are dropped.
        IntBuffer output = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        int[] words = new int[output.remaining()];
        output.get(words);
        return words;
    }

    /**
     * Mutates x in place; the four index arguments pick which words form one column or diagonal.
     */
    public static void quarterRound(int[] x, int a, int b, int c, int d) {
        x[a] += x[b]; x[d] = rotateLeft(x[d] ^ x[a], 16);
        x[c] += x[d]; x[b] = rotateLeft(x[b] ^ x[c], 12);
        x[a] += x[b]; x[d] = rotateLeft(x[d] ^ x[a], 8);
        x[c] += x[d]; x[b] = rotateLeft(x[b] ^ x[c], 7);
    }

    public final void process(byte[] nonce, byte[] key, ByteBuffer input, ByteBuffer output) {
        int remaining = output.remaining();
        // Example: 100 remaining bytes give 2 blocks, which XOR 64 bytes and then 100 % 64 = 36
        // bytes.
        int blocks = (remaining / 64) + 1;
        for (int i = 0; i < blocks; ++i) {
            // Block 0 uses counter 32, block 1 uses counter 33, and so on.
            int counter = i + 32;
            int[] nonceWords = toWords(nonce);
            int[] keyWords = toWords(key);
            // The nonce must yield exactly three words (12 bytes); the message reports the size it
            // actually got, in bits.
            if (nonceWords.length != 3) {
                throw new IllegalArgumentException(String.format("need 96-bit param, but got a %d-bit param",
                        nonceWords.length * 32));
            }
            int[] ks = new int[16];
            System.arraycopy(CONSTANT_WORDS, 0, ks, 0, CONSTANT_WORDS.length);
            System.arraycopy(keyWords, 0, ks, CONSTANT_WORDS.length, 8);
            ks[12] = counter;
            System.arraycopy(nonceWords, 0, ks, 13, nonceWords.length);
            int[] working = ks.clone();
            // ten double rounds: four column rounds, then four diagonal rounds
            for (int round = 0; round < 10; round++) {
                quarterRound(working, 0, 4, 8, 12);
                quarterRound(working, 1, 5, 9, 13);
                quarterRound(working, 2, 6, 10, 14);
                quarterRound(working, 3, 7, 11, 15);
                quarterRound(working, 0, 5, 10, 15);
                quarterRound(working, 1, 6, 11, 12);
                quarterRound(working, 2, 7, 8, 13);
                quarterRound(working, 3, 4, 9, 14);
            }
            // Adding the starting state to the permuted copy produces the 64-byte keystream block.
            for (int j = 0; j < 16; j++) {
                ks[j] += working[j];
            }

            ByteBuffer ksbuffer = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
            ksbuffer.asIntBuffer().put(ks, 0, 16);

            int length = (i == blocks - 1) ? (remaining % 64) : 64;
            BufferUtils.xorBlock(input, output, ksbuffer, length);
        }
    }

    public ChaCha20Cipher(int counter) {
    }
}
