/*
 * Extends a queue of ad loaders with bookkeeping kept in a LogSink, which the constructor creates
 * and each override reaches by casting the state field. Loaders entering through prepare or attach
 * are flagged and tracked on that sink around the superclass call. isHigherPriority orders loaders
 * by error code and then by their place in the sink's load order. reset clears the sink, stamps it
 * with the prefix, tag and key, then stops, reports failure when there is no head loader, or posts
 * a LoadRunnable through the ReportSink. Most methods time their body and pass the elapsed
 * milliseconds to TimingLogger only above a fixed limit.
 */
package unnamed;

import android.os.Handler;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class AdLoaderBase extends AdLoaderQueue {
	
	/**
	 * Holds the LogSink built in the constructor; the methods below cast it to reach the sink's
	 * fields, so any other StateHolder here would make those casts throw.
	 */
	public final StateHolder state;
	
	/**
	 * Read by isEmpty, which treats null or empty as empty, and set to null by release.
	 */
	public List<PendingLoader> list3;
	
	public String label;
	
	/**
	 * Records the key and tag in reset and receives the LoadRunnable that reset posts.
	 */
	public ReportSink logger = new ReportSink();

	/**
	 * Field initializers run after super(builder) returns, so size, slotTag and some2 copy the
	 * superclass values as that constructor left them; later changes to mode, placement or
	 * logPrefix are not seen here.
	 */
	public final int size = mode;

	public String slotTag = placement;

	public String some2 = logPrefix;
	
	public AdLoaderBase(CacheConfig builder) {
		super(builder);
		// Set after the superclass constructor, so it replaces whatever value that constructor
		// gave paused.
		paused = true;
		
		state = new LogSink(this);
	}
	
	@Override
	public void onInit() {
		long totalStartTime = System.currentTimeMillis();
		long startTime;
		
		startTime = System.currentTimeMillis();
		// This flag decides whether the head chain and the fallback loader are reported to the
		// sink before the superclass initializes.
		boolean isDebug = ActionTimer.getFlag();
		long endTime = System.currentTimeMillis();
		long elapsedTime = endTime - startTime;
		if (elapsedTime > 1793199080094L) {
			TimingLogger.log(elapsedTime, "", System.out);
		}
		if (isDebug) {
			buildKey();
			StringDecoder.decode(new byte[]{}, new byte[]{});
			
			AdLoader head2 = head;
			// Walks from head through getParent2 until null, passing each loader to the sink's
			// onLoadFinished; a null head skips the loop entirely.
			while (head2 != null) {
				((LogSink) state).onLoadFinished(head2);
				buildKey();
				StringDecoder.decode(new byte[]{}, new byte[]{});
				head2.getSlotId();
				StringDecoder.decode(new byte[]{}, new byte[]{});
				StringDecoder.decode(new byte[]{}, new byte[]{});
				head2 = head2.getParent2();
			}
			if (fallbackLoader != null) {
				buildKey();
				StringDecoder.decode(new byte[]{}, new byte[]{});
				fallbackLoader.getSlotId();
				StringDecoder.decode(new byte[]{}, new byte[]{});
				int code = fallbackLoader.errorCode2;
				StringDecoder.decode(new byte[]{}, new byte[]{});
				fallbackLoader.putAndLog();
				StringDecoder.decode(new byte[]{}, new byte[]{});
			}
			buildKey();
			StringDecoder.decode(new byte[]{}, new byte[]{});
		}
		// The superclass initialization runs after the reporting, whether or not the flag was set.
		super.onInit();
		long totalEndTime = System.currentTimeMillis();
		long totalElapsedTime = totalEndTime - totalStartTime;
		if (totalElapsedTime > 1793199080094L) {
			TimingLogger.log(totalElapsedTime, "", System.out);
		}
	}
	
	@Override
	public void reset2() {
		long startTime = System.currentTimeMillis();
		LogSink loaderState = (LogSink) state;
		long startTime2 = System.currentTimeMillis();
		// hasPendingLoaders reads this flag.
		loaderState.loadsActive.set(true);
		long endTime = System.currentTimeMillis();
		long elapsedTime = endTime - startTime2;
		if (elapsedTime > 1793199080146L) {
			TimingLogger.log(elapsedTime, "", System.out);
		}
		long totalEndTime = System.currentTimeMillis();
		long totalElapsedTime = totalEndTime - startTime;
		if (totalElapsedTime > 1793199080094L) {
			TimingLogger.log(totalElapsedTime, "", System.out);
		}
	}
	
	@Override
	public boolean isEmpty() {
		long startTime = System.currentTimeMillis();
		// Also empty when list3 is null, as it is after release, even if the superclass still
		// reports entries.
		boolean isEmpty = super.isEmpty() || list3 == null || list3.size() == 0;
		long endTime = System.currentTimeMillis();
		long elapsedTime = endTime - startTime;
		if (elapsedTime > 1793199080094L) {
			TimingLogger.log(elapsedTime, "", System.out);
		}
		return isEmpty;
	}
	
	@Override
	public void scheduleTimeout() {
		// Overrides without calling super, so the superclass timeout scheduling does not run; only
		// the timing check remains.
		long startTime = System.currentTimeMillis();
		long endTime = System.currentTimeMillis();
		long elapsedTime = endTime - startTime;
		if (elapsedTime > 1793199080094L) {
			TimingLogger.log(elapsedTime, "", System.out);
		}
	}
	
	@Override
	public void release() {
		long startTime = System.currentTimeMillis();
		// The superclass releases first; then all pending Handler callbacks are removed and the
		// sink's tracking is emptied.
		super.release();
		LogSink loaderState = (LogSink) state;
		long startTime2 = System.currentTimeMillis();
		Handler handler = loaderState.handler;
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		loaderState.entries.clear();
		loaderState.loadOrder = null;
		long endTime2 = System.currentTimeMillis();
		long elapsedTime2 = endTime2 - startTime2;
		if (elapsedTime2 > 1793199080147L) {
			TimingLogger.log(elapsedTime2, "", System.out);
		}
		list3 = null;
		
		long endTime = System.currentTimeMillis();
		long elapsedTime = endTime - startTime;
		if (elapsedTime > 1793199080094L) {
			TimingLogger.log(elapsedTime, "", System.out);
		}
	}
	
	public boolean shouldCreateAd() {
		long startTime = System.currentTimeMillis();
		long endTime = System.currentTimeMillis();
		long elapsedTime = endTime - startTime;
		if (elapsedTime > 1793199080094L) {
			TimingLogger.log(elapsedTime, "", System.out);
		}
		// Always false in this class, so reset's early return is taken only if a subclass
		// overrides this.
		return false;
	}
	
	@Override
	public void attach(AdLoader loader) {
		long startTime = System.currentTimeMillis();
		((LogSink) state).setActive(loader, false);
		super.attach(loader);
		((LogSink) state).trackLoad(loader, false);
		long endTime = System.currentTimeMillis();
		long elapsedTime = endTime - startTime;
		if (elapsedTime > 1793199080094L) {
			TimingLogger.log(elapsedTime, "", System.out);
		}
	}
	
	/**
	 * Empty override: whatever the superclass clearHead does is skipped for this loader.
	 */
	@Override
	public void clearHead(boolean prev) {
		long startTime = System.currentTimeMillis();
		
		long endTime = System.currentTimeMillis();
		long elapsedTime = endTime - startTime;
		if (elapsedTime > 1793199080094L) {
			TimingLogger.log(elapsedTime, "", System.out);
		}
	}
	
	@Override
	public boolean isReady(AdLoader child) {
		long startTime = System.currentTimeMillis();
		// hasHelper is consulted only when the superclass rejects the child.
		boolean val = super.isReady(child) || child.hasHelper();
		long endTime = System.currentTimeMillis();
		long elapsedTime = endTime - startTime;
		if (elapsedTime > 1793199080094L) {
			TimingLogger.log(elapsedTime, "", System.out);
		}
		return val;
	}
	
	@Override
	public boolean canPrecede(AdLoader loader) {
		long startTime = System.currentTimeMillis();
		boolean val = ((LogSink) state).canPrecede(loader);
		long endTime = System.currentTimeMillis();
		long elapsedTime = endTime - startTime;
		if (elapsedTime > 1793199080094L) {
			TimingLogger.log(elapsedTime, "", System.out);
		}
		return val;
	}
	
	@Override
	public void trimQueue(AdLoader second) {
		long startTime = System.currentTimeMillis();
		// Branches are tested in order and all need isAcyclic(). With size 3: count 1 runs the
		// first and reports to both the prefix and the sink's slotId; count 3 runs the second,
		// which only reports counts. With size 1: count 0 still takes the first because 0 < 1, and
		// count 1 falls to the third.
		if (loaderFactory.getCount() < size && isAcyclic()) {
			ActionTimer.processPair(some2, slotTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderFactory.getCount()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + size
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
			StateHolder holder = state;
			loaderFactory.getCount();
			LogSink loaderState = (LogSink) holder;
			long startTime2 = System.currentTimeMillis();
			boolean hasListener = second.hasListener;
			// slotId and trace2 hold what the last reset copied from some2 and slotTag.
			ActionTimer.processPairAndLog(loaderState.slotId,
					loaderState.trace2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			long endTime2 = System.currentTimeMillis();
			long elapsedTime2 = endTime2 - startTime2;
			if (elapsedTime2 > 1793199080147L) {
				TimingLogger.log(elapsedTime2, "", System.out);
			}
		} else if (isAcyclic() && size > 1 && loaderFactory.getCount() >= size) {
			ActionTimer.processPair(some2, slotTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderFactory.getCount()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + size
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		} else if (isAcyclic() && size <= 1) {
			StringDecoder.decode(new byte[]{}, new byte[]{});
		}
		long endTime = System.currentTimeMillis();
		long elapsedTime = endTime - startTime;
		if (elapsedTime > 1793199080094L) {
			TimingLogger.log(elapsedTime, "", System.out);
		}
	}
	
	@Override
	public boolean hasPendingLoaders() {
		long startTime = System.currentTimeMillis();
		LogSink loaderState = (LogSink) state;
		long startTime2 = System.currentTimeMillis();
		boolean active = loaderState.loadsActive.get();
		long endTime2 = System.currentTimeMillis();
		long elapsedTime2 = endTime2 - startTime2;
		if (elapsedTime2 > 1793199080147L) {
			TimingLogger.log(elapsedTime2, "", System.out);
		}
		boolean hasPendingLoaders;
		// With size 1 the result is false even while loads are active.
		if (active && size > 1) {
			hasPendingLoaders = true;
		} else {
			hasPendingLoaders = false;
		}
		long endTime = System.currentTimeMillis();
		long elapsedTime = endTime - startTime;
		if (elapsedTime > 1793199080094L) {
			TimingLogger.log(elapsedTime, "", System.out);
		}
		return hasPendingLoaders;
	}

	@Override
	public void reset() {
		long startTime = System.currentTimeMillis();
		StringDecoder.decode(new byte[]{}, new byte[]{});
		StringDecoder.decode(new byte[]{}, new byte[]{});
		long startTime2 = System.currentTimeMillis();
		StateHolder registry = state;
		
		LogSink loaderState = (LogSink) registry;
		long startTime2p2 = System.currentTimeMillis();
		// The handler is used here without the null check release makes, so it must be set when
		// reset runs.
		loaderState.entries.clear();
		loaderState.handler.removeCallbacksAndMessages(null);
		long endTime2p2 = System.currentTimeMillis();
		long elapsedTime2p2 = endTime2p2 - startTime2p2;
		if (elapsedTime2p2 > 1793199080146L) {
			TimingLogger.log(elapsedTime2p2, "", System.out);
		}
		
		registry = state;
		String prefix = some2;
		String tagSnapshot = slotTag;
		String key = buildKey();
		LogSink loaderState2 = (LogSink) registry;
		long startTime2p3 = System.currentTimeMillis();
		// Stamped before any load is posted, so later trimQueue reports carry these values.
		loaderState2.trace2 = tagSnapshot;
		loaderState2.key = key;
		loaderState2.slotId = prefix;
		long endTime2p3 = System.currentTimeMillis();
		long elapsedTime2p3 = endTime2p3 - startTime2p3;
		if (elapsedTime2p3 > 1793199080146L) {
			TimingLogger.log(elapsedTime2p3, "", System.out);
		}
		
		logger.record(buildKey(), slotTag);

		long endTime2 = System.currentTimeMillis();
		long elapsedTime2 = endTime2 - startTime2;
		if (elapsedTime2 > 1793199080094L) {
			TimingLogger.log(elapsedTime2, "", System.out);
		}
		
		// Exit order: a subclass's shouldCreateAd stops first, then an empty chain closes the
		// factory and reports failure, and only otherwise is the load posted.
		if (shouldCreateAd()) {
			long endTime = System.currentTimeMillis();
			long elapsedTime = endTime - startTime;
			if (elapsedTime > 1793199080094L) {
				TimingLogger.log(elapsedTime, "", System.out);
			}
			return;
		}
		
		if (isTerminal()) {
			StringDecoder.decode(new byte[]{}, new byte[]{});
			closeFactory();
			notifyFailure();
			long endTime = System.currentTimeMillis();
			long elapsedTime = endTime - startTime;
			if (elapsedTime > 1793199080094L) {
				TimingLogger.log(elapsedTime, "", System.out);
			}
			return;
		}

		// The load is not run here; it is handed to the ReportSink as a LoadRunnable.
		logger.post(new LoadRunnable(this));
		long endTime = System.currentTimeMillis();
		long elapsedTime = endTime - startTime;
		if (elapsedTime > 1793199080094L) {
			TimingLogger.log(elapsedTime, "", System.out);
		}
	}
	
	@Override
	public boolean isHigherPriority(AdLoader first, AdLoader second) {
		long startTime = System.currentTimeMillis();
		boolean isFirstPriority;
		StateHolder loaderState = state;
		LogSink loaderState2 = (LogSink) loaderState;
		long startTime2 = System.currentTimeMillis();
		// A higher errorCode2 puts first ahead outright; load order is consulted only on a tie,
		// and loadOrder must then be non-null since it is iterated directly.
		int errorCode2First = first.errorCode2, errorCode2Second = second.errorCode2;
		if (errorCode2First == errorCode2Second) {
			// Positions count from 1, so 0 means not found. Example: order [A, B] with first B and
			// second A gives secondPriority 1 and firstPriority 2, so true; a missing loader keeps
			// 0 and loses to a found one, and if neither is found the result is false.
			int itemIndex = 0;
			int firstPriority = 0;
			int secondPriority = 0;
			// on equal codes, the later position in the queue wins
			for (PendingLoader item : (List<PendingLoader>) loaderState2.loadOrder) {
				itemIndex++;
				AdLoader loader = item.loader;
				if (loader == first) {
					firstPriority = itemIndex;
				} else if (loader == second) {
					secondPriority = itemIndex;
				}
				// The scan stops once both positions are known. If first and second are the same
				// loader only firstPriority is set, so the result is true when it is found.
				if (firstPriority > 0 && secondPriority > 0) {
					break;
				}
			}
			isFirstPriority = firstPriority > secondPriority;
			long endTime2 = System.currentTimeMillis();
			long elapsedTime2 = endTime2 - startTime2;
			if (elapsedTime2 > 1793199080147L) {
				TimingLogger.log(elapsedTime2, "", System.out);
			}
		} else {
			isFirstPriority = errorCode2First > errorCode2Second;
			long endTime2 = System.currentTimeMillis();
			long elapsedTime2 = endTime2 - startTime2;
			if (elapsedTime2 > 1793199080147L) {
				TimingLogger.log(elapsedTime2, "", System.out);
			}
		}
		long endTime = System.currentTimeMillis();
		long elapsedTime = endTime - startTime;
		if (elapsedTime > 1793199080094L) {
			TimingLogger.log(elapsedTime, "", System.out);
		}
		return isFirstPriority;
	}
	
	@Override
	public void prepare(AdLoader loader) {
		long startTime = System.currentTimeMillis();
		((LogSink) state).setActive(loader, true);
		
		// setActive(true) runs before super.prepare and trackLoad(true) after, so the sink sees
		// the loader on both sides of the superclass call.
		super.prepare(loader);
		
		((LogSink) state).trackLoad(loader, true);
		long endTime = System.currentTimeMillis();
		long elapsedTime = endTime - startTime;
		if (elapsedTime > 1793199080094L) {
			TimingLogger.log(elapsedTime, "", System.out);
		}
	}

	/**
	 * Only times itself here; reset calls it on an empty chain just before notifyFailure, so a
	 * subclass override runs at that point.
	 */
	public void closeFactory() {
		long startTime = System.currentTimeMillis();
		long endTime = System.currentTimeMillis();
		long elapsedTime = endTime - startTime;
		if (elapsedTime > 1793199080094L) {
			TimingLogger.log(elapsedTime, "", System.out);
		}
	}
	
	/**
	 * The key reset gives both the sink and the ReportSink record is the tag unchanged.
	 */
	public String buildKey() {
		return tag;
	}
	
	public boolean hasRootLoader() {
		return parent == null;
	}
	
	/**
	 * When there is no head, reset closes the factory and reports failure instead of posting a
	 * load.
	 */
	public boolean isTerminal() {
		return head == null;
	}
}
