/*
 * Turns a File model into load data that fetches its bytes as a ByteBuffer.
 */
package unnamed;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Loads {@link ByteBuffer}s from {@link File}s.
 */
public class FileByteBufferModelLoader implements ModelLoader<File, ByteBuffer> {

  @Override
  public boolean handles(Object model) {
    // Any model is accepted, so a model that is not a File fails later with ClassCastException
    // inside buildLoadData.
    return true;
  }

  @Override
  public ResourceDescriber<ByteBuffer> buildLoadData(Object model, int width, int height,
                                                 Options options) {
    return new ResourceDescriber<>(new ObjectKey(model), new FileDataFetcher((File) model));
  }
}
