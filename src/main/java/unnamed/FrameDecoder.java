/*
 * Decodes animated frames, taking its byte arrays from an ArrayProvider instead of allocating them
 * directly.
 */
package unnamed;

/** Decodes the frames of an animated picture. */
public interface FrameDecoder {

    /** Gives the decoder the arrays that it works in. */
    interface ArrayProvider {
        byte[] allocate(int size);
    }
}
