/*
 * Turns a File model into load data: buildLoadData pairs an ObjectKey for the file with a
 * FileFetcher that wraps the FileDataFetcher given at construction, so that fetcher decides what
 * Data the file becomes. FileLoaderFactory passes its one fetcher to every loader it creates, and
 * InputStreamFileLoaderFactory sets that fetcher to an InputStreamFileDataFetcher.
 */
package unnamed;

import java.io.File;
import java.io.InputStream;

/**
 * Loads resources or data from files using the given {@link FileDataFetcher}.
 *
 * @param <Data>
 *          The type of data that will be loaded from the given file.
 */
public class FileModelLoader<Data> implements Level<File, Data> {
  public final FileDataFetcher<Data> fetcher;

  public FileModelLoader(FileDataFetcher<Data> fetcher) {
    this.fetcher = fetcher;
  }

  /**
   * Accepts any File; the cast makes a non-File model throw ClassCastException.
   */
  @Override
  public boolean handles(Object model) {
    File file = (File) model;
    return true;
  }

  @Override
  public Level.ResourceDescriber buildLoadData(
      Object model,
      int width,
      int height,
      Options options) {
    File file = (File) model;
    return new Level.ResourceDescriber<>(
            new ObjectKey(file), (DataFetcher) new FileFetcher(file, fetcher));
  }

  public static class FileLoaderFactory<Data> implements Mapper<File, Data> {
    public final FileDataFetcher<Data> fetcher;

    public FileLoaderFactory(FileDataFetcher<Data> fetcher) {
      this.fetcher = fetcher;
    }

    @Override
    public final Level<File, Data> convert(MultiLoaderFactory multiFactory) {
      return new FileModelLoader<>(fetcher);
    }
  }

  public static class InputStreamFileLoaderFactory extends FileModelLoader.FileLoaderFactory<InputStream> {
    public InputStreamFileLoaderFactory() {
      super((FileDataFetcher) new InputStreamFileDataFetcher());
    }
  }
}
