/*
 * Holds a single moduleInfo string that defaults to empty.
 */
package com.network.ui.settings

class ModuleInfo {
    var moduleInfo: String = ""
}
