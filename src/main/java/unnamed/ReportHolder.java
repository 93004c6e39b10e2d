/*
 * Handles the server's bid answer for a Kuaishou load.
 */
package unnamed;

/** The ad server's answer to a Kuaishou bid: the bid response loads the ad, a failure ends the load. */
public final class ReportHolder implements ResultCallback5 {

    public final KsBidLoader loader;

    public ReportHolder(KsBidLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(Object data) {
        // The data must be an Audit or null; anything else throws ClassCastException.
        Audit audit = (Audit) data;
        // A null answer, a null name and an empty name are all treated as a failure.
        if (audit == null || audit.name == null || audit.name.isEmpty()) {
            onFail(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The response is stored before onAdLoaded2, so the load can read it.
        loader.bidResponse = audit.name;
        loader.onAdLoaded2();
    }

    @Override
    public void onFail(String message) {
        // Every failure is reported with the code "504" and the message.
        KsBidLoader.reportEvent(loader, String.valueOf(504), message);
    }
}
