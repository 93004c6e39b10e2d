/*
 * Adapts a ByteBuffer to Resource. The Factory wraps any source by casting it to ByteBuffer, and
 * release does nothing.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferWrapper implements Resource<ByteBuffer> {
   public final ByteBuffer buffer;

   public void release() {
   }

   /**
    * Rewinds the position to 0 on every call, so each caller reads the same buffer from the start.
    */
   public Object getBuffer() throws IOException {
      ((Buffer) this.buffer).position(0);
      return this.buffer;
   }

   public ByteBufferWrapper(ByteBuffer buffer) {
      this.buffer = buffer;
   }

   public static class Factory implements Resource.Converter {
      @Override
      public Class<ByteBuffer> getType() {
         return ByteBuffer.class;
      }

      @Override
      public Resource wrap(Object source) {
         ByteBuffer byteBuffer = (ByteBuffer)source;
         return new ByteBufferWrapper(byteBuffer);
      }
   }
}
