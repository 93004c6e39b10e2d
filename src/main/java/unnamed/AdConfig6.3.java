/*
 * Exposes one shared BidReporter instance through a static final field.
 */
package unnamed;

public class AdConfig6 {
    /**
     * 单例
     */
    public static final BidReporter INSTANCE = new BidReporter();
    
}
