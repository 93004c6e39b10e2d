package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Implements ImageTypeParser and converts an incoming {@link ByteBuffer} into a {@link
 * ImageHeaderParser.ImageType}.
 */
public class ByteBufferImageTypeParser implements ImageTypeParser {
  public final ByteBuffer buffer;

  public ByteBufferImageTypeParser(ByteBuffer byteBuffer) {
    this.buffer = byteBuffer;
  }

  @Override
  public ImageHeaderParser.ImageType getImageType(ImageHeaderParser parser) throws IOException {
    return parser.getType(buffer);
  }
}
