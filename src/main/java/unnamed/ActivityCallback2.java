/*
 * Pairs an int index with a ResultPayload; the empty factory gives index -1 and a null payload,
 * while get wraps a payload with index 0.
 */
package unnamed;

public class ActivityCallback2 {



        public int index;
        public ResultPayload payload;
        /**
         * Neither constructor nor factory sets this field or the next, so they stay 0 and null
         * until assigned directly.
         */
        public int ResourceDescriber;
        public Double WeightedLabel;

        public ActivityCallback2(int flags, ResultPayload payload) {
            this.index = flags;
            this.payload = payload;
        }

        public static ActivityCallback2 getEmptyActivityCallback() {
            return new ActivityCallback2(-1, null);
        }

        public static ActivityCallback2 get(ResultPayload payload) {
            return new ActivityCallback2(0, payload);
        }

}
