/*
 * Sends each load task to one of the configuration's two executors, depending on whether its file
 * is already on disk.
 */
package unnamed;

/** Runs the picture loader's tasks: those whose picture is on disk on their own executor. */
public class ImageLoaderEngine {

    public final ImageLoaderConfiguration configuration;

    public ImageLoaderEngine(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public void submit(Runnable task, boolean cachedOnDisk) {
        (cachedOnDisk ? configuration.taskExecutorForCachedImages : configuration.taskExecutor).execute(task);
    }
}
