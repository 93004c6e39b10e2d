/*
 * Holds constant paths: the external storage root, and a base path built once from that root plus
 * a separator and a decoded sub path.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

public interface StoragePaths {
    String rootDir = Environment.getExternalStorageDirectory().getPath();

    String basePath = buildBasePath();

    // root directory followed by the app's own sub path
    static String buildBasePath() {
        StringBuilder builder = TimingLogger.newBuilder(rootDir)
                .append(File.separator);
        return TimingLogger.appendDecoded(new byte[0], new byte[0], builder);
    }
}
