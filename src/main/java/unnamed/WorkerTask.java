package unnamed;

/** Ends a Kuaishou load that could not bid, with its code and message. */
public final class WorkerTask implements Runnable {

    public final KsBidLoader loader;
    public final String code;
    public final String message;

    public WorkerTask(KsBidLoader loader, String code, String message) {
        this.loader = loader;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        loader.logMessage(Integer.parseInt(code), message);
        loader.startLoading();
    }
}
