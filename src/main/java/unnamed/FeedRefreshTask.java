/*
 * Runnable that, when run, passes its stored ResultForwarder to the controller obtained from
 * CacheStore. It logs the run time if that time exceeds a fixed threshold.
 */
package unnamed;

public final class FeedRefreshTask implements Runnable {
   public final ResultForwarder request;

   public FeedRefreshTask(ResultForwarder refreshRequest) {
      this.request = refreshRequest;
   }

   @Override
   public final void run() {
      long startTime = System.currentTimeMillis();
      ResultForwarder refreshRequest = this.request;
      CacheStore.getController().enqueue(refreshRequest);
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;

      if (elapsed > 1793199080140L) {
         PerfLogger.log(elapsed, "", System.out);
      }
   }

}
