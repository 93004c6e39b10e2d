package unnamed;

/**
 * Base of the frame decoders: a decoder takes camera frames and hands back what it finds in them.
 */
public abstract class BaseDecoder {
}
