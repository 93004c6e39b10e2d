/*
 * Relays ad and video-ad callbacks to a primary listener first and then to each entry of a
 * listener list, in list order, skipping null targets. Generic callbacks reach every non-null
 * listener. Video-specific callbacks (start, request, response, retry, complete, cancel) use an
 * instanceof VideoListener check to pick their targets, and cancel falls back to onAdClicked. Both
 * targets are mutable fields that callers can read or replace at any time. Every method records
 * wall-clock time around its body and passes the elapsed milliseconds to TimingLogger only above a
 * fixed constant.
 */
package unnamed;

import java.util.List;

/**
 * Because it implements VideoListener itself, an instance can be handed to code that expects a
 * single listener while it fans each event out to several.
 */
public class MultiAdListener implements VideoListener {

    /**
     * Receives each event before the list does; may be null, in which case only the list is
     * notified.
     */
    public AdListener2 primaryListener;
    /**
     * Held by reference as given, so later changes to the caller's list change who is notified; a
     * null list or null entries are tolerated.
     */
    public List<AdListener2> listeners;

    /**
     * Stores both arguments without copying or validating them; either may be null.
     */
    public MultiAdListener(AdListener2 adListener2, List<AdListener2> otherListeners) {

        primaryListener = adListener2;
        listeners = otherListeners;
    }

    @Override
    public void onAdClicked() {
        // The same timing pattern wraps every method: start and end come from currentTimeMillis,
        // so the difference is in milliseconds and can be 0 for fast bodies. If a listener throws,
        // the later listeners are not called and no time is logged.
        long start = System.currentTimeMillis();
        if (null != primaryListener) {
            primaryListener.onAdClicked();
        }
        if (null != listeners) {
            for (AdListener2 l : listeners) {
                if (null != l) {
                    l.onAdClicked();
                }
            }
        }
        long end = System.currentTimeMillis();
        // Logging happens only when the elapsed milliseconds exceed this constant; shorter calls
        // return silently.
        if (end - start > 1793199080072L) {
            TimingLogger.logTime(end - start, "", System.out);
        }
    }

    @Override
    public void onAdClosed() {
        long start = System.currentTimeMillis();
        if (null != primaryListener) {
            primaryListener.onAdClosed();
        }
        if (null != listeners) {
            for (AdListener2 l : listeners) {
                if (null != l) {
                    l.onAdClosed();
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1793199080072L) {
            TimingLogger.logTime(end - start, "", System.out);
        }
    }

    @Override
    public void onAdFailed(String s) {
        long start = System.currentTimeMillis();
        if (null != primaryListener) {
            primaryListener.onAdFailed(s);
        }
        if (null != listeners) {
            for (AdListener2 l : listeners) {
                if (null != l) {
                    l.onAdFailed(s);
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1793199080072L) {
            TimingLogger.logTime(end - start, "", System.out);
        }
    }

    @Override
    public void onAdLoaded() {
        long start = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The primary is notified before the list, so it observes the load before any of the other
        // listeners.
        if (null != primaryListener) {
            primaryListener.onAdLoaded();
        }
        if (null != listeners) {
            for (AdListener2 l : listeners) {
                if (null != l) {
                    l.onAdLoaded();
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1793199080072L) {
            TimingLogger.logTime(end - start, "", System.out);
        }
    }

    @Override
    public void onSkippedVideo() {
        long start = System.currentTimeMillis();
        if (null != primaryListener) {
            primaryListener.onSkippedVideo();
        }
        if (null != listeners) {
            for (AdListener2 l : listeners) {
                if (null != l) {
                    l.onSkippedVideo();
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1793199080072L) {
            TimingLogger.logTime(end - start, "", System.out);
        }
    }


    /**
     * Returns the live field value, not a copy, and may return null.
     */
    public AdListener2 getPrimaryListener() {
        long start = System.currentTimeMillis();
        AdListener2 p = primaryListener;
        long end = System.currentTimeMillis();
        if (end - start > 1793199080072L) {
            TimingLogger.logTime(end - start, "", System.out);
        }
        return p;
    }

    @Override
    public void onStart(AdError2 adError2) {
        long start = System.currentTimeMillis();
        // Only a primary that is also a VideoListener gets onStart; a plain AdListener2 primary is
        // skipped rather than receiving a substitute callback.
        if (null != primaryListener && primaryListener instanceof VideoListener) {
            ((VideoListener)primaryListener).onStart(adError2);
        }
        if (null != listeners) {
            for (AdListener2 l : listeners) {
                if (null != l && l instanceof VideoListener) {
                    ((VideoListener)l).onStart(adError2);
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1793199080072L) {
            TimingLogger.logTime(end - start, "", System.out);
        }
    }

    @Override
    public void onAdShown() {
        long start = System.currentTimeMillis();
        if (null != primaryListener) {
            primaryListener.onAdShown();
        }
        if (null != listeners) {
            for (AdListener2 l : listeners) {
                if (null != l) {
                    l.onAdShown();
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1793199080072L) {
            TimingLogger.logTime(end - start, "", System.out);
        }
    }

    /**
     * Each target gets up to two callbacks: onFinish if it is a VideoListener, then onAdPlayEnd.
     */
    @Override
    public void onFinish(AdError2 adError2) {
        long start = System.currentTimeMillis();
        if (null != primaryListener) {
            if (primaryListener instanceof VideoListener) {
                ((VideoListener)primaryListener).onFinish(adError2);
            }
            // The AdWrappedSource exclusion applies to the primary only; list entries below get
            // onAdPlayEnd whatever their type.
            if (primaryListener != null && !(primaryListener instanceof AdWrappedSource)) {
                primaryListener.onAdPlayEnd();
            }
        }
        if (null != listeners) {
            for (AdListener2 l : listeners) {
                if (null != l) {
                    if (l instanceof VideoListener) {
                        ((VideoListener)l).onFinish(adError2);
                    }
                    // Called for every non-null entry after its optional onFinish, so a
                    // VideoListener entry sees onFinish(adError2) followed by onAdPlayEnd.
                    l.onAdPlayEnd();
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1793199080072L) {
            TimingLogger.logTime(end - start, "", System.out);
        }
    }

    @Override
    public void onRequest(AdInfo2 adInfo) {
        long start = System.currentTimeMillis();
        if (null != primaryListener && primaryListener instanceof VideoListener) {
            ((VideoListener)primaryListener).onRequest(adInfo);
        }
        if (null != listeners) {
            for (AdListener2 l : listeners) {
                // instanceof is false for null, so this single test also skips null entries.
                if (l instanceof VideoListener) {
                    ((VideoListener)l).onRequest(adInfo);
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1793199080072L) {
            TimingLogger.logTime(end - start, "", System.out);
        }
    }

    @Override
    public void onAdRewarded() {
        long start = System.currentTimeMillis();
        if (null != primaryListener) {
            primaryListener.onAdRewarded();
        }
        if (null != listeners) {
            for (AdListener2 l : listeners) {
                if (null != l) {
                    l.onAdRewarded();
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1793199080072L) {
            TimingLogger.logTime(end - start, "", System.out);
        }
    }

    @Override
    public void onResponse(Placeholder placeholder) {
        long start = System.currentTimeMillis();
        if (null != primaryListener && primaryListener instanceof VideoListener) {
            ((VideoListener)primaryListener).onResponse(placeholder);
        }
        if (null != listeners) {
            for (AdListener2 l : listeners) {
                // As in onRequest, the instanceof test alone filters out null entries and
                // non-video listeners.
                if (l instanceof VideoListener) {
                    ((VideoListener)l).onResponse(placeholder);
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1793199080072L) {
            TimingLogger.logTime(end - start, "", System.out);
        }
    }

    /**
     * Replaces the target for all later events; passing null leaves only the list notified.
     */
    public void setPrimaryListener(AdListener2 primaryListener) {
        long start = System.currentTimeMillis();
        this.primaryListener = primaryListener;
        long end = System.currentTimeMillis();
        if (end - start > 1793199080072L) {
            TimingLogger.logTime(end - start, "", System.out);
        }
    }

    @Override
    public void onAdRequested() {
        long start = System.currentTimeMillis();
        if (null != primaryListener) {
            primaryListener.onAdRequested();
        }
        if (null != listeners) {
            for (AdListener2 l : listeners) {
                if (null != l) {
                    l.onAdRequested();
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1793199080072L) {
            TimingLogger.logTime(end - start, "", System.out);
        }
    }

    /**
     * Cancel degrades to a click for listeners that cannot handle it.
     */
    @Override
    public void onCancel(AdInfo2 adInfo2) {
        long start = System.currentTimeMillis();
        if (null != primaryListener ) {
            if (primaryListener instanceof VideoListener) {
                // AbstractMethodError is raised at runtime when the object's class provides no
                // body for onCancel; catching it lets such a listener still get an event.
                try {
                    ((VideoListener)primaryListener).onCancel(adInfo2);
                }
                catch (AbstractMethodError ame) {
                    // Example: a VideoListener primary whose class lacks onCancel throws
                    // AbstractMethodError here and receives onAdClicked instead, so it gets
                    // exactly one callback.
                    primaryListener.onAdClicked();
                }
            }
            else {
                // A primary that is not a VideoListener always receives onAdClicked in place of
                // onCancel.
                primaryListener.onAdClicked();
            }
        }
        if (null != listeners) {
            for (AdListener2 l : listeners) {
                if (l instanceof VideoListener) {
                    try {
                        ((VideoListener)l).onCancel(adInfo2);
                    }
                    catch (AbstractMethodError ame) {
                        l.onAdClicked();
                    }
                }
                else if (null != l) {
                    l.onAdClicked();
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1793199080072L) {
            TimingLogger.logTime(end - start, "", System.out);
        }
    }


    /**
     * Returns the same list object the instance notifies, so edits made through it change who is
     * notified next.
     */
    public List<AdListener2> getListeners() {
        long start = System.currentTimeMillis();
        List<AdListener2> l = listeners;
        long end = System.currentTimeMillis();
        if (end - start > 1793199080072L) {
            TimingLogger.logTime(end - start, "", System.out);
        }
        return l;
    }

    @Override
    public void onRetry(AdInfo2 adInfo2) {
        long start = System.currentTimeMillis();
        if (null != primaryListener && primaryListener instanceof VideoListener) {
            ((VideoListener)primaryListener).onRetry(adInfo2);
        }
        if (null != listeners) {
            for (AdListener2 l : listeners) {
                // Retry is delivered only to VideoListener entries; others get nothing, unlike
                // onCancel, which substitutes a click.
                if (l instanceof VideoListener) {
                    ((VideoListener)l).onRetry(adInfo2);
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1793199080072L) {
            TimingLogger.logTime(end - start, "", System.out);
        }
    }

    @Override
    public void onAdExposed() {
        long start = System.currentTimeMillis();
        if (null != primaryListener) {
            primaryListener.onAdExposed();
        }
        if (null != listeners) {
            for (AdListener2 l : listeners) {
                if (null != l) {
                    l.onAdExposed();
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1793199080072L) {
            TimingLogger.logTime(end - start, "", System.out);
        }
    }


    /**
     * Stores the list by reference; null is allowed and makes every loop below a no-op.
     */
    public void setListeners(List<AdListener2> listeners) {
        long start = System.currentTimeMillis();
        this.listeners = listeners;
        long end = System.currentTimeMillis();
        if (end - start > 1793199080072L) {
            TimingLogger.logTime(end - start, "", System.out);
        }
    }

    @Override
    public void onComplete(Placeholder placeholder) {
        long start = System.currentTimeMillis();
        // Completion goes only to video listeners; plain AdListener2 targets are not told through
        // any other callback.
        if (null != primaryListener && primaryListener instanceof VideoListener ) {
            ((VideoListener)primaryListener).onComplete(placeholder);
        }
        if (null != listeners) {
            for (AdListener2 l : listeners) {
                if (null != l &&  l instanceof VideoListener  ) {
                    ((VideoListener)l).onComplete(placeholder);
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1793199080072L) {
            TimingLogger.logTime(end - start, "", System.out);
        }
    }

    /**
     * Turns a play-end event into onFinish with a fresh AdError2. Example: calling this on the
     * relay leads to onFinish(err with code -500). A VideoListener entry then receives
     * onFinish(err) and also onAdPlayEnd from inside onFinish.
     */
    @Override
    public void onAdPlayEnd() {
        long start = System.currentTimeMillis();
        AdError2 err = new AdError2();
        // The -500 code lets onFinish receivers tell this play-end route apart from a finish
        // reported with a caller-supplied error.
        err.setCode(-500);
        err.setMessage("");
        // Delegating instead of looping here keeps the VideoListener and AdWrappedSource rules of
        // onFinish in one place.
        this.onFinish(err);
        long end = System.currentTimeMillis();
        if (end - start > 1793199080072L) {
            TimingLogger.logTime(end - start, "", System.out);
        }
    }
}
