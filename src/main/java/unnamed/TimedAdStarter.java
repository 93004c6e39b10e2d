/*
 * Passes the listener to MultiAdListener with a null list, ignoring the loader and third-party
 * list, and times onAdRequested, logging above a threshold.
 */
package unnamed;

import java.util.List;

public class TimedAdStarter extends MultiAdListener {
   public TimedAdStarter(AdLoaderKind3 gromoreLoader, AdListener2 listener, List<String> thirdParties) {
      super(listener, (List)null);
   }

   @Override
   public void onAdRequested() {
      long startTime = System.currentTimeMillis();
      super.onAdRequested();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1793199086977L) {
         PerfLogger.logElapsed(elapsed, "", System.out);
      }
   }
}
