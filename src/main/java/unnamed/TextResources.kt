package unnamed

object TextResources {

    /** Key under which the value is stored in [KeyValueStore]. */
    @JvmField
    val key = StringCipher.decrypt(byteArrayOf(), byteArrayOf())

    val value: String
        get() = KeyValueStore.getStringOr(key, "")
}
