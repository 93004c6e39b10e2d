/*
 * Each process call builds a fresh AES/CBC cipher from the key and IV in context and ciphers one
 * whole message with doFinal, padding included. No state carries from one call to the next, so the
 * caller must pass the full input at once.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES in CBC mode with PKCS#5 padding, over the key and IV that {@link AesCipher} set up; the JDK's engine ciphers the
 * blocks. {@link #encrypting} is set for the modes that decrypt (2 and 4), as {@link AesCipher#init} sets it.
 */
public final class BlockCipherMode {
    public final CipherContext context;
    public final Padding padding;
    public boolean encrypting;
    public int blockSize;

    public BlockCipherMode(AesEngine cipher, int blockSize) {
        this.context = new CipherContext(cipher, blockSize);
        this.padding = new Padding(blockSize);
        this.blockSize = blockSize;
    }

    public int process(byte[] input, int offset, int length, byte[] output, int outputOffset)
            throws ShortBufferException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(encrypting ? Cipher.DECRYPT_MODE : Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(context.cipher.key(), "AES"), new IvParameterSpec(context.iv));
            // The output must have room for the padded result; otherwise ShortBufferException goes
            // back to the caller unchanged.
            return cipher.doFinal(input, offset, length, output, outputOffset);
        } catch (ShortBufferException e) {
            throw e;
        } catch (GeneralSecurityException e) {
            // Other setup or padding failures, such as a bad key or corrupt ciphertext, become
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    public static final class Padding {
        public final int blockSize;

        public Padding(int blockSize) {
            this.blockSize = blockSize;
        }
    }
}
