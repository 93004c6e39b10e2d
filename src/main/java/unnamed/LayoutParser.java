/*
 * Reads one object from a ConvertibleValue into a TextStyle: each key is matched by its index in
 * DEFAULT_ENGINE, the matching field is read, and keys that never appear keep their starting
 * value. INSTANCE is a shared parser that holds no state of its own.
 */
package unnamed;

import java.io.IOException;

public class LayoutParser implements ValueReader<TextStyle>
{
    public static final ConvertibleValue.StringValues DEFAULT_ENGINE;
    public static final LayoutParser INSTANCE;

    @Override
    public TextStyle read(ConvertibleValue reader, float width) throws IOException
    {
        // Starting values for absent keys: CENTER alignment, zero numbers and color, null text and
        // font, and visible.
        TextStyle.Alignment align = TextStyle.Alignment.CENTER;
        int positionX = 0;
        int positionY = 0;
        float batchCount = 0f;
        float lineSpacing = 0f;
        float baseScale = 0f;
        int textColor = 0;
        float fontScale = 0f;
        String text = null;
        String font = null;
        boolean visible = true;

        reader.beginObject();
        while (reader.hasNext()) {
            // selectName returns the key's index in DEFAULT_ENGINE, so the case numbers must stay
            // in step with that list's order.
            switch (reader.selectName(DEFAULT_ENGINE)) {
                case 0:
                    text = reader.nextString();
                    break;
                case 1:
                    font = reader.nextString();
                    break;
                case 2:
                    fontScale = (float) reader.nextDouble();
                    break;
                case 3:
                    int alignValue = reader.nextInt();
                    // Only ordinals from 0 up to CENTER's are accepted; for example -1, or any
                    // constant declared after CENTER, falls back to CENTER.
                    align = (alignValue <= TextStyle.Alignment.CENTER.ordinal() && alignValue >= 0)
                            ? TextStyle.Alignment.values()[alignValue]
                            : TextStyle.Alignment.CENTER;
                    break;
                case 4:
                    textColor = reader.nextInt();
                    break;
                case 5:
                    lineSpacing = (float) reader.nextDouble();
                    break;
                case 6:
                    baseScale = (float) reader.nextDouble();
                    break;
                case 7:
                    // X and Y go through ScaleUtils.readInt rather than nextInt, unlike the other
                    // integer fields.
                    positionX = ScaleUtils.readInt(reader);
                    break;
                case 8:
                    positionY = ScaleUtils.readInt(reader);
                    break;
                case 9:
                    batchCount = (float) reader.nextDouble();
                    break;
                case 10:
                    visible = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
                    reader.skipName();
                    break;
            }
        }
        // endObject must match the beginObject above before the TextStyle is built from the
        // collected values in constructor order.
        reader.endObject();
        return new TextStyle(text, font, fontScale, align, textColor, lineSpacing, baseScale, positionX, positionY, batchCount, visible);
    }

    static
    {
        INSTANCE = new LayoutParser();
        // The key list is built once when the class loads, before any read call uses it.
        DEFAULT_ENGINE = ConvertibleValue.StringValues.of(new String[]{"", "", "", "", "", "", "", "", "", "", ""});
    }
}
