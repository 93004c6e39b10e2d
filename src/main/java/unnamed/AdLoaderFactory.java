/*
 * Holds one fixed set of loader settings and hands itself to every ImageStreamParserImpl it
 * creates. The constructor sets all fields once, and they are public final. createLoader builds a
 * new parser on each call from the caller's style context and request params, plus this factory.
 * So all parsers from one factory read the same settings.
 */
package unnamed;

import java.util.List;

public class AdLoaderFactory
implements AdLoaderFactoryApi {
    public final LoaderOptions.ResourceDescriber callback;
    public final AnimatablePathValue defaultLoader;
    public final float ratio;
    public final boolean enabled;
    public final AnimatablePathValue fallbackUnit;
    public final GradientType context;
    public final LoadScheduler scheduler;
    public final FileSource config;
    public final LoaderOptions.AdRequestBuilder listener;
    public final String placementId;
    public final List<AnimatablePathValue> loaders;
    public final ResponseReader primaryUnit;
    public final ResponseReader secondaryUnit;

    /**
     * The parameter order differs from the field order, so callers must pass arguments by position
     * as listed here, not by field layout.
     */
    public AdLoaderFactory(String placementId, GradientType context, LoadScheduler scheduler, FileSource config, ResponseReader unit, ResponseReader secondaryUnit, AnimatablePathValue fallbackUnit, LoaderOptions.ResourceDescriber callback, LoaderOptions.AdRequestBuilder listener, float ratio, List<AnimatablePathValue> loaders, AnimatablePathValue defaultLoader, boolean enabled) {
        this.placementId = placementId;
        this.context = context;
        this.scheduler = scheduler;
        this.config = config;
        // The parameter named unit becomes primaryUnit.
        this.primaryUnit = unit;
        this.secondaryUnit = secondaryUnit;
        this.fallbackUnit = fallbackUnit;
        this.callback = callback;
        this.listener = listener;
        this.ratio = ratio;
        // The list reference is stored as given, so later changes the caller makes to it are seen
        // through this field.
        this.loaders = loaders;
        this.defaultLoader = defaultLoader;
        this.enabled = enabled;
    }

    @Override
    public ImageStreamParser createLoader(StyleContext styleContext, RequestParams requestParams) {
        return new ImageStreamParserImpl(styleContext, requestParams, this);
    }
}
