/*
 * Forwards each result string to the shared CacheManager's sendRequest, together with the delegate
 * handler's current status, and times the call. The holder passed to the constructor is not
 * stored.
 */
package unnamed;

public class ForwardingLogger implements AdRequestHandler.ResultCallback {
   public final AdRequestHandler delegate;

   public ForwardingLogger(ContextHolder3 holder, AdRequestHandler handler) {
      this.delegate = handler;
   }

   @Override
   public void onResult(String s) {
      long svcN=System.currentTimeMillis();
      CacheManager.getInstance().sendRequest(this.delegate.getStatus(), s);
      long elapsed = System.currentTimeMillis()-svcN;
      if (elapsed > 1793199080286L) {
         TimingLogger.logElapsed(elapsed, "", System.out);
      }
   }
}
