/*
 * Receives progress as bytes read so far, a percentage and the total length.
 */
package unnamed;

public interface ProgressListener {

  void onProgress(int totalRead, double percent, long length);

}
