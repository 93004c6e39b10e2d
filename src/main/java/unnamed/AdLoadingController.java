package unnamed;

import android.app.Activity;

import com.a1.p.adcore.ad.loader.AdLoader;

/**
 * Ad handler that decides what to do with each loader from its floor price and the config's active
 * mode, and otherwise defers to the parent handler. The constructor builds the chain's tag from
 * decoded text, the top key, the cache prefix and the priority. isEligible drives switchLoader,
 * loadAd and showLoadedAd, and hasValidLoader also gates the last two. Chain state (config, log,
 * tag, sessionKey and loader ordering) is reached by casting this to AdLoaderChain. Each method
 * times itself and reports only when the elapsed milliseconds exceed a fixed constant.
 */
public class AdLoadingController extends AdBaseHandler {
   public AdLoadingController(CacheConfig cacheConfig) {
      super(cacheConfig);
      byte[] data = new byte[0];
      byte[] key = new byte[0];
      // Default prefix; only the tag-mode branch below replaces it, while the other modes change
      // only the suffix.
      String prefix = StringDecoder.decode(data, key);
      String suffix;
      // Modes are tested in a fixed order, so when several flags are true the first one wins; with
      // none set the suffix stays empty.
      if (((AdLoaderChain)this).config.findTopLoader()) {
         data = new byte[0];
         key = new byte[0];
         suffix = StringDecoder.decode(data, key);
      } else if (((AdLoaderChain)this).config.getLabel()) {
         data = new byte[0];
         key = new byte[0];
         suffix = StringDecoder.decode(data, key);
      } else if (((AdLoaderChain)this).config.getAd2()) {
         data = new byte[0];
         key = new byte[0];
         suffix = StringDecoder.decode(data, key);
      } else if (((AdLoaderChain)this).config.getTag()) {
         data = new byte[0];
         key = new byte[0];
         suffix = StringDecoder.decode(data, key);
         data = new byte[0];
         key = new byte[0];
         prefix = StringDecoder.decode(data, key);
      } else {
         suffix = "";
      }

      // Tag text is assembled in order: prefix, decoded text, topKey, decoded text, cache prefix,
      // decoded text, then priority.
      StringBuilder builder = TimingLogger.createBuilder(prefix);
      byte[] part = new byte[0];
      byte[] partKey = new byte[0];
      String text = StringDecoder.decode(part, partKey);
      builder.append(text);
      builder.append(((AdLoaderChain)this).topKey);
      part = new byte[0];
      partKey = new byte[0];
      text = StringDecoder.decode(part, partKey);
      builder.append(text);
      text = cacheConfig.getPrefix();
      builder.append(text);
      part = new byte[0];
      partKey = new byte[0];
      text = StringDecoder.decode(part, partKey);
      builder.append(text);
      builder.append(((AdLoaderChain)this).priority);
      key = new byte[0];
      data = new byte[0];
      // The chosen suffix is passed to the recorder with the builder before the final tag is
      // derived from that same builder.
      TimingLogger.record(data, key, builder, suffix);
      part = new byte[0];
      partKey = new byte[0];
      text = TimingLogger.buildTag(part, partKey, builder);
      ((AdLoaderChain)this).tag = text;
   }

   @Override
   public boolean canShow() {
      // Always returns false whatever the state; only the timing check runs.
      long start = System.currentTimeMillis();
      long now = System.currentTimeMillis();
      long elapsed = now - start;
      if (elapsed > 1793199080119L) {
         TimingLogger.report(elapsed, "", System.out);
      }

      return false;
   }

   @Override
   public boolean isLoaderReady(AdLoader loader) {
      // Returns false for every loader without inspecting it.
      long start = System.currentTimeMillis();
      long now = System.currentTimeMillis();
      long elapsed = now - start;
      if (elapsed > 1793199080119L) {
         TimingLogger.report(elapsed, "", System.out);
      }

      return false;
   }

   @Override
   public void showAd(Activity activity, int index) {
      // No ad is shown here; the activity and index are ignored and only the timing check runs.
      long start = System.currentTimeMillis();
      long now = System.currentTimeMillis();
      long elapsed = now - start;
      if (elapsed > 1793199080119L) {
         TimingLogger.report(elapsed, "", System.out);
      }

   }

   @Override
   public void switchLoader(AdLoader loader, AdLoader other) {
      long start = System.currentTimeMillis();
      // The loader must be non-null, because its floor price is read before any check.
      loader.getFloorPrice();
      byte[] data = new byte[0];
      byte[] key = new byte[0];
      StringDecoder.decode(data, key);
      // An eligible loader is only dropped from the chain, with a log entry in label or tag mode.
      // An ineligible one is dropped, reloaded under the current session key and placed at the
      // front.
      if (this.isEligible(loader)) {
         if (((AdLoaderChain)this).config.getLabel()) {
            StringBuffer log = ((AdLoaderChain)this).log;
            byte[] part = new byte[0];
            byte[] partKey = new byte[0];
            String text = StringDecoder.decode(part, partKey);
            log.append(text);
            partKey = new byte[0];
            part = new byte[0];
            StringDecoder.decode(partKey, part);
         } else if (((AdLoaderChain)this).config.getTag()) {
            StringBuffer log = ((AdLoaderChain)this).log;
            byte[] part = new byte[0];
            byte[] partKey = new byte[0];
            String text = StringDecoder.decode(part, partKey);
            log.append(text);
            partKey = new byte[0];
            part = new byte[0];
            StringDecoder.decode(partKey, part);
            part = new byte[0];
            byte[] extraKey = new byte[0];
            StringDecoder.decode(extraKey, part);
            StringDecoder.decode(part, extraKey);
         }

         ((AdLoaderChain)this).removeLoader(loader);
      } else {
         StringBuffer log = ((AdLoaderChain)this).log;
         byte[] part = new byte[0];
         byte[] partKey = new byte[0];
         String text = StringDecoder.decode(part, partKey);
         log.append(text);
         ((AdLoaderChain)this).removeLoader(loader);
         ((AdLoaderChain)this).loadAd(((AdLoaderChain)this).sessionKey, loader);
         ((AdLoaderChain)this).moveToFront(loader);
      }

      long now = System.currentTimeMillis();
      long elapsed = now - start;
      if (elapsed > 1793199080119L) {
         TimingLogger.report(elapsed, "", System.out);
      }

   }

   @Override
   public void loadAd(String sessionKey, AdLoader loader) {
      long start = System.currentTimeMillis();
      byte[] data = new byte[0];
      byte[] key = new byte[0];
      StringDecoder.decode(data, key);
      // The && short-circuits, so a null loader, or one that is neither finished nor bidding, goes
      // straight to the parent without reaching isEligible, which would dereference it.
      if (this.hasValidLoader(loader) && this.isEligible(loader)) {
         key = new byte[0];
         data = new byte[0];
         StringDecoder.decode(key, data);
         // For a valid, eligible loader only its label, slot id and floor price are read; the
         // parent's loadAd is not called.
         loader.getLabel();
         key = new byte[0];
         data = new byte[0];
         StringDecoder.decode(key, data);
         loader.getSlotId();
         key = new byte[0];
         data = new byte[0];
         StringDecoder.decode(key, data);
         loader.getFloorPrice();
         key = new byte[0];
         data = new byte[0];
         // Elapsed time here comes from TimingLogger using the start stamp rather than a second
         // currentTimeMillis read.
         long elapsed = TimingLogger.elapsedSince(key, data, start);
         if (elapsed > 1793199080119L) {
            TimingLogger.report(elapsed, "", System.out);
         }
      } else {
         // Any loader that fails either check is handled by the inherited load logic.
         super.loadAd(sessionKey, loader);
         long now = System.currentTimeMillis();
         long elapsed = now - start;
         if (elapsed > 1793199080119L) {
            TimingLogger.report(elapsed, "", System.out);
         }

      }
   }

   public final boolean hasValidLoader(AdLoader loader) {
      long start = System.currentTimeMillis();
      // Valid means non-null and either finished or in bidding mode. For example, a non-null
      // loader that is still loading and not bidding is invalid.
      boolean valid = loader != null && (loader.isFinished() || loader.isBiddingMode());
      long now = System.currentTimeMillis();
      long elapsed = now - start;
      if (elapsed > 1793199080119L) {
         TimingLogger.report(elapsed, "", System.out);
      }

      return valid;
   }

   // Compares the loader's price with the limit configured for the current mode.
   public final boolean isEligible(AdLoader loader) {
      long start = System.currentTimeMillis();
      // The price is read before the mode check, so the loader must be non-null in every mode,
      // even the one that returns false.
      double price = loader.getFloorPrice();
      byte[] data = new byte[0];
      byte[] key = new byte[0];
      StringDecoder.decode(data, key);
      boolean eligible = true;
      if (((AdLoaderChain)this).config.getLabel()) {
         double limit;
         // Label mode: a null max-retries value gives a limit of 0.0, so only prices at or below
         // zero pass. For example, price 1.5 passes against a limit of 2.0 but fails when the
         // value is null.
         if (((AdLoaderChain)this).config.getMaxRetries() != null) {
            limit = ((AdLoaderChain)this).config.getMaxRetries().doubleValue();
         } else {
            limit = 0.0D;
         }

         key = new byte[0];
         data = new byte[0];
         StringDecoder.decode(key, data);
         // The bound is inclusive, so a price equal to the limit is eligible.
         if (!(price <= limit)) {
            eligible = false;
         }
         long now = System.currentTimeMillis();
         long elapsed = now - start;
         if (elapsed > 1793199080119L) {
            TimingLogger.report(elapsed, "", System.out);
         }

         return eligible;
      } else if (((AdLoaderChain)this).config.getTag()) {
         Double limit = ((AdLoaderChain)this).config.hasListener();
         String message = ((AdLoaderChain)this).tag
               + StringDecoder.decode(new byte[0], new byte[0]) + limit;
         // Tag mode: a null limit makes every loader ineligible, and the bound is strict, so price
         // 2.0 fails against limit 2.0 while 1.9 passes.
         if (limit == null || !(price < limit)) {
            eligible = false;
         }

         long now = System.currentTimeMillis();
         long elapsed = now - start;
         if (elapsed > 1793199080119L) {
            TimingLogger.report(elapsed, "", System.out);
         }

         return eligible;
      } else {
         // With neither mode active no loader is eligible, so switchLoader takes its reload branch
         // and loadAd and showLoadedAd defer to the parent.
         long now = System.currentTimeMillis();
         long elapsed = now - start;
         if (elapsed > 1793199080119L) {
            TimingLogger.report(elapsed, "", System.out);
         }

         return false;
      }
   }

   @Override
   public void showLoadedAd(AdLoader loader) {
      long start = System.currentTimeMillis();
      byte[] data = new byte[0];
      byte[] key = new byte[0];
      StringDecoder.decode(data, key);
      // Same gate as loadAd: a valid, eligible loader is only inspected, while every other loader,
      // including null, goes to the parent's showLoadedAd.
      if (this.hasValidLoader(loader) && this.isEligible(loader)) {
         key = new byte[0];
         data = new byte[0];
         StringDecoder.decode(key, data);
         loader.getLabel();
         key = new byte[0];
         data = new byte[0];
         StringDecoder.decode(key, data);
         loader.getSlotId();
         key = new byte[0];
         data = new byte[0];
         StringDecoder.decode(key, data);
         loader.getFloorPrice();
         key = new byte[0];
         data = new byte[0];
         long elapsed = TimingLogger.elapsedSince(key, data, start);
         if (elapsed > 1793199080119L) {
            TimingLogger.report(elapsed, "", System.out);
         }
      } else {
         // Delegation happens before timing, so the reported elapsed time includes the parent's
         // work.
         super.showLoadedAd(loader);
         long now = System.currentTimeMillis();
         long elapsed = now - start;
         if (elapsed > 1793199080119L) {
            TimingLogger.report(elapsed, "", System.out);
         }

      }
   }
}
