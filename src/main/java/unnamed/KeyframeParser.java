/*
 * Reads a keyframe list from a streaming reader, then links neighbouring keyframes. parse walks
 * one object, turns its single listed property into one or more keyframes through KeyframeFactory,
 * and skips every other property. linkKeyframes then gives each keyframe its successor's start
 * frame, and gives it the successor's start value too when it has no end value. It may also drop
 * an incomplete final keyframe. The reader must be positioned at the value to parse.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KeyframeParser {
    public static ConvertibleValue.StringValues options = ConvertibleValue.StringValues.of(new String[]{""});

    public static <T> List<Keyframe2<T>> parse(ConvertibleValue jsonReader, Composition composition, float scale, ValueReader<T> valueParser) throws IOException {
        List<Keyframe2<T>> keyframes = new ArrayList<>();
        // A string where the object should be is reported as an unsupported expression, and parse
        // returns an empty list without linking.
        if (jsonReader.peek() == ConvertibleValue.Token.STRING) {
            composition.addWarning("Lottie doesn't support expressions.");
            return keyframes;
        }
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(options)) {
                case 0:
                    // An array whose first element is a number is one value, read as a single
                    // keyframe with the flag false. Any other array is read element by element,
                    // each with the flag true.
                    if (jsonReader.peek() == ConvertibleValue.Token.BEGIN_ARRAY) {
                        jsonReader.beginArray();
                        if (jsonReader.peek() == ConvertibleValue.Token.NUMBER) {
                            keyframes.add(KeyframeFactory.create(jsonReader, composition, scale, valueParser, false));
                        } else {
                            while (jsonReader.hasNext()) {
                                keyframes.add(KeyframeFactory.create(jsonReader, composition, scale, valueParser, true));
                            }
                        }
                        jsonReader.endArray();
                        break;
                    } else {
                        // A value that is not an array becomes one keyframe with the flag false.
                        keyframes.add(KeyframeFactory.create(jsonReader, composition, scale, valueParser, false));
                        break;
                    }
                default:
                    // Property names other than the single listed option are skipped with their
                    // whole value.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        linkKeyframes(keyframes);
        return keyframes;
    }

    /**
     * The list must not be empty, since the last element is read unconditionally at the end.
     * Example: start frames 0, 10 and 20 give the first keyframe endFrame 10 and the second
     * endFrame 20, while the last keeps its own endFrame.
     */
    public static <T> void linkKeyframes(List<? extends Keyframe2<T>> keyframes) {
        int size = keyframes.size();
        int i = 0;
        int size2;
        while (true) {
            size2 = size - 1;
            if (i >= size2) {
                break;
            }
            Keyframe2<T> keyframe2 = keyframes.get(i);
            i++;
            Keyframe2<T> keyframe3 = keyframes.get(i);
            keyframe2.endFrame = keyframe3.startFrame;
            // An end value that is already set wins. Only a null one is filled from the successor,
            // and a path keyframe rebuilds its path after that change.
            if (keyframe2.endValue == null && keyframe3.startValue != null) {
                keyframe2.endValue = keyframe3.startValue;
                if (keyframe2 instanceof PathKeyframe) {
                    ((PathKeyframe) keyframe2).createPath();
                }
            }
        }
        Keyframe2<T> lastKeyframe = keyframes.get(size2);
        // A trailing keyframe with no start or no end value is dropped when others remain, so a
        // lone keyframe is always kept. In the example, an incomplete third keyframe leaves two.
        if ((lastKeyframe.startValue == null || lastKeyframe.endValue == null) && keyframes.size() > 1) {
            keyframes.remove(lastKeyframe);
        }
    }
}
