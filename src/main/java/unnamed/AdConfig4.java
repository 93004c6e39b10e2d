package unnamed;

/**
 * The configuration of an ad position as the server sends it.
 */
public class AdConfig4 {

    /**
     * One network's unit in the waterfall of a position: the loader kind ({@link #getType()}), the network's code
     * id, the price that ranks it, and its slot in the chain.
     */
    public static class AdContainerView {
        public String id;
        public String key;
        public String title;
        public int type;
        public int state;
        public int slot;
        public double weight;
        public int[] dimensions;
        public boolean started;

        public AdContainerView() {
        }

        public AdContainerView(String id, int type, double weight) {
            this.id = id;
            this.key = id;
            this.type = type;
            this.state = type;
            this.weight = weight;
        }

        public String getId() {
            return id;
        }

        public String getKey() {
            return key;
        }

        public String getTitle() {
            return title;
        }

        /** The loader kind that the network's factory builds for this unit. */
        public int getType() {
            return type;
        }

        public int getState() {
            return state;
        }

        public int getSlot() {
            return slot;
        }

        /** The unit's price, in yuan per thousand shows. */
        public double getWeight() {
            return weight;
        }

        public int[] getDimensions() {
            return dimensions;
        }

        public void start() {
            started = true;
        }

        public String getSourceKey() {
            return key;
        }
    }
}
