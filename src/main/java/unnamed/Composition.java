/*
 * Holds the parsed data of an animation: layer lists with lookups by id or name, asset, font and
 * character maps, the frame range and rate, and warnings. Callers fill the public fields and the
 * methods only read them, so toString, findLayer and getLayer need layerList, layers and
 * layersById set first.
 */
package unnamed;

import android.graphics.Rect;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class Composition {

    public final ConfigHolder2 markers = new ConfigHolder2();

    public final HashSet<String> warnings = new HashSet<>();
    public Map<String, List<DrawableStyle>> layerGroups;
    public Map<String, ImageAsset> imageAssets;
    public Map<String, ConfigEntry> fonts;
    public LongSparseArray<DrawableStyle> layersById;
    public List<DrawableStyle> layerList;
    public SparseArrayCompat<CharacterData> characterMap;
    public Rect bounds;
    public float startFrame;
    public float endFrame;
    public float frameRate;
    public boolean hasPrecomps;
    public int depth = 0;
    public List<Layer> layers;


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LottieComposition:\n");
        for (DrawableStyle layer : layerList) {
            sb.append(layer.describe("\t"));
        }
        return sb.toString();
    }

    /**
     * StringRegistry gets the warning on every call, while the set keeps a single copy of repeated
     * texts.
     */
    public void addWarning(String warning) {
        StringRegistry.register(warning);
        warnings.add(warning);
    }

    public Layer findLayer(String name) {
        for (int i = 0, layersSize = layers.size(); i < layersSize; i++) {
            Layer layer = layers.get(i);
            // A name may carry a trailing carriage return that is ignored when matching
            if (layer.name.equalsIgnoreCase(name)
                || layer.name.endsWith("\r") && layer.name.substring(0, layer.name.length() - 1).equalsIgnoreCase(name)) {
                return layer;
            }
        }
        // No layer matched, which includes an empty layers list.
        return null;
    }

    public DrawableStyle getLayer(long id) {
        return layersById.get(id);
    }

    public float getDurationMs() {
        // Frames divided by the rate gives seconds, then milliseconds cut to a whole number: 50
        // frames at 30 fps gives 1666.67, returned as 1666.
        return (long) ((getDurationFrames() / frameRate) * 1000);
    }

    public float getDurationFrames() {
        return endFrame - startFrame;
    }
}
