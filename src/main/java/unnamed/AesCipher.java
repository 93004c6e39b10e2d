/*
 * Sets up an AES block-cipher mode from a raw key and IV, then runs a whole input through it in
 * one call. init expands the key into a forward schedule and an InvMixColumns-adjusted reversed
 * schedule, stores both on the AesEngine in the mode's context, and flattens one into the engine's
 * roundKeys. doFinal sizes an output buffer, calls BlockCipherMode.process and trims the result.
 * init must run before doFinal; encrypt chains the two on a fresh instance.
 */
package unnamed;

import java.lang.reflect.Array;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.SecureRandom;

import javax.crypto.ShortBufferException;

public class AesCipher {
   public BlockCipherMode engine;


   /**
    * Opmodes 2 and 4 set the encrypting flag. With the flag set, a null IV is rejected and key set
    * 1 is loaded; with it clear, a missing IV is replaced by 16 random bytes.
    */
   public void init(int opmode, byte[] key, byte[] iv) {
      try {
         this.engine.encrypting = opmode == 2 || opmode == 4;
         if(iv == null) {
            if(this.engine.encrypting) {
               throw new InvalidAlgorithmParameterException("Parameters missing");
            }

            byte[] generatedIv = new byte[16];
            random.nextBytes(generatedIv);
            iv = generatedIv;
         }

         this.engine.blockSize = 16;
         CipherContext context = this.engine.context;
         int keySet = this.engine.encrypting ? 1 : 0;
         // A null key, or an IV whose length differs from the context's block size, falls through
         // to the Internal error exception. The context keeps the caller's IV array itself, while
         // chainBlock gets a copy.
         if(key != null && iv.length == context.blockSize) {
            context.iv = iv;
            System.arraycopy(iv, 0, context.chainBlock, 0, context.blockSize);
            AesEngine aes = context.cipher;
            if(!AesEngine.isValidKeyLength(key.length)) {
               throw new InvalidKeyException(PerfLogger.appendAndBuild(PerfLogger.newBuilder("Invalid AES key length: "),
                     key.length, " bytes"));
            }
            if(!AesEngine.isValidKeyLength(key.length)) {
               throw new InvalidKeyException(PerfLogger.appendAndBuild(PerfLogger.newBuilder("Invalid AES key length: "),
                     key.length, " bytes"));
            }

            // Expand the key into encryption and decryption round keys
            int rounds = (key.length >> 2) + 6;
            // Key lengths of 16, 24 and 32 bytes give 10, 12 and 14 rounds, so 11, 13 or 15 round
            // keys and 44, 52 or 60 words in total.
            int roundKeyCount = rounds + 1;
            int totalWords = roundKeyCount * 4;
            int[][] encryptKeys = (int[][]) Array.newInstance(int.class, roundKeyCount, 4);
            int[][] decryptKeys = (int[][]) Array.newInstance(int.class, roundKeyCount, 4);
            int keyWords = key.length / 4;
            int[] words = new int[keyWords];
            for(int i = 0, offset = 0; i < keyWords; i++, offset += 4) {
               // Packs four key bytes big-endian into one word. Masking stops sign extension of
               // the lower three bytes, and the top byte's extra sign bits are shifted out.
               words[i] = key[offset] << 24 | (key[offset + 1] & 0xff) << 16 | (key[offset + 2] & 0xff) << 8
                     | key[offset + 3] & 0xff;
            }

            int filled = 0;
            for(int i = 0; i < keyWords && filled < totalWords; i++, filled++) {
               encryptKeys[filled / 4][filled % 4] = words[i];
               // The decryption schedule fills rounds in reverse: word n goes to row rounds - n/4,
               // so the key's first four words end up in the last row.
               decryptKeys[rounds - filled / 4][filled % 4] = words[i];
            }

            int rconIndex = 0;
            while(filled < totalWords) {
               int last = words[keyWords - 1];
               // RotWord followed by SubWord
               int substituted = AesEngine.S_BOX[last >>> 16 & 0xff] << 24
                     ^ (AesEngine.S_BOX[last >>> 8 & 0xff] & 0xff) << 16
                     ^ (AesEngine.S_BOX[last & 0xff] & 0xff) << 8
                     ^ AesEngine.S_BOX[last >>> 24] & 0xff;
               // RCON advances once per pass; a 16-byte key needs 10 passes of four words to add
               // 40 words to the first 4.
               words[0] ^= AesEngine.RCON[rconIndex++] << 24 ^ substituted;
               // For 32-byte keys, the word at index 4 first runs its predecessor through SubWord,
               // without rotation or RCON.
               if(keyWords == 8) {
                  int half = keyWords / 2;
                  for(int i = 1; i < half; i++) {
                     words[i] ^= words[i - 1];
                  }
                  int previous = words[half - 1];
                  words[half] ^= AesEngine.S_BOX[previous >>> 24] << 24
                        ^ (AesEngine.S_BOX[previous >>> 16 & 0xff] & 0xff) << 16
                        ^ (AesEngine.S_BOX[previous >>> 8 & 0xff] & 0xff) << 8
                        ^ AesEngine.S_BOX[previous & 0xff] & 0xff;
                  for(int i = half + 1; i < keyWords; i++) {
                     words[i] ^= words[i - 1];
                  }
               } else {
                  for(int i = 1; i < keyWords; i++) {
                     words[i] ^= words[i - 1];
                  }
               }

               // The filled bound cuts off the last pass. A 24-byte key has 48 words after seven
               // passes, so its eighth pass copies only 4 of 6.
               for(int i = 0; i < keyWords && filled < totalWords; i++, filled++) {
                  encryptKeys[filled / 4][filled % 4] = words[i];
                  decryptKeys[rounds - filled / 4][filled % 4] = words[i];
               }
            }

            // Apply InvMixColumns to the inner decryption round keys
            for(int round = 1; round < rounds; round++) {
               for(int column = 0; column < 4; column++) {
                  int word = decryptKeys[round][column];
                  decryptKeys[round][column] = AesEngine.INV_MIX_0[word >>> 24 & 0xff]
                        ^ AesEngine.INV_MIX_1[word >>> 16 & 0xff]
                        ^ AesEngine.INV_MIX_2[word >>> 8 & 0xff]
                        ^ AesEngine.INV_MIX_3[word & 0xff];
               }
            }

            // Index 0 holds the forward schedule and index 1 the adjusted reversed one. keySet
            // picks which one is flattened into roundKeys, four ints per round.
            aes.sessionKeys = new Object[]{encryptKeys, decryptKeys};
            int[][] selectedKeys = (int[][]) aes.sessionKeys[keySet];
            int keyCount = selectedKeys.length;
            aes.roundKeys = new int[keyCount * 4];
            for(int round = 0; round < keyCount; round++) {
               for(int column = 0; column < 4; column++) {
                  aes.roundKeys[round * 4 + column] = selectedKeys[round][column];
               }
            }

            if(keySet != 0) {
               // Move the last round key to the front
               int[] roundKeys = aes.roundKeys;
               // For a 16-byte key, words 40 to 43 move to 0 to 3 and every other word shifts up
               // four places. Looping backward moves each word before it is overwritten.
               int first = roundKeys[roundKeys.length - 4];
               int second = roundKeys[roundKeys.length - 3];
               int third = roundKeys[roundKeys.length - 2];
               int fourth = roundKeys[roundKeys.length - 1];
               for(int i = roundKeys.length - 1; i > 3; i--) {
                  roundKeys[i] = roundKeys[i - 4];
               }
               roundKeys[0] = first;
               roundKeys[1] = second;
               roundKeys[2] = third;
               roundKeys[3] = fourth;
            }

            // The round-key count sets these values: 11, 13 or 15 keys give lastRoundOffset 40, 48
            // or 56.
            aes.aes192OrMore = keyCount >= 13;
            aes.aes256 = keyCount == 15;
            aes.lastRoundOffset = (keyCount - 1) * 4;
            return;
         }

         throw new InvalidKeyException("Internal error");
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final byte[] doFinal(byte[] input) {
      if(input == null) {
         throw new IllegalArgumentException("Null input buffer");
      } else {
         int outputLength = input.length + 0;
         // With padding set and the flag clear, room rounds up past the next block boundary. With
         // 16-byte blocks, 20 bytes becomes 20 + 12 = 32, and 32 bytes becomes 48, a whole extra
         // block.
         if(this.engine.padding != null && !this.engine.encrypting) {
            outputLength += this.engine.padding.blockSize - outputLength % this.engine.padding.blockSize;
         }

         byte[] output = new byte[outputLength];

         byte[] result;
         try {
            int written = this.engine.process(input, 0, input.length, output, 0);
            byte[] trimmed;
            // Shorter output is copied into an exactly sized array, so 0 bytes written gives an
            // empty array.
            if(written < outputLength) {
               trimmed = new byte[written];
               if(written != 0) {
                  System.arraycopy(output, 0, trimmed, 0, written);
               }

               output = trimmed;
            }

            result = output;
         } catch (ShortBufferException e) {
            return null;
         }

         return result;
      }
   }

   public AesCipher() {
      this.engine = new BlockCipherMode(new AesEngine(), 16);
   }
   public static final SecureRandom random = new SecureRandom();
      /**
       * Uses opmode 2, so the IV must be non-null, key set 1 is loaded, and doFinal adds no
       * padding room.
       */
      public static byte[] encrypt(byte[] key, byte[] iv, byte[] input) {
      AesCipher cipher = new AesCipher();
      cipher.init(2, key, iv);
      return cipher.doFinal(input);
   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
