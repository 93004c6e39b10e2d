/*
 * Adapts a ProcessingImageReader close into a future: attachCompleter stores the completer in the
 * reader's mCloseCompleter field and returns a fixed label.
 */
package unnamed;

import androidx.camera.core.ProcessingImageReader;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Stores the close completer on the reader and tags the future. */
public final class ReaderCloseResolver implements CallbackToFutureAdapter.Resolver {
    public final ProcessingImageReader reader;


    public ReaderCloseResolver(ProcessingImageReader reader) {
        this.reader = reader;
    }

    @Override
    public final Object attachCompleter(
            CallbackToFutureAdapter.Completer closeCompleter) {
            // The write holds the reader's own mLock, so it is ordered with any other code that
            // locks that object; the returned string only labels the future.
            synchronized (reader.mLock) {
                reader.mCloseCompleter = closeCompleter;
                return "ProcessingImageReader-close";
            }
        }
}
