/*
 * Pairs a char with a position, passing the index up to IndexedBase.
 */
package unnamed;

public final class IndexedChar extends IndexedBase {
   public final char symbol;

   public IndexedChar(final int index, final char value) {
      super(index);
      this.symbol = value;
   }
}
