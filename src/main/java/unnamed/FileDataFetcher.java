/*
 * By default, open maps a whole file read-only into memory and hands the buffer to the callback.
 * Subclasses override open and close to produce other data types, and FileFetcher uses such
 * objects as openers. getDataClass reports ByteBuffer, which matches the default open.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Opens a file's data: its bytes, mapped into a buffer. Subclasses open it their own way; given a file,
 * it also fetches that file's bytes itself.
 */
public class FileDataFetcher<Data> implements DataFetcher<Data> {

    public final File file;

    public FileDataFetcher() {
        this(null);
    }

    public FileDataFetcher(File file) {
        this.file = file;
    }

    @SuppressWarnings("unchecked")
    public Data open(File file) throws IOException {
        // The channel and the file are closed on return. A mapped buffer stays valid after its
        // channel closes, so the returned buffer can still be read. load() asks the system to page
        // the content in now rather than on first read.
        try (RandomAccessFile raf = new RandomAccessFile(file, "r"); FileChannel channel = raf.getChannel()) {
            return (Data) channel.map(FileChannel.MapMode.READ_ONLY, 0, file.length()).load();
        }
    }

    /**
     * A mapped buffer has nothing to release here; a subclass whose data holds a resource
     * overrides this method.
     */
    public void close(Data data) throws IOException {
    }

    @Override
    public void loadData(Priority priority, Callback<? super Data> callback) {
        // Runs on the caller's thread; an IOException becomes onLoadFailed, while other exceptions
        // propagate.
        try {
            callback.onDataReady(open(file));
        } catch (IOException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void cancel() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<Data> getDataClass() {
        return (Class<Data>) ByteBuffer.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
