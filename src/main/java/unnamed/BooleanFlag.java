/*
 * Immutable holder for a single boolean value fixed at construction.
 */
package unnamed;

public final class BooleanFlag {
  public final boolean flag;
  
  public BooleanFlag(boolean paramBoolean) {
    this.flag = paramBoolean;
  }
}
