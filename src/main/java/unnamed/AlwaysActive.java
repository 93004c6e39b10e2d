/*
 * An Activatable handle whose isActive always returns true and whose self returns this instance.
 */
package unnamed;

public final class AlwaysActive extends BaseHandle implements Activatable {
   @Override
   public boolean isActive() {
      return true;
   }

   @Override
   public AlwaysActive self() {
      return this;
   }

   @Override
   public String toString() {
      return super.toString();
   }
}
