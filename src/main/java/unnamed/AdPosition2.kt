/*
 * Serializable holder of four ad-position string fields, each starting empty.
 */
package unnamed

import java.io.Serializable

class AdPosition2 : Serializable {
    var type = ""
    var adPosTypeName = ""
    var sourceId = ""
    var adPosid = ""
}
