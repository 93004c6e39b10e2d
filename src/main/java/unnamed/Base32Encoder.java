/*
 * Turns a byte array into Base32 text five input bytes at a time. Each group is split into eight
 * 5-bit values, and each value picks a character from the standard alphabet. A short final group
 * writes only the characters its real bytes reach, so no '=' is ever added.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Encodes bytes as Base32 text without trailing padding characters.
 */
public class Base32Encoder {
    private static final String STD_BASE_32_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567=";

    public Base32Encoder(String alphabet, boolean pad, boolean useHex) {
    }

    public String encode(byte[] message) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Rounds up to whole groups, so 6 bytes give (6+4)/5 = 2 groups. An empty array gives no
        // groups and an empty string.
        for (int i = 0; i < ((message.length + 4) / 5); ++i) {
            short[] tempBytes = new short[5];
            int numValid = 5;
            for (int c = 0; c < tempBytes.length; ++c) {
                if ((i * 5 + c) < message.length) {
                    // Masking with 0xFF turns signed bytes such as -1 into the range 0 to 255
                    // before shifting. Positions past the end count as zero.
                    tempBytes[c] = (short) (message[i * 5 + c] & 0xFF);
                } else {
                    tempBytes[c] = 0;
                    numValid--;
                }
            }
            int padChars = -1;
            // Maps the number of real bytes to how many of the eight characters are dropped. For
            // the single byte 0xFF the values are 31 and 28, and only those two are written,
            // giving "74".
            switch (numValid) {
                case 1:
                    padChars = 6;
                    break;
                case 2:
                    padChars = 4;
                    break;
                case 3:
                    padChars = 3;
                    break;
                case 4:
                    padChars = 1;
                    break;
                case 5:
                    padChars = 0;
                    break;
                default:
                    break;
            }
            int[] outputChars = new int[8];
            outputChars[0] = (byte)((tempBytes[0] >> 3) & 0x1F);
            outputChars[1] = (byte)(((tempBytes[0] & 0x07) << 2) | ((tempBytes[1] >> 6) & 0x03));
            outputChars[2] = (byte)((tempBytes[1] >> 1) & 0x1F);
            outputChars[3] = (byte)(((tempBytes[1] & 0x01) << 4) | ((tempBytes[2] >> 4) & 0x0F));
            outputChars[4] = (byte)(((tempBytes[2] & 0x0F) << 1) | ((tempBytes[3] >> 7) & 0x01));
            outputChars[5] = (byte)((tempBytes[3] >> 2) & 0x1F);
            outputChars[6] = (byte)(((tempBytes[3] & 0x03) << 3) | ((tempBytes[4] >> 5) & 0x07));
            outputChars[7] = (byte)(tempBytes[4] & 0x1F);
            for (int c = 0; c < (8-padChars); ++c) out.write(STD_BASE_32_CHARS.charAt(outputChars[c]));
        }
        return new String(out.toByteArray());
    }

}
