/*
 * Names the decode hints; type() looks up the ZXing DecodeHintType whose constant name matches
 * exactly.
 */
package unnamed;

import com.google.zxing.DecodeHintType;

/**
 * The decode hints that the scanner sets, each standing for the reader's own hint.
 */
public enum HintKey {
    POSSIBLE_FORMATS,
    TRY_HARDER,
    CHARACTER_SET;

    public DecodeHintType type() {
        // valueOf throws IllegalArgumentException if a constant here has no ZXing constant of the
        // same name.
        return DecodeHintType.valueOf(name());
    }
}
