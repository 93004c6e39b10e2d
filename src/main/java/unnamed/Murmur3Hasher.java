/*
 * Hashes a byte range into a 32-bit value returned as a one-long HashCode. decode creates a new
 * MurmurHashState for each call, feeds whole 16-byte blocks to its processBlock, and keeps the
 * trailing bytes in its buffer. It then folds the four lanes, adds the total length, mixes in the
 * buffered tail, and scrambles the result with shifts and multiplies.
 */
package unnamed;

public final class Murmur3Hasher extends AbstractDecoder {
    @Override
    public HashCode decode(byte[] input, int offset, int size) {
        MurmurHashState state = new MurmurHashState();
        if (size > 0) {
            state.totalLength += size;

            int length = size;
            int pos = offset;

            int remaining = state.bufferedCount + length;
            if (remaining < 16) {
                // not enough for a full block.. copy it to the buffer
                System.arraycopy(input, pos, state.buffer, state.bufferedCount, length);
                state.bufferedCount += length;
            } else {
                if (state.bufferedCount > 0) {
                    // complete and process a block from the buffer
                    int entry = 16 - state.bufferedCount;
                    System.arraycopy(input, pos, state.buffer, state.bufferedCount, entry);
                    state.processBlock(state.buffer, 0);
                    length -= entry;
                    pos += entry;
                }
                // block process all remaining whole blocks
                int lastBlockStart = pos + length - 16;
                while (pos <= lastBlockStart) {
                    state.processBlock(input, pos);
                    pos += 16;
                }
                // buffer any remaining trailing bytes
                length = offset + size - pos;
                if (length != 0) {
                    state.bufferedCount = length;
                    System.arraycopy(input, pos, state.buffer, 0, length);
                }
            }
        }
        int state1;
        // Only inputs longer than 16 bytes take the lane fold; a 10-byte input never reaches
        // processBlock and starts from lane 2 plus a constant.
        if (state.totalLength > 16) {
            state1 = Integer.rotateLeft(state.state[0], 1);

            state1 += Integer.rotateLeft(state.state[1], 7);

            state1 += Integer.rotateLeft(state.state[2], 12);

            state1 += Integer.rotateLeft(state.state[3], 18);
        } else {
            // no full block was processed, start from the third lane
            state1 = state.state[2] + 0x165667b1;
        }
        state1 += state.totalLength;

        // Finish throwing any remaining bytes into the hash
        int i = 0;
        // With 5 buffered bytes, length4 is 1, so one 4-byte little-endian word is mixed here and
        // the last byte goes through the single-byte loop.
        int length4 = state.bufferedCount - 4;
        while (i <= length4) {
            int k1 = MurmurHashState.readIntLe(state.buffer, i);
            state1 = Integer.rotateLeft(k1 * 0xc2b2ae3d + state1, 17) * 0x27d4eb2f;
            i += 4;
        }
        while (i < state.bufferedCount) {
            int k1 = state.buffer[i] & 0xff;
            state1 = 0x9e3779b1 * Integer.rotateLeft(k1 * 0x165667b1 + state1, 11);
            i++;
        }
        // Now finalize.

        state1 ^= (state1 >>> 15);
        state1 *= 0x85ebca77;
        state1 ^= (state1 >>> 13);
        state1 *= 0xc2b2ae3d;
        state1 ^= (state1 >>> 16);

        // The mask zero-extends the int, so a hash of -1 is stored as 4294967295 rather than as a
        // negative long.
        return HashCode.fromLongs(new long[]{state1 & 0xffffffffL});
    }

    public Murmur3Hasher(int limit, int mark) {
        offset = 32;
        this.limit = limit;
        this.mark = mark;
    }

}
