/*
 * Serves a model that is already in hand. loadData passes it to the callback synchronously on the
 * calling thread, reports LOCAL as the source, and has nothing to cancel or release.
 */
package unnamed;

public class DirectDataFetcher<Model> implements DataFetcher<Model> {

    public final Model model;

    public DirectDataFetcher(Model model) { this.model = model;}

    @Override
    public void loadData(Priority priority, DataFetcher.Callback<? super Model> callback) {
        callback.onDataReady(model);
    }


    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<Model> getDataClass() {
        // This uses the runtime class, so a null model throws NullPointerException.
        return (Class<Model>) model.getClass();
    }

    @Override
    public void cancel() {
    }

    @Override
    public void cleanup() {
    }

}
