/*
 * Holds a title, a style, several animatable values and a visibility flag, and acts as the factory
 * that builds an ImageStreamParserImpl from them. createParser passes this object itself to the
 * parser, so the parser reads these fields directly. Every field is final and is set only in the
 * constructor.
 */
package unnamed;

import android.graphics.PointF;

public class MarkerOptions implements AdLoaderFactoryApi {
    public final String title;
    public final Style style;
    public final AnimatablePathValue points;
    public final AnimatableValue<PointF, PointF> converter;
    public final AnimatablePathValue width;
    public final AnimatablePathValue height;
    public final AnimatablePathValue padding;

    public final AnimatablePathValue count;
    public final AnimatablePathValue offset;
    public final boolean visible;

    /**
     * The arguments are stored in order with no null checks, and the five trailing path values go
     * to width, height, padding, count and offset in that order.
     */
    public MarkerOptions(String str, Style style, AnimatablePathValue animatablePathValue, AnimatableValue<PointF, PointF> animatableValue, AnimatablePathValue animatablePathValue2, AnimatablePathValue animatablePathValue3, AnimatablePathValue animatablePathValue4, AnimatablePathValue animatablePathValue5, AnimatablePathValue animatablePathValue6, boolean z) {
        this.title = str;
        this.style = style;
        this.points = animatablePathValue;
        this.converter = animatableValue;
        this.width = animatablePathValue2;
        this.height = animatablePathValue3;
        this.padding = animatablePathValue4;
        this.count = animatablePathValue5;
        this.offset = animatablePathValue6;
        this.visible = z;
    }

    @Override
    public ImageStreamParser createParser(StyleContext styleContext, ResourceLoader resourceLoader) {
        // Each call creates a new parser, and every parser built from this instance shares the
        // same options object.
        return new ImageStreamParserImpl(styleContext, resourceLoader, this);
    }
}
