/*
 * Event with a fixed type, the tier that sent it and an optional price.
 */
package unnamed;

/** What a waterfall tier tells the head that observes it: the tier that filled, or a price. */
public class AdEvent {

    public final String type;
    public Object source;
    /**
     * Stays -1.0 until a price is put in.
     */
    public double value = -1.0;

    public AdEvent(String type) {
        this.type = type;
    }
}
