/*
 * Appends this task's text plus a newline to a cache file in a directory resolved from the
 * Application, dropping the file first once it passes 256 MB; the task returns null and does
 * nothing after it finishes.
 */
package unnamed;

import android.app.Application;

import java.io.File;

public class CacheFileTask extends AsyncTaskBase.WeightedLabel<Object> {
    public final AppConfigValue config;
    public final String fileName;

    public CacheFileTask(AppConfigValue config, String fileName) {
        this.config = config;
        this.fileName = fileName;
    }

    @Override
    public Object doInBackground() throws Throwable {
        ConfigInfo dependencies = (ConfigInfo) ServiceLocator.ResourceDescriber(ConfigService.class);
        Application app = dependencies.getApplication();
        // Without an Application there is no base directory, so the task stops and writes nothing.
        if (app == null) {
            return null;
        }
        File base = Constants.ResourceDescriber(app, StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
        // This local shadows the field: config.value names the file, while the field this.fileName
        // is the text that gets written at the end.
        String fileName = config.value;
        File cacheFile = new File(base, fileName);
        long length = Constants.lengthOf(cacheFile);
        // Drop the file once it has grown past 256 MB, then append to a fresh one
        if (cacheFile.exists() && length > 268435456L) {
            String path = cacheFile.getPath();
            if (path != null && !"".equals(path.trim())) {
                File oldFile = new File(path);
                if (oldFile.exists()) {
                    oldFile.delete();
                }
            }
        }
        FileWriteUtil.writeFile(cacheFile, this.fileName + "\n", true);
        return null;
    }

    @Override
    public void onPostExecute(Object o) {
    }
}
