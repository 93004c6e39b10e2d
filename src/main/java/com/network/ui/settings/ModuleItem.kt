/*
 * Holds one settings module's display, shape and link data as mutable fields, and reports its type
 * field as the list item type.
 */
package com.network.ui.settings

import unnamed.ListItem5
import unnamed.StringDecoder

class ModuleItem : ListItem5{
    /**
     * Stays -1 until assigned, and getItemType returns this value directly.
     */
    var type         : Int = -1
    var urlOne       : String = ""
    var urlTwo       : String = ""
    //栏目一标题
    var titleOne     : String = ""
    //栏目一标题颜色标签
    var titleOneColor: String = ""
    //栏目二标题
    var titleTwo     : String = ""
    //栏目二标题颜色标签
    var titleTwoColor: String = ""
    //栏目三标题
    var titleThree: String = ""
    //栏目三标题颜色标签
    var titleThreeColor: String = ""
    /**
     * Null until assigned, which is distinct from an empty list.
     */
    var innerList: List<BannerConfig>? = null
    var textOneSpannableColor: String = ""
    var leftBtnType: String = ""

    var wifiContent: WifiPageConfig? = null

    // Falls back to a default value when no colour is set
    var backgroundColor: String = ""
        get() {
            // Only the read is substituted: an empty stored value stays empty in the field, and
            // every read while it is empty decodes the fallback again.
            return field.ifEmpty { StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
        }
    var bLRadius: String = ""
    var bRRadius: String = ""
    var tLRadius: String = ""
    var tRRadius: String = ""
    var radius: String = ""
    var solidColor: String = ""
    var strokeColor: String = ""
    var width: String = ""
    var textColor: String = ""

    var linkType: String = ""
    var linkPath: String = ""
    var functionType: String = ""
    var contentState: Int = 0

    override fun getItemType(): Int = type
}
