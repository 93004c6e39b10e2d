/*
 * Implements TaskRunner.Callback with no state; the constructor ignores its SyncSender.
 */
package unnamed;

public class FileModelLoaderHolder implements TaskRunner.Callback {

  public FileModelLoaderHolder(SyncSender syncSender) {
  }

}
