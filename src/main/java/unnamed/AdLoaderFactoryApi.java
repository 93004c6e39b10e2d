/*
 * Declares one factory method that turns a StyleContext and a ShapeLayer into an
 * ImageStreamParser.
 */
package unnamed;

/** A shape read from an animation file, which makes the content that draws it in a layer. */
public interface AdLoaderFactoryApi {

    ImageStreamParser createContent(StyleContext drawable, ShapeLayer layer);
}
