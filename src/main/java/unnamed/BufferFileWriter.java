/*
 * Replaces a file's contents with the buffer's bytes from index 0 up to its limit and flushes them
 * to the device.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** Writes a buffer's bytes to a file. */
public final class BufferFileWriter {

    private BufferFileWriter() {
    }

    public static void writeToFile(ByteBuffer buffer, File file) throws IOException {
        buffer.position(0);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw"); FileChannel channel = raf.getChannel()) {
            // Truncating first leaves no tail of a longer old file.
            channel.truncate(0);
            channel.write(buffer);
            channel.force(false);
        }
    }
}
