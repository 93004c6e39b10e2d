/*
 * Runs on a Runnable thread hop to ask the host's activity to pick an image from external media
 * storage. It reports the elapsed time only when it passes a fixed threshold.
 */
package unnamed;

import android.content.Intent;
import android.provider.MediaStore;

public class ImagePickTask implements Runnable {
  public final FileChooserClient host;

  public ImagePickTask(FileChooserClient host) {
    this.host = host;
  }

  @Override
  public void run() {
    long startTime = System.currentTimeMillis();
    FileChooserClient client = host;
    long openStartTime = System.currentTimeMillis();
    StringDecoder.decode(new byte[]{}, new byte[]{});
    StringDecoder.decode(new byte[]{},
        new byte[]{});
    // Without an activity no intent is launched, but the timing checks below still run.
    if (client.mActivity != null) {
      // Pick an image from the external media store
      Intent intent = new Intent();
      intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
      intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
          StringDecoder.decode(new byte[]{}, new byte[]{}));
      // The result returns to the activity's onActivityResult with request code 10000, so the
      // handler there must check for that same code.
      client.mActivity.startActivityForResult(intent, 10000);
    }
    long openTime = System.currentTimeMillis() - openStartTime;
    // Elapsed time is logged only when it exceeds this threshold constant. Shorter runs produce no
    // output.
    if (openTime > 1793199080329L) {
      TimingLogger.logElapsed(openTime, "", System.out);
    }
    long totalTime = System.currentTimeMillis() - startTime;
    if (totalTime > 1793199080328L) {
      TimingLogger.logElapsed(totalTime, "", System.out);
    }
  }
}
