/*
 * Holds nine styling fields, among them radius, solidColor, strokeColor and textColor, all strings
 * defaulting to empty.
 */
package com.network.ui.settings

class ShapeStyle {
    var tLRadius: String = ""
    var tRRadius: String = ""
    var bLRadius: String = ""
    var bRRadius: String = ""
    var radius: String = ""
    var solidColor: String = ""
    var strokeColor: String = ""
    var width: String = ""
    var textColor: String = ""
}
