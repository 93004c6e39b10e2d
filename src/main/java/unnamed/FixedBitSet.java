/*
 * Implements a fixed-size bit set packed into int words, where bit i lives in words[i / 32] at
 * position i & 31. numBits is the logical size, and the last word may hold padding bits beyond it.
 * The scans, range checks and reverse all work a word at a time. equals and hashCode compare both
 * numBits and the words.
 */
package unnamed;

import java.util.Arrays;

public final class FixedBitSet implements Cloneable {
  public int[] words;
  public int numBits;

  public static final int[] EMPTY_WORDS = new int[0];

  public FixedBitSet() {
    numBits = 0;
    words = EMPTY_WORDS;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {

    // Clones the array so the copy does not share storage with this set.
    return new FixedBitSet(words.clone(), numBits);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof FixedBitSet)) {
      return false;
    }
    FixedBitSet other = (FixedBitSet) o;

    return numBits == other.numBits && Arrays.equals(words, other.words);
  }

  @Override
  public int hashCode() {
    return (int) (numBits * 31) + Arrays.hashCode(words);
  }

  @Override
  public String toString() {
    // Sized for one character per bit plus one space per group of eight bits.
    StringBuilder builder = new StringBuilder(numBits / 8 + numBits + 1);

    int index = 0;
    while (index < numBits) {
      // A space goes before every group of eight, the first included: 10 bits with only bit 0 set
      // print " X....... ..".
      if ((index & 0x7) == 0) {
        builder.append(' ');
      }

      boolean bit = get(index);
      if (bit) {
        builder.append('X');
      } else {
        builder.append('.');
      }

      index++;
    }
    return builder.toString();
  }

  public void set(int index) {

    words[index / 32] = words[index / 32] | (1 << (index & 31));
  }

  public boolean get(int index) {
    return (words[index / 32] & (1 << (index & 31))) != 0;
  }

  /**
   * from is inclusive and to is exclusive; an empty range always matches.
   */
  public boolean rangeEquals(int from, int to, boolean expected) {


    if (to < from || from < 0 || to > numBits) {
      throw new IllegalArgumentException();
    }
    if (to == from) {
      return true;
    }
    int firstWordAffected = from / 32;
    int lastWordAffected = (to - 1) / 32;
    for (int wordNumber = firstWordAffected; wordNumber <= lastWordAffected; ++wordNumber) {
      int relevantFrom = wordNumber > firstWordAffected ? 0 : from & 31;
      int relevantTo = wordNumber < lastWordAffected ? 31 : (to - 1) & 31;
      // Example: from 3, to 6 gives (2 << 5) - (1 << 3) = 56, covering bits 3 to 5. When
      // relevantTo is 31, 2 << 31 wraps to 0, so the mask covers bits from relevantFrom up to 31.
      int mask = (2 << relevantTo) - (1 << relevantFrom);
      if ((words[wordNumber] & mask) != (expected ? mask : 0)) {

        return false;
      }
    }
    return true;
  }

  public void reverse() {

    int[] reversed = new int[words.length];

    // Example: numBits 40 gives 2 words and a shift of 24. Bit 0 lands at overall position 63
    // after the words are reversed, and the shift moves it down to 39.
    int maxWordIndex = (int) ((numBits - 1) / 32);
    int numWords = maxWordIndex + 1;
    for (int i = 0; i < numWords; ++i) {
      reversed[(numWords - i - 1)] = Integer.reverse(words[i]);
    }
    if (numBits != numWords * 32) {
      int leftShift = numWords * 32 - numBits;
      int carry = reversed[0] >>> leftShift;

      for (int i = 1; i < numWords; ++i) {
        int l = reversed[i];
        reversed[i - 1] = carry | ((l) << (32 - leftShift));
        carry = l >>> leftShift;
      }
      reversed[numWords - 1] = carry;
    }
    words = reversed;
  }

  public int nextSetBit(int index) {
    if (index >= numBits) {
      return numBits;
    }
    int word = index / 32;

    int __w = words[word];
    // Clears the bits below index in the first word, so the scan starts exactly at index.
    __w &= ~((1 << (index & 0x1f)) - 1);
    while (__w == 0) {
      if (++word == words.length) {
        return numBits;
      }
      __w = words[word];
    }
    int setBit = Integer.numberOfTrailingZeros(__w) + (word * 32);
    // Caps a hit in the padding bits so the result never exceeds numBits, which is also the "none
    // found" result.
    return Math.min(setBit, numBits);
  }

  public int nextClearBit(int index) {
    if (index >= numBits) {
      return numBits;
    }

    int word = index / 32;
    // Inverting each word turns clear bits into set bits. Padding above numBits then looks clear:
    // 40 bits all set finds position 40, and min returns 40.
    int __w = ~words[word];
    __w &= ~((1 << (index & 0x1f)) - 1);
    while (__w == 0) {
      if (++word == words.length) {
        return numBits;
      }
      __w = ~words[word];
    }
    int clearBit = Integer.numberOfTrailingZeros(__w) + (word * 32);
    return Math.min(clearBit, numBits);
  }

  public FixedBitSet(int numBits) {
    this.numBits = numBits;
    // Rounds up to whole words: 40 bits need 2 ints.
    words = new int[(numBits + 31) / 32];
  }

  public FixedBitSet(int[] storedBits, int numBits) {
    // Keeps the caller's array itself, so later changes through either reference show up in both.
    this.words = storedBits;
    this.numBits = numBits;
  }
}
