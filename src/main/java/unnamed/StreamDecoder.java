/*
 * canDecode says whether this decoder accepts the source under the options. decode produces a
 * DecodeResult for the given width and height, and either may throw IOException.
 */
package unnamed;

import java.io.IOException;

/** Decodes a source (a stream, a buffer, a file descriptor) into a resource. */
public interface StreamDecoder<T, Z> {

    boolean canDecode(T source, Options options) throws IOException;

    DecodeResult<Z> decode(T source, int width, int height, Options options) throws IOException;
}
