package unnamed

import org.json.JSONObject

/** A request's parameters, posted as a JSON body. */
class JsonParams(@JvmField val json: JSONObject)
