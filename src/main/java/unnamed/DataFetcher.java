/*
 * A fetcher is started with loadData, can be cancelled, and is released with cleanup; its callback
 * hears either the data or an exception.
 */
package unnamed;

/** Reads the data of one model, and hands it to its callback. */
public interface DataFetcher<T> {

    void loadData(Priority priority, Callback<? super T> callback);

    void cleanup();

    void cancel();

    Class<T> getDataClass();

    DataSource getDataSource();

    /** Hears the data, or why it could not be read. */
    interface Callback<T> {
        void onDataReady(T data);

        void onLoadFailed(Exception e);
    }
}
