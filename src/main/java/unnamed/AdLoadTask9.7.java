/*
 * Handles the two outcomes of an ad config request for one controller and slot key. onComplete
 * copies the config's slot, position and group into the controller, then tries a fixed order of
 * paths: hand the request to AdRequestManager, start a fresh load, reuse a cached loader, finish a
 * preload, report a URL-backed config and hand it to AdDisplayCallback, or else build and report
 * items and schedule AdLoadRunnable6. Each path that completes releases the controller and returns
 * early. onMessage handles a failure code and message by dispatching an item, reporting event 3
 * and running AdClickListener2. Both callbacks skip all work when the controller is null or
 * already finished, apart from timing themselves.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.a1.p.adcore.ad.loader.AdLoader;

/**
 * Passes itself to AdDisplayCallback, AdLoadRunnable6 and AdClickListener2, so those tasks can
 * read controller and slotKey from it after a callback returns.
 */
public class AdLoadTask9 implements MessageCallback {
   /**
    * May be null; both callbacks test it for null and isFinished before touching it, so a null
    * controller turns each callback into a timing check only.
    */
   public final AdController3 controller;
   /**
    * Identifies the view state and tags every reported item; it is also handed to apply and
    * scheduleLoad.
    */
   public final String slotKey;

   public AdLoadTask9(AdController3 controller, String slotKey) {
      this.slotKey = slotKey;
      this.controller = controller;
   }

   /**
    * The paths below are tried in order, and the first that succeeds returns, so moving one
    * changes which one wins when several conditions hold at once.
    */
   @Override
   public void onComplete(AdConfig4 config) {
      long startTime = System.currentTimeMillis();
      if (this.controller != null && !this.controller.isFinished()) {
         // begin runs before the slot, position and group are written, and apply only runs after
         // all three are set.
         AdController3.begin(this.controller);
         AdController3.setSlot(this.controller, config.getSlot());
         AdController3.setPosition(this.controller, config.getPosition());
         AdController3.setGroup(this.controller, config.getGroup());
         AdController3.stateOf(this.controller).apply(config, this.slotKey);
         // Banner and rewarded controllers take the position as text, so position 5 gives
         // slotValue "5"; every other kind derives it through computeSlotValue.
         if (!this.controller.isBanner() && !this.controller.isRewarded()) {
            AdController3 current = this.controller;
            current.slotValue = current.computeSlotValue();
         } else {
            this.controller.slotValue = String.valueOf(config.getPosition());
         }

         // A title or subtitle marks the controller finished and flushes the scheduler, but the
         // method does not return here, so the load paths below still run during this same call.
         if (config.hasTitle() || config.hasSubtitle()) {
            String defaultEvent = EventDispatcher.defaultEvent;
            this.controller.markFinished();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            AdSchedulerHolder.getScheduler().flush();
         }

         if (this.controller.hasSlot()) {
            if (!TextUtils.isEmpty(AdController3.getRequestKey(this.controller))) {
               // When addRequest returns true the request is taken over by the manager and the
               // method returns without loading. When it returns false the controller is still
               // released and control falls through to loadAd.
               if (AdRequestManager.getInstance().addRequest(AdController3.getRequestKey(this.controller), this.controller)) {
                  AdController3.release(this.controller);
                  StringDecoder.decode(new byte[]{}, new byte[]{});
                  AdController3.keyFor(this.controller);
                  StringDecoder.decode(new byte[]{}, new byte[]{});
                  AdController3.getRequestKey(this.controller);
                  long elapsed = TimingLogger.elapsed(new byte[]{}, new byte[]{}, startTime);
                  // Logging happens only when the elapsed time exceeds this fixed threshold; every
                  // exit from both callbacks does the same check.
                  if (elapsed > 1793199080246L) {
                     TimingLogger.log(elapsed, "", System.out);
                  }
                  return;
               }

               AdController3.release(this.controller);
               StringDecoder.decode(new byte[]{}, new byte[]{});
               AdController3.keyFor(this.controller);
               StringDecoder.decode(new byte[]{}, new byte[]{});
               AdController3.getRequestKey(this.controller);
               StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            // The false argument separates this direct load from the preload call below, which
            // passes true. A null loader is not an error; it falls through to the cache check.
            AdLoader loader = AdController3.loadAd(this.controller, config, false);
            if (loader != null) {
               AdController3.dispatchLoad(this.controller, config, loader, this.slotKey);
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1793199080247L) {
                  TimingLogger.log(elapsed, "", System.out);
               }
               return;
            }
         }

         // A cached controller that already holds a loader attaches the config to that loader
         // rather than starting a new load.
         if (this.controller.isCached() && AdController3.getLoader(this.controller) != null) {
            AdController3 current = this.controller;
            AdController3.attachLoader(current, config, AdController3.getLoader(current));
            AdController3.release(this.controller);
            AdController3.keyFor(this.controller);
            AdController3.getRequestKey(this.controller);
            long elapsed = TimingLogger.elapsed(new byte[]{}, new byte[]{}, startTime);
            if (elapsed > 1793199080247L) {
               TimingLogger.log(elapsed, "", System.out);
            }
            return;
         }

         // Short-circuit evaluation means loadAd with true is only called for preload controllers.
         // On success the config is stored and any listener gets onAdLoaded synchronously, before
         // the timing check.
         if (this.controller.isPreload() && AdController3.loadAd(this.controller, config, true) != null) {
            AdController3.release(this.controller);
            AdController3.keyFor(this.controller);
            AdController3.getRequestKey(this.controller);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            AdController3.stateOf(this.controller).setConfig(config);
            if (AdController3.getListener(this.controller) != null) {
               AdController3.getListener(this.controller).onAdLoaded();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199080247L) {
               TimingLogger.log(elapsed, "", System.out);
            }
            return;
         }

         // Fallback path: the config is bound, and the scheduler queue for this position supplies
         // the deadline written into every item built below.
         AdController3.stateOf(this.controller).bindConfig(config);
         int position = config.getPosition();
         int queueValue = AdSchedulerHolder.getScheduler().getQueue(position).value;
         ViewState viewState = this.controller.getViewState(this.slotKey);
         // The length is read here, before setOffset further down, so the report item's timestamp
         // holds the view state's length from before this call.
         long length = viewState.getLength();
         // URL-backed configs are reported once and handed off to AdDisplayCallback instead of
         // being scheduled.
         if (config.computeSlotValue2() && !TextUtils.isEmpty(config.getUrl())) {
            ContentItem item = ContentItem.createFromConfig(config);
            // hashCode of the controller is used as the index so items from the same controller
            // instance can be matched.
            item.setIndex(this.controller.hashCode());
            EventDispatcher.fillFromConfig(item, config);
            item.setKey(this.slotKey);
            item.setName(AdController3.keyFor(this.controller));
            item.setTimestamp(SystemClock.uptimeMillis());
            // The hint is taken from the first kind that matches, in the order interstitial,
            // banner, rewarded, native, splash, video. A controller reporting several kinds gets
            // the earliest one, and only a controller of none of these kinds picks its hint by
            // isPrimary.
            if (this.controller.isInterstitial()) {
               item.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.controller.isBanner()) {
               item.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.controller.isRewarded()) {
               item.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.controller.isNative()) {
               item.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.controller.isSplash()) {
               item.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.controller.isVideo()) {
               item.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
               item.setHint(config.isPrimary()
                     ? StringDecoder.decode(new byte[]{}, new byte[]{})
                     : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            item.setVisible2(config.isPrimary());
            // Banner items reuse the controller's sequence, so repeated banner reports share it;
            // other kinds get a fresh uptime value.
            if (this.controller.isBanner()) {
               item.setSequence(AdController3.getSequence(this.controller));
            } else {
               item.setSequence(SystemClock.uptimeMillis());
            }

            // Offset2 is 0 on success; onMessage stores the failure code in the same field.
            item.setOffset2(0);
            item.setDeadline2(queueValue);
            item.setTag(this.controller.getTag());
            // findViewState is called again for the count, so the null check only protects the
            // second call if it returns the same object.
            if (AdController3.findViewState(this.controller) != null) {
               item.setPayload(AdController3.findViewState(this.controller).getCount());
            }

            EventDispatcher.dispatch(item);
            AdController3.release(this.controller);
            AdController3.keyFor(this.controller);
            AdController3.getRequestKey(this.controller);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // AdDisplayCallback is queued only after the item is dispatched and the controller
            // released.
            TaskExecutor.execute(new AdDisplayCallback(this, config));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199080247L) {
               TimingLogger.log(elapsed, "", System.out);
            }
            return;
         }

         // A single uptime reading is used for both the view state offset and the item timestamp
         // so the two match exactly.
         long uptimeMillis = SystemClock.uptimeMillis();
         viewState.setOffset(uptimeMillis);
         ContentItem item = ContentItem.createFromConfig(config);
         item.setKey(this.slotKey);
         item.setName(AdController3.keyFor(this.controller));
         item.setWidth(config.getWidth());
         item.setTimestamp(uptimeMillis);
         if (this.controller.isInterstitial()) {
            item.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
         } else if (this.controller.isBanner()) {
            item.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
         } else if (this.controller.isRewarded()) {
            item.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
         } else if (this.controller.isNative()) {
            item.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
         } else if (this.controller.isSplash()) {
            item.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
         } else if (this.controller.isVideo()) {
            item.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
         } else {
            item.setHint(config.isPrimary()
                  ? StringDecoder.decode(new byte[]{}, new byte[]{})
                  : StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         // The int queue value is widened to long so the same deadline can be set on both items.
         long deadline = queueValue;
         item.setDeadline2(deadline);
         item.setVisible2(config.isPrimary());
         item.setEnabled2(config.isVisible());
         item.setAccessToken(config.getAccessToken());
         item.setTag(this.controller.getTag());
         if (AdController3.findViewState(this.controller) != null) {
            item.setPayload(AdController3.findViewState(this.controller).getCount());
         }

         item.setThreshold(this.controller.getThreshold());
         EventDispatcher.fillFromConfig(item, config);
         // This item is not dispatched here; it is stored as the view state's entry and also
         // passed to AdLoadRunnable6 for the scheduled load.
         viewState.setEntry(item);

         // Separate item reported right away, timed from the view state's length
         ContentItem reportItem = ContentItem.createFromConfig(config);
         EventDispatcher.fillFromConfig(reportItem, config);
         reportItem.setKey(this.slotKey);
         reportItem.setIndex(this.controller.hashCode());
         reportItem.setName(AdController3.keyFor(this.controller));
         // Timestamped with the length read before setOffset, unlike the entry item, which uses
         // the new uptime.
         reportItem.setTimestamp(length);
         if (this.controller.isInterstitial()) {
            reportItem.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
         } else if (this.controller.isBanner()) {
            reportItem.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
         } else if (this.controller.isRewarded()) {
            reportItem.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
         } else if (this.controller.isNative()) {
            reportItem.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
         } else if (this.controller.isSplash()) {
            reportItem.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
         } else if (this.controller.isVideo()) {
            reportItem.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
         } else {
            reportItem.setHint(config.isPrimary()
                  ? StringDecoder.decode(new byte[]{}, new byte[]{})
                  : StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         reportItem.setVisible2(config.isPrimary());
         reportItem.setAccessToken(config.getAccessToken());
         if (this.controller.isBanner()) {
            reportItem.setSequence(AdController3.getSequence(this.controller));
         } else {
            reportItem.setSequence(SystemClock.uptimeMillis());
         }

         reportItem.setOffset2(0);
         reportItem.setDeadline2(deadline);
         reportItem.setTag(this.controller.getTag());
         if (AdController3.findViewState(this.controller) != null) {
            reportItem.setPayload(AdController3.findViewState(this.controller).getCount());
         }

         EventDispatcher.dispatch(reportItem);
         // Six tags are added, each a decoded prefix joined with a controller or config value.
         // Java string concatenation turns a null value into the text "null", so a config without
         // a keyword still adds a tag.
         this.controller.addTag(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdController3.getDisplayName(this.controller));
         this.controller.addTag(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdController3.keyFor(this.controller));
         this.controller.addTag(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getName());
         this.controller.addTag(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getSlot());
         this.controller.addTag(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getKeyword());
         this.controller.addTag(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getUrl());
         AdController3.release(this.controller);
         StringDecoder.decode(new byte[]{}, new byte[]{});
         AdController3.getDisplayName(this.controller);
         StringDecoder.decode(new byte[]{}, new byte[]{});
         AdController3.keyFor(this.controller);
         StringDecoder.decode(new byte[]{}, new byte[]{});
         config.getSlot();
         // The scheduled runnable receives this task, the config and the stored entry item, so it
         // works on the same item kept in the view state.
         AdController3.scheduleLoad(this.controller, this.slotKey, config, new AdLoadRunnable6(this, config, item));
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1793199080247L) {
            TimingLogger.log(elapsed, "", System.out);
         }
         return;
      }
      // Reached only when the controller is null or finished; nothing is dispatched or released.
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1793199080246L) {
         TimingLogger.log(elapsed, "", System.out);
      }
   }

   /**
    * Failure path: the code and message become part of the dispatched item, the report and the
    * follow-up task.
    */
   @Override
   public void onMessage(int code, String message) {
      long startTime = System.currentTimeMillis();
      if (this.controller != null && !this.controller.isFinished()) {
         AdController3.begin(this.controller);
         // getViewState is called without a null check on its result, and the length is taken
         // before any item is built.
         long length = this.controller.getViewState(this.slotKey).getLength();
         // Either branch leads to the same item below; the code reaches it only through
         // setOffset2.
         if (code == -2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            AdController3.keyFor(this.controller);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
         } else {
            AdController3.keyFor(this.controller);
            StringDecoder.decode(new byte[]{}, new byte[]{});
         }

         SystemClock.uptimeMillis();
         StringDecoder.decode(new byte[]{}, new byte[]{});
         AdController3.keyFor(this.controller);
         StringDecoder.decode(new byte[]{}, new byte[]{});
         // Built with no config, so unlike the success items it has no visible flag, access token
         // or deadline.
         ContentItem item = new ContentItem();
         item.setIndex(this.controller.hashCode());
         item.setKey(this.slotKey);
         item.setName(AdController3.keyFor(this.controller));
         item.setTimestamp(length);
         if (this.controller.isBanner()) {
            item.setSequence(AdController3.getSequence(this.controller));
         } else {
            item.setSequence(SystemClock.uptimeMillis());
         }

         // Same kind order as in onComplete, but the last branch does not depend on isPrimary
         // because no config is available here.
         if (this.controller.isInterstitial()) {
            item.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
         } else if (this.controller.isBanner()) {
            item.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
         } else if (this.controller.isRewarded()) {
            item.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
         } else if (this.controller.isNative()) {
            item.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
         } else if (this.controller.isSplash()) {
            item.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
         } else if (this.controller.isVideo()) {
            item.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
         } else {
            item.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         // Offset2 carries the failure code, for example -2, and path3 carries the message text.
         item.setOffset2(code);
         item.setPath3(message);
         item.setTag(this.controller.getTag());
         if (AdController3.findViewState(this.controller) != null) {
            item.setPayload(AdController3.findViewState(this.controller).getCount());
         }

         EventDispatcher.dispatch(item);
         // Event type 3 is reported with the controller key and the message, passing empty strings
         // for the two middle arguments.
         AdEventReporter.forContext(AppHelper.getApplication())
               .report(3, AdController3.keyFor(this.controller), "", "", message);
         // AdClickListener2 is queued last, after the item and report, and receives only this task
         // and the message.
         TaskExecutor.execute(new AdClickListener2(this, message));
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1793199080247L) {
            TimingLogger.log(elapsed, "", System.out);
         }
         return;
      }
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1793199080247L) {
         TimingLogger.log(elapsed, "", System.out);
      }
   }
}
