/*
 * Random-access byte source contract: read into a buffer, seek, report length, close.
 */
package unnamed;

public interface SeekableStream {
    int read(byte[] buffer) throws BaseException3;

    void seek(long position) throws BaseException3;

    void close() throws BaseException3;

    long length() throws BaseException3;
}
