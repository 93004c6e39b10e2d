/*
 * Hashes the uri's UTF-8 bytes with MD5 and writes the digest as a base-36 number, which gives
 * short names made of digits and lowercase letters.
 */
package unnamed;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Names a picture's file in the disk cache after the MD5 of its address. */
public class FileNameGenerator extends DiskFileNameGenerator {

    @Override
    public String generate(String imageUri) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(imageUri.getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the digest as positive, so no minus sign appears; leading zero bytes
            // drop out, so name lengths vary.
            return new BigInteger(1, md5).toString(36);
        } catch (NoSuchAlgorithmException e) {
            // Uses the superclass's naming when MD5 is unavailable.
            return super.generate(imageUri);
        }
    }
}
