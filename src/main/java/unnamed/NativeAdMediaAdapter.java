/*
 * Implements the SDK's native video listener with handlers whose only work is timing themselves.
 * The constructor discards its holder, so the class keeps no state and needs no particular call
 * order. Each handler takes a start and an end timestamp around an empty body. It then passes the
 * difference to PerfLogger only when that difference is strictly greater than a constant. This
 * constant is one larger than the whole-method threshold in NativeAdEventAdapter.
 */
package unnamed;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

public class NativeAdMediaAdapter implements NativeADMediaListener {
    /**
     * The holder argument is accepted to match NativeAdEventAdapter's constructor, but it is
     * neither stored nor used.
     */
    public NativeAdMediaAdapter(AdDataHolder holder) {
    }

    @Override
    public void onVideoClicked() {

        // The click on the video surface is ignored here, so any click handling comes only from
        // NativeAdEventAdapter.onADClicked.
        long phobosStart = System.currentTimeMillis();
        
        
        long phobosEnd = System.currentTimeMillis();
        long phobosPerfMs = phobosEnd - phobosStart;
        // The comparison is strict: an elapsed time equal to the threshold does not log.
        if (phobosPerfMs > 1793199078804L) {
            PerfLogger.logElapsed(phobosPerfMs, "", System.out);
        }
}

    @Override
    public void onVideoCompleted() {

        long phobosStart = System.currentTimeMillis();
        
        
        long phobosEnd = System.currentTimeMillis();
        long phobosPerfMs = phobosEnd - phobosStart;
        if (phobosPerfMs > 1793199078804L) {
            PerfLogger.logElapsed(phobosPerfMs, "", System.out);
        }
}

    /**
     * The AdError is not read or reported. Video errors therefore produce no AdEventReporter
     * event, unlike onADError.
     */
    @Override
    public void onVideoError(AdError error) {

        long phobosStart = System.currentTimeMillis();
        
        
        long phobosEnd = System.currentTimeMillis();
        long phobosPerfMs = phobosEnd - phobosStart;
        if (phobosPerfMs > 1793199078804L) {
            PerfLogger.logElapsed(phobosPerfMs, "", System.out);
        }
}

    @Override
    public void onVideoInit() {

        long phobosStart = System.currentTimeMillis();
        
        
        long phobosEnd = System.currentTimeMillis();
        long phobosPerfMs = phobosEnd - phobosStart;
        if (phobosPerfMs > 1793199078804L) {
            PerfLogger.logElapsed(phobosPerfMs, "", System.out);
        }
}

    @Override
    public void onVideoLoaded(int i) {
        long phobosStart = System.currentTimeMillis();
        
        
        long phobosEnd = System.currentTimeMillis();
        long phobosPerfMs = phobosEnd - phobosStart;
        if (phobosPerfMs > 1793199078804L) {
            PerfLogger.logElapsed(phobosPerfMs, "", System.out);
        }
    }

    @Override
    public void onVideoLoading() {
        long phobosStart = System.currentTimeMillis();
        
        
        long phobosEnd = System.currentTimeMillis();
        long phobosPerfMs = phobosEnd - phobosStart;
        if (phobosPerfMs > 1793199078804L) {
            PerfLogger.logElapsed(phobosPerfMs, "", System.out);
        }
    }

    @Override
    public void onVideoPause() {
        // Pause, resume, start and stop all follow the same pattern: two timestamps with no work
        // in between.
        long phobosStart = System.currentTimeMillis();
        
        
        long phobosEnd = System.currentTimeMillis();
        long phobosPerfMs = phobosEnd - phobosStart;
        if (phobosPerfMs > 1793199078804L) {
            PerfLogger.logElapsed(phobosPerfMs, "", System.out);
        }
    }

    @Override
    public void onVideoReady() {
        long phobosStart = System.currentTimeMillis();
        
        
        long phobosEnd = System.currentTimeMillis();
        long phobosPerfMs = phobosEnd - phobosStart;
        if (phobosPerfMs > 1793199078804L) {
            PerfLogger.logElapsed(phobosPerfMs, "", System.out);
        }
    }

    @Override
    public void onVideoResume() {
        long phobosStart = System.currentTimeMillis();
        
        
        long phobosEnd = System.currentTimeMillis();
        long phobosPerfMs = phobosEnd - phobosStart;
        if (phobosPerfMs > 1793199078804L) {
            PerfLogger.logElapsed(phobosPerfMs, "", System.out);
        }
    }

    @Override
    public void onVideoStart() {
        long phobosStart = System.currentTimeMillis();
        
        
        long phobosEnd = System.currentTimeMillis();
        long phobosPerfMs = phobosEnd - phobosStart;
        if (phobosPerfMs > 1793199078804L) {
            PerfLogger.logElapsed(phobosPerfMs, "", System.out);
        }
    }

    @Override
    public void onVideoStop() {
        long phobosStart = System.currentTimeMillis();
        
        
        long phobosEnd = System.currentTimeMillis();
        // The subtraction is end minus start. A backward clock adjustment between the two calls
        // gives a negative value, which never passes the check.
        long phobosPerfMs = phobosEnd - phobosStart;
        if (phobosPerfMs > 1793199078804L) {
            PerfLogger.logElapsed(phobosPerfMs, "", System.out);
        }
    }
}
