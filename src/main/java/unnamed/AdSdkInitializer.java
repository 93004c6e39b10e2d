/*
 * Initializes the GDT ad SDK once and passes its result to every callback that asked for it. In
 * initialize, a compareAndSet on started lets only one caller run the setup. Later callers are
 * answered at once with success when checkIntegrity returns true, or are parked in
 * pendingCallbacks. The running caller resolves the app id, reports failure through
 * notifyCallbacks when none is found, and otherwise sets global SDK options and starts the SDK
 * with a StartCallback holding this instance and its callback. Each method times itself and hands
 * any elapsed time over a fixed threshold to PerfLogger.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdSdkInitializer extends AdSlot2 {
   /**
    * Set true by the one initialize call that wins compareAndSet and set back to false only in
    * notifyCallbacks, so once a result is delivered a later initialize call runs the setup again.
    */
   public final AtomicBoolean started = new AtomicBoolean(false);
   /**
    * Null until initialize runs; it may still be empty when the config supplies no id.
    */
   public String appId;
   /**
    * Callbacks that arrived while a setup was in progress. Being a set, the same callback instance
    * added twice is answered only once. Access is guarded by synchronizing on the set itself.
    */
   public final Set<AdSlot2.ResultCallback> pendingCallbacks = new HashSet<>();

   public static String getAppId(AdSdkInitializer initializer) {
      long startTime = System.currentTimeMillis();
      String result = initializer.appId;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1793199078812L) {
         PerfLogger.logElapsed(elapsed, "", System.out);
      }

      return result;
   }

   /**
    * Static entry point into notifyCallbacks for code that holds the initializer as an argument.
    */
   public static void dispatchResult(AdSdkInitializer initializer, boolean ok, String message, AdSlot2.ResultCallback callback) {
      long startTime = System.currentTimeMillis();
      initializer.notifyCallbacks(ok, message, callback);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1793199078812L) {
         PerfLogger.logElapsed(elapsed, "", System.out);
      }
   }

   /**
    * Delivers a single result to the direct callback first and then to every queued one.
    */
   public final void notifyCallbacks(boolean ok, String e, AdSlot2.ResultCallback cb) {
      long startTime = System.currentTimeMillis();
      if (AppHelper.isReady()) {
         if (Looper.getMainLooper() != null) {
            Looper.getMainLooper().equals(Looper.myLooper());
         }
         getSdkName();
         StringDecoder.decode(new byte[]{}, new byte[]{});
         StringDecoder.decode(new byte[]{}, new byte[]{});
      }

      // Reset before any callback runs, so a callback that calls initialize again starts a fresh
      // setup instead of being queued behind the one now finishing.
      this.started.set(false);
      if (cb != null) {
         cb.onResult(ok, e);
      }

      // Callbacks queued while initialization was running get the same result.
      try {
         // Holding the lock while the set is walked and cleared keeps initialize from adding to it
         // in the meantime.
         synchronized (this.pendingCallbacks) {
            if (this.pendingCallbacks.size() > 0) {
               for (AdSlot2.ResultCallback pending : this.pendingCallbacks) {
                  pending.onResult(ok, e);
               }

               this.pendingCallbacks.clear();
            }
         }
      } catch (Throwable error) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1793199078812L) {
            PerfLogger.logElapsed(elapsed, "", System.out);
         }
         throw error;
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1793199078812L) {
         PerfLogger.logElapsed(elapsed, "", System.out);
      }
   }

   @Override
   public void initialize(Context ctx, ConfigHolder4 ch, AdSlot2.ResultCallback cb) {
      long startTime = System.currentTimeMillis();
      if (!this.started.compareAndSet(false, true)) {
         // Initialization already started: queue the callback or answer it right away.
         if (cb != null) {
            // When checkIntegrity returns true, the caller gets success with a null message at
            // once. Otherwise the callback waits for the result of the running setup.
            if (!this.checkIntegrity()) {
               try {
                  synchronized (this.pendingCallbacks) {
                     this.pendingCallbacks.add(cb);
                  }
               } catch (Throwable error) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1793199078812L) {
                     PerfLogger.logElapsed(elapsed, "", System.out);
                  }
                  throw error;
               }

               StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
               cb.onResult(true, (String)null);
               StringDecoder.decode(new byte[]{}, new byte[]{});
            }
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1793199078812L) {
            PerfLogger.logElapsed(elapsed, "", System.out);
         }

      } else {
         String idKey = StringDecoder.decode(new byte[]{}, new byte[]{});
         // The config's own app id wins. Only when it is null or empty is the first entry of the
         // list under the decoded key used, and an empty or null list leaves it empty.
         this.appId = ch.getAppId();
         if (TextUtils.isEmpty(this.appId)) {
            List<String> ids = ch.getMapList(idKey);
            if (ids != null && ids.size() > 0) {
               this.appId = ids.get(0);
            }
         }

         if (TextUtils.isEmpty(this.appId)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // Failure goes through notifyCallbacks, so started is cleared and any queued callbacks
            // get the same false result.
            notifyCallbacks(false, StringDecoder.decode(new byte[]{}, new byte[]{}), cb);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199078812L) {
               PerfLogger.logElapsed(elapsed, "", System.out);
            }

         } else {
            HashMap<String, Boolean> map = new HashMap<>();
            String optimizeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            Boolean denied = Boolean.FALSE;
            map.put(optimizeKey, denied);
            GlobalSetting.setConvOptimizeInfo(map);
            HashMap<String, Boolean> privacyInfo = new HashMap<>();
            privacyInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), denied);
            privacyInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), denied);
            // With the privacy flag set, four more keys are added, all mapped to false like the
            // first two.
            if (ch.hasPrivacyFlag()) {
               privacyInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), denied);
               privacyInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), denied);
               privacyInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), denied);
               privacyInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), denied);
            }

            if (AppHelper.isReady()) {
               StringDecoder.decode(new byte[]{}, new byte[]{});
               privacyInfo.toString();
            }

            // Global settings are applied before initWithoutStart and start. started stays true
            // until StartCallback produces a result, so callers arriving meanwhile are queued.
            GlobalSetting.setAgreeReadPrivacyInfo(privacyInfo);
            GlobalSetting.setEnableCollectAppInstallStatus(false);
            MultiProcessFlag.setMultiProcess(true);
            GDTAdSdk.initWithoutStart(ctx, this.appId);
            GDTAdSdk.start(new StartCallback(this, cb));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199078812L) {
               PerfLogger.logElapsed(elapsed, "", System.out);
            }

         }
      }
   }

   @Override
   public String getVersion() {
      long startTime = System.currentTimeMillis();
      String version = StringDecoder.decode(new byte[]{}, new byte[]{});
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1793199078812L) {
         PerfLogger.logElapsed(elapsed, "", System.out);
      }

      return version;
   }

   /**
    * Runs initialize with no callback, so its result reaches only callbacks queued by other
    * callers.
    */
   public void startSdk(Context ctx, ConfigHolder4 config) {
      long startTime = System.currentTimeMillis();
      StringDecoder.decode(new byte[]{}, new byte[]{});
      initialize(ctx, config, (AdSlot2.ResultCallback)null);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1793199078812L) {
         PerfLogger.logElapsed(elapsed, "", System.out);
      }

   }

   @Override
   public String getSdkName() {
      long startTime = System.currentTimeMillis();
      String name = StringDecoder.decode(new byte[]{}, new byte[]{});
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1793199078812L) {
         PerfLogger.logElapsed(elapsed, "", System.out);
      }

      return name;
   }

   @Override
   public int getVersionCode() {
      long startTime = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1793199078812L) {
         PerfLogger.logElapsed(elapsed, "", System.out);
      }

      return 30982;
   }
}
