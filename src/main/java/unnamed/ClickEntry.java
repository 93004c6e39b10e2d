/*
 * Holds one ad click as plain public fields: the link it opened, when it happened, and the ad's
 * title.
 */
package unnamed;

/** A click on an ad that opened a deep link. */
public class ClickEntry {
    public int id;
    public String deeplink;
    public long clickTime;
    public String adTitle;

    public ClickEntry() {
    }

    /**
     * Leaves id at 0, since only the other three fields are set here.
     */
    public ClickEntry(String deeplink, long clickTime, String adTitle) {
        this.deeplink = deeplink;
        this.clickTime = clickTime;
        this.adTitle = adTitle;
    }
}
