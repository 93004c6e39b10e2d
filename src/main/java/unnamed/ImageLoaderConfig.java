package unnamed;

import android.content.res.Resources;

/** The picture loader's settings: the screen it decodes for and its default options. */
public class ImageLoaderConfig {
    public final Resources resources;
    public final DisplayOptions defaultDisplayOptions;

    public ImageLoaderConfig(Resources resources, DisplayOptions defaultDisplayOptions) {
        this.resources = resources;
        this.defaultDisplayOptions = defaultDisplayOptions;
    }
}
