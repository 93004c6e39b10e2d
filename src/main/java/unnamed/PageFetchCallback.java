/*
 * Copies fetched batches onto the matching pages of the catalog that CacheKeys.getKey returns,
 * matching pages by name.
 */
package unnamed;

/** A page's batches arrived: the page that the catalog names takes them. */
public final class PageFetchCallback implements ResultCallback10<PageCatalog.Page> {

    public final CacheStore store;
    public final String name;
    public final String value;

    public PageFetchCallback(CacheStore store, String name, String value) {
        this.store = store;
        this.name = name;
        this.value = value;
    }

    @Override
    public void onResult(PageCatalog.Page page) {
        PageCatalog catalog = CacheKeys.getKey();
        // Nothing changes when no catalog is loaded, when it has no extras, or when the fetch gave
        // no page.
        if (catalog == null || catalog.getExtras() == null || page == null) {
            return;
        }
        for (PageCatalog.Page known : catalog.getExtras()) {
            if (name.equals(known.getName())) {
                // Every page with this name gets the same batches reference, so pages with
                // duplicate names end up sharing one list.
                known.batches = page.getBatches();
            }
        }
    }
}
