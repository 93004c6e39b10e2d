package unnamed;

/** The cached ad that a refill has to beat: its unit, network, price and times. */
public class LoaderSnapshot {

    public String slotId;
    public String spec;
    public double floorPrice;
    public String userAgent;
    public long startTime;
}
