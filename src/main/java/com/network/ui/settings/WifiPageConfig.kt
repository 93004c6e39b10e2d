/*
 * Holds mutable string settings for a Wi-Fi settings page. The fields come in parallel sets for
 * the not-connected and connected list entries, then three blocks of a URL plus four text and
 * colour pairs. Every field can be changed freely, with no checks. Only the two name colours
 * compute a value when read.
 */
package com.network.ui.settings

import unnamed.u8b23u6c79u9173u91b4

class WifiPageConfig {
    /**
     * Unlike the other fields, this one starts from the result of 寄劾栔瘕瓹剘嫻烱 at construction time,
     * and that value is stored.
     */
    var wifiListType: String = u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())
    var noConLog: String = ""

    // Falls back to the default colour when none is set.
    var noConNameColor: String = ""
        get() {
            // The fallback is computed again on every read while the field is empty and is never
            // stored. Assigning "" brings it back.
            return field.ifEmpty { u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()) }
        }
    var wifiNoConListTag: String = ""
    var wifiNoConListTitle: String = ""
    var wifiNoConListTitleColor: String = ""
    var noConRBtnType: String = ""
    var conWiFiLog: String = ""

    // Falls back to the default colour when none is set.
    var conNameColor: String = ""
        get() {
            return field.ifEmpty { u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()) }
        }
    var wifiConListTag: String = ""
    var wifiConListTitle: String = ""
    var wifiConListTitleColor: String = ""
    var conRBtnType: String = ""
    /**
     * The class does not require a text and its colour to be set together.
     */
    var locationUrl: String = ""
    var locationOne: String = ""
    var locationOneColor: String = ""
    var locationTwo: String = ""
    var locationTwoColor: String = ""
    var locationThree: String = ""
    var locationThreeColor: String = ""
    var locationFour: String = ""
    var locationFourColor: String = ""
    var wifiUrl: String = ""
    var wifiOne: String = ""
    var wifiOneColor: String = ""
    var wifiTwo: String = ""
    var wifiTwoColor: String = ""
    var wifiThree: String = ""
    var wifiThreeColor: String = ""
    var wifiFour: String = ""
    var wifiFourColor: String = ""
    var emptyUrl: String = ""
    var emptyOne: String = ""
    var emptyOneColor: String = ""
    var emptyTwo: String = ""
    var emptyTwoColor: String = ""
    var emptyThree: String = ""
    var emptyThreeColor: String = ""
    var emptyFour: String = ""
    var emptyFourColor: String = ""
}
