/*
 * Groups the types used to pick cached ads for a request: a Selector maps each integer code to its
 * best entry, and a RequestContext decides which entries qualify. BaseFilter wraps another context
 * and carries a server-set FilterConfig for the accept rules that its subclasses define.
 */
package unnamed;

import java.util.HashMap;

/**
 * Picks ads out of the caches for a request: a selector picks the best entry of each error code, the request's
 * filters say which entries may be taken.
 */
public final class AdSelection {

    private AdSelection() {
    }

    public interface Selector {
        HashMap<Integer, PrioritizedAdEntry> select(RequestContext requestContext, boolean includeStale);
    }

    /** Where a selector's entries come from. */
    public interface SelectorFactory {
    }

    /** Which cached entries a request may take; without a filter, any. */
    public static class RequestContext {
        public boolean accept(PrioritizedAdEntry entry) {
            // Rejects null entries and entries whose loader reports it was consumed, so a consumed
            // ad is not offered again.
            return entry != null && !entry.loader.isConsumed();
        }
    }

    /** A filter that a request's other filters come before, with the thresholds that the server sets. */
    public abstract static class BaseFilter extends RequestContext {
        public final RequestContext requestContext;
        private FilterConfig config;

        /**
         * Keeps the wrapped context for subclasses; BaseFilter itself never calls it.
         */
        public BaseFilter(RequestContext requestContext) {
            this.requestContext = requestContext;
        }

        @Override
        public abstract boolean accept(PrioritizedAdEntry entry);

        public FilterConfig getConfig() {
            return config;
        }

        public void setConfig(FilterConfig config) {
            this.config = config;
        }
    }
}
