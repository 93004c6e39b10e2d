/*
 * Wraps an InputStream in a pooled BufferedStream, marked once at construction, so each openStream
 * call rewinds to that mark and returns the same stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class MarkableStream implements Resource<InputStream> {
  public final BufferedStream markStream;

  public MarkableStream(InputStream inputStream, ArrayPool bufferPool) {
    markStream = new BufferedStream(inputStream, bufferPool);
    // 最多可回退 5MB
    markStream.mark(5242880);
  }

  public void release() {
    markStream.release();
  }

  @Override
  public InputStream openStream() throws IOException {
    markStream.reset();
    return markStream;
  }
}
