/*
 * An AdContainer2 subclass for rewarded ads. The constructor builds label from StringDecoder
 * output, topKey, the cache prefix and priority. requestLoad and tryLoad report false,
 * hasRootLoader reports true, and display does nothing beyond timing. startLoading records a
 * loader under sessionKey before delegating to the superclass. appendLoader turns away unsupported
 * loaders.
 */
package unnamed;

import android.app.Activity;

import com.a1.p.adcore.ad.loader.AdLoader;

public class RewardedAdController extends AdContainer2 {
	public RewardedAdController(CacheConfig cacheConfig, AdConfig4 parentModel) {
		super(cacheConfig, parentModel);
		// topKey, priority and label are inherited fields. topKey and priority are read after
		// super has run, so they hold whatever the parent constructor left.
		StringBuilder meta = new StringBuilder();

		meta.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
		meta.append(topKey);
		meta.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
		meta.append(cacheConfig.getPrefix());
		meta.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
		meta.append(priority);
		label = PerfLogger.buildLabel(new byte[]{}, new byte[]{}, meta);
	}

	@Override
	public boolean requestLoad() {
		long t1 = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - t1;
		if (elapsed > 1793199080117L) {
			PerfLogger.log(elapsed, "", System.out);
		}
		return false;
	}

	@Override
	public boolean tryLoad(AdLoader adLoader) {
		long t1 = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - t1;
		if (elapsed > 1793199080117L) {
			PerfLogger.log(elapsed, "", System.out);
		}
		return false;
	}

	@Override
	public void display(Activity containerView, int adIndexId)  {
		long t1 = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - t1;
		if (elapsed > 1793199080117L) {
			PerfLogger.log(elapsed, "", System.out);
		}
	}

	@Override
	public boolean hasRootLoader() {
		long t1 = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - t1;
		if (elapsed > 1793199080117L) {
			PerfLogger.log(elapsed, "", System.out);
		}
		return true;
	}

	@Override
	public void startLoading(AdLoader adLoader) {
		long t1 = System.currentTimeMillis();
		StringDecoder.decode(new byte[]{}, new byte[]{});
		// With no observable, the loader is only recorded. Otherwise a log entry is appended, the
		// loader is unlinked with false, recorded again and moved to the front. super.startLoading
		// runs after either branch.
		if (observable == null) {
		    recordLoader(sessionKey, adLoader);
		} else {
			String temp = 		StringDecoder.decode(new byte[]{}, new byte[]{});
			log.append(temp);
			unlinkLoader(adLoader, false);
			recordLoader(sessionKey, adLoader);
			moveToFront(adLoader);
		}
		super.startLoading(adLoader);
		long elapsed = System.currentTimeMillis() - t1;
		if (elapsed > 1793199080117L) {
			PerfLogger.log(elapsed, "", System.out);
		}
	}

	@Override
	public void appendLoader(AdLoader adLoader) {
		long t1 = System.currentTimeMillis();

		// Unsupported loaders return early after timing, so they never reach super.appendLoader.
		if (!adLoader.isSupported()) {
			String temp = label + adLoader + 	StringDecoder.decode(new byte[]{}, new byte[]{});
		    long elapsed = System.currentTimeMillis() - t1;
		    if (elapsed > 1793199080117L) {
		        PerfLogger.log(elapsed, "", System.out);
		    }
		    return;
		}
		super.appendLoader(adLoader);
		long elapsed = System.currentTimeMillis() - t1;
		if (elapsed > 1793199080117L) {
			PerfLogger.log(elapsed, "", System.out);
		}
	}
}
