/*
 * Maps each model class to an AdSession holding the ModelLoader list for that model type.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceDescriber {
    /**
     * The wildcard lets any AdSession sit under any class key; the map does not check that they
     * match.
     */
    public final Map<Class<?>, ResourceDescriber.AdSession<?>> entries = new HashMap<>();

    public static class AdSession<Model> {
        public final List<ModelLoader<Model, ?>> loaders;

        public AdSession(List<ModelLoader<Model, ?>> loaders) {
            this.loaders = loaders;
        }
    }
}
