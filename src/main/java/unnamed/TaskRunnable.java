/*
 * Wraps an AdRequestBuilder so its execute method can be scheduled as a Runnable.
 */
package unnamed;

public class TaskRunnable implements Runnable {
    public final ResourceProvider.AdRequestBuilder task;

    public TaskRunnable(ResourceProvider.AdRequestBuilder task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.execute();
	}
}
