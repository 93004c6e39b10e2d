/*
 * One way to read a type with a given parser; parseImageType tries it on each parser until one
 * knows the type.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/** Reads a picture's type from its header with the given parser. */
public interface ImageTypeParser {

    ImageHeaderParser.ImageType getImageType(ImageHeaderParser parser) throws IOException;
}
