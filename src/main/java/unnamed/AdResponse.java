/*
 * Holds the ad server's reply as a list of per-position configurations, each item carrying
 * AdConfig4's fields; the list starts empty rather than null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The ad server's reply of position configurations ({@link AdResponseCallback}). */
public class AdResponse {
    public List<AdResponseItem> items = new ArrayList<>();

    /** The configuration of one position in the reply. */
    public static class AdResponseItem extends AdConfig4 {
    }
}
