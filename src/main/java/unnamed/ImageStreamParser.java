package unnamed;

/** A part of an animation's drawing. */
public interface ImageStreamParser {
}
