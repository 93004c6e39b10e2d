/*
 * Orders PrioritizedAdEntry objects in tiers. Entries whose loader label equals name come first,
 * then entries whose loader session id equals sessionId, and within a matching tier the earlier
 * load time comes first. compare returns only -1 or 1, starting from 1 and switching to -1 where
 * the first entry should lead, so equal load times give 1. Every return path runs the same timing
 * check, reporting through TimingLogger only past a fixed large constant.
 */
package unnamed;

import java.util.Comparator;

public final class AdPriorityComparator implements Comparator {
    public final String name;
    public final String sessionId;

    @Override
    public final int compare(Object o1, Object o2) {
        String label = this.name;
        String session = this.sessionId;
        // Both arguments must be PrioritizedAdEntry instances, or the casts throw
        // ClassCastException.
        PrioritizedAdEntry first = (PrioritizedAdEntry) o1;
        PrioritizedAdEntry second = (PrioritizedAdEntry) o2;
        long startTime = System.currentTimeMillis();
        // Labels are compared without a null check, so a loader with a null label throws
        // NullPointerException here.
        boolean firstLabelMatches = first.loader.getLabel().equals(label);
        boolean secondLabelMatches = second.loader.getLabel().equals(label);
        String firstSession = first.loader.getSessionId();
        boolean secondSessionMatches = false;
        int result = 1;
        boolean firstSessionMatches;
        // A null session id counts as no match; the null check keeps equals from being called on
        // null.
        if (firstSession != null && first.loader.getSessionId().equals(session)) {
            firstSessionMatches = true;
        } else {
            firstSessionMatches = false;
        }
        if (second.loader.getSessionId() != null
                && second.loader.getSessionId().equals(session)) {
            secondSessionMatches = true;
        }
        // When both labels match, load times decide. For example, 5 versus 9 gives -1, while 9
        // versus 5 or 7 versus 7 gives 1.
        if (firstLabelMatches && secondLabelMatches) {
            if (first.getLoadTime() < second.getLoadTime()) {
                result = -1;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199080172L) {
                TimingLogger.report(elapsed, "", System.out);
            }
        } else {
            // If only the first label matches, control leaves this chain and reaches result = -1,
            // putting the first entry ahead.
            if (firstLabelMatches) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1793199080172L) {
                    TimingLogger.report(elapsed, "", System.out);
                }
            } else {
                if (secondLabelMatches) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1793199080172L) {
                        TimingLogger.report(elapsed, "", System.out);
                    }
                    return result;
                }
                // When neither label matches, session matches decide. If only the first session
                // matches, the first entry falls through to -1. If only the second matches, the
                // result is 1. If both or neither match, load times are compared.
                if (firstSessionMatches && secondSessionMatches) {
                    if (first.getLoadTime() < second.getLoadTime()) {
                        result = -1;
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1793199080172L) {
                        TimingLogger.report(elapsed, "", System.out);
                    }
                    return result;
                }
                if (!firstSessionMatches) {
                    if (secondSessionMatches) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1793199080172L) {
                            TimingLogger.report(elapsed, "", System.out);
                        }
                        return result;
                    }
                    if (first.getLoadTime() < second.getLoadTime()) {
                        result = -1;
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1793199080172L) {
                        TimingLogger.report(elapsed, "", System.out);
                    }
                    return result;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1793199080172L) {
                    TimingLogger.report(elapsed, "", System.out);
                }
            }
            result = -1;
        }
        return result;
    }

    /**
     * name is the label favoured first, and sessionId is the session favoured when neither label
     * matches.
     */
    public AdPriorityComparator(String string, String string2) {
        this.name = string;
        this.sessionId = string2;
    }
}
