/*
 * Each factory serves one data type: given a uri, it builds the DataFetcher that loads that uri's
 * data as Data.
 */
package unnamed;

import android.net.Uri;

/** Makes the fetcher that reads a uri's data. */
public interface FetcherFactory<Data> {

    DataFetcher<Data> buildFetcher(Uri uri);
}
