/*
 * Holds banner display settings as plain mutable strings, all starting empty, plus three optional
 * prebuilt text spans; only the background color reads differently from what was stored.
 */
package com.network.ui.settings

import android.text.SpannableStringBuilder
import unnamed.StringDecoder

class BannerConfig {
    var titleOne = ""
    var titleOneColor = ""
    var titleTwo = ""
    var titleTwoColor = ""
    var titleThree = ""
    var titleThreeColor = ""
    var urlOne = ""
    /**
     * Corner radii, width and colors are kept as unparsed strings, so callers must convert them
     * themselves.
     */
    var bLRadius = ""
    var bRRadius = ""
    var tLRadius = ""
    var tRRadius = ""
    var radius = ""
    var solidColor = ""
    var strokeColor = ""
    var width = ""
    var textColor = ""
    var leftBtnType = ""
    var linkType = ""
    var linkPath = ""
    /**
     * Setters store the value unchanged; only reads substitute the decoded value when the stored
     * string is empty.
     */
    var backgroundColor = ""
        get() {
            // An empty value falls back to the default color
            return if (field.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                field
            }
        }
    var textOneSpannableColor = ""
    var spannableTextOne = ""
    var textOneSpannableSize = ""
    var textTwoSpannableColor = ""
    var textTwoSpannableSize = ""
    var spannableTextTwo = ""
    var gradientStartColor = ""
    var gradientEndColor = ""
    var functionType = ""
    /**
     * The spans stay null until assigned, unlike the string fields.
     */
    var spanOne: SpannableStringBuilder? = null
    var spanTwo: SpannableStringBuilder? = null
    var bgImage = ""
    var spanThree: SpannableStringBuilder? = null
}
