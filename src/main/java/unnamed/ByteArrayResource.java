/*
 * Wraps a non-null byte array as a Resource whose size is the array length; get returns the held
 * array itself, and recycle releases nothing.
 */
package unnamed;

import java.util.Objects;

public class ByteArrayResource implements Resource<byte[]> {
  public final byte[] bytes;

  public ByteArrayResource(byte[] bytes) {
    this.bytes = Objects.requireNonNull(bytes, "Argument must not be null");
  }

  @Override
  public byte[] get() {
    return bytes;
  }
  
  @Override
  public int getSize() {
    return bytes.length;
  }

  @Override
  public void recycle() {}

  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }
}
