/*
 * Collects one load's details in downloadConfig and keeps a committed flag. On dispatch it labels
 * the record with the controller's placement id and hands it to the reporter inside an upload
 * task.
 */
package unnamed;

/** The record of one position's load that goes to the reports when the load ends. */
public class ConfigHolder {

    public final DownloadConfig downloadConfig = new DownloadConfig();
    private boolean committed;

    public void commit() {
        committed = true;
    }

    public boolean isCommitted() {
        return committed;
    }

    /** Sends the record of the controller's load. */
    public void dispatch(AdController3 controller) {
        // The label is written onto the held record just before sending, so it names the
        // controller passed in.
        downloadConfig.label = controller.getPlacementId();
        AdReporter.report(new StatsUploadTask(downloadConfig));
    }
}
