/*
 * Loads Uri models whose scheme is file, android.resource or content. buildLoadData keys each load
 * by the Uri itself and takes its DataFetcher from the injected FetcherFactory.
 * FileDescriptorFactory is one such factory: its fetchers read ParcelFileDescriptors through a
 * ContentResolver, and convert wraps the factory in a new UriLoader.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriLoader<Data> implements ModelLoader<Uri, Data> {
    /**
     * Matching is exact and case-sensitive, so "FILE" is not handled, and a Uri with no scheme
     * (getScheme returns null) is not handled either.
     */
    public static final Set<String> SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("file", "android.resource", "content")));
    public final FetcherFactory<Data> sourceFactory;

    public UriLoader(FetcherFactory<Data> fetcherFactory) {
        this.sourceFactory = fetcherFactory;
    }

    @Override
    public ModelLoader.ResourceDescriber<Data> buildLoadData(Object obj, int i, int i2, Options options) {
        // A model that is not a Uri fails here with a ClassCastException.
        Uri uri = (Uri) obj;
        return new ModelLoader.ResourceDescriber<>(new ObjectKey(uri), this.sourceFactory.buildFetcher(uri));
    }

    @Override
    public boolean handles(Object obj) {
        return SCHEMES.contains(((Uri) obj).getScheme());
    }

    public static class FileDescriptorFactory implements Mapper<Uri, ParcelFileDescriptor>, FetcherFactory<ParcelFileDescriptor> {
        public final ContentResolver resolver;

        public FileDescriptorFactory(ContentResolver contentResolver) {
            this.resolver = contentResolver;
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> buildFetcher(Uri uri) {
            return new FileDescriptorLoader(this.resolver, uri);
        }

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> convert(MultiLoaderFactory multiLoaderFactory) {
            return new UriLoader<>(this);
        }
    }
}
