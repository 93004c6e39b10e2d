/*
 * Receives a bidding result from the Baidu mobile ads SDK but ignores the result flag, message and
 * parameters. When the application helper reports ready, it asks the loader passed in at
 * construction to describe itself. The whole callback is timed and checked against a fixed
 * threshold before logging.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public final class BiddingResultHandler implements BiddingListener {
   public final BaseAdLoader2 loader;

   public BiddingResultHandler(BaseAdLoader2 loader) {
      this.loader = loader;
   }

   @Override
   public final void onBiddingResult(boolean result, String message, HashMap params) {
      // The loader is read once and used through its AdLoader type, which is where describe is
      // called.
      AdLoader adLoader = this.loader;
      long svcN=System.currentTimeMillis();
      // evaluated only when ready; the results are not used
      if (AppHelper.isReady()) {
         StringDecoder.decode(new byte[0], new byte[0]);
         adLoader.describe();
         StringDecoder.decode(new byte[0], new byte[0]);
         StringDecoder.decode(new byte[0], new byte[0]);
         StringDecoder.decode(new byte[0], new byte[0]);
      }
      long elapsed = System.currentTimeMillis()-svcN;
      if (elapsed > 1793199086984L) {
         TimingLogger.logElapsed(elapsed, "", System.out);
      }
   }
}
