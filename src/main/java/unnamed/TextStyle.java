/*
 * An immutable value type: all eleven fields are final and set once by the constructor, so any
 * change means building a new instance. Alignment offers three choices: left, right or centre. No
 * argument is checked, so a null text, font name or alignment is stored as given.
 */
package unnamed;

/** The text of an animation's text layer and how it is set. */
public class TextStyle {

    public enum Alignment {
        LEFT_ALIGN,
        RIGHT_ALIGN,
        CENTER
    }

    public final String text;
    public final String fontName;
    public final float size;
    public final Alignment alignment;
    public final int tracking;
    public final float lineHeight;
    public final float baselineShift;
    public final int color;
    public final int strokeColor;
    public final float strokeWidth;
    public final boolean strokeOverFill;

    public TextStyle(String text, String fontName, float size, Alignment alignment, int tracking, float lineHeight,
            float baselineShift, int color, int strokeColor, float strokeWidth, boolean strokeOverFill) {
        this.text = text;
        this.fontName = fontName;
        this.size = size;
        this.alignment = alignment;
        this.tracking = tracking;
        this.lineHeight = lineHeight;
        this.baselineShift = baselineShift;
        this.color = color;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.strokeOverFill = strokeOverFill;
    }
}
