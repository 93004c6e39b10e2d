/*
 * Resolves an int from an object, either by reflection or from the object's own length or size.
 */
package unnamed

/**
 * Calls a no-argument int method of an object, named by the call site's hidden string. Where that name is not
 * there to read (empty in this build), the object's own count stands in: the length of a text, the size of a
 * collection, 0 for nothing.
 */
object ReflectInvoker {

    @JvmStatic
    fun invokeInt(data: ByteArray, key: ByteArray, target: Any?): Int {
        // A null target gives 0 before anything is decoded.
        if (target == null) return 0
        val name = StringDecoder.decode(data, key)
        if (name.isNotEmpty()) {
            // getMethod finds only public methods. A method that does not return an int fails the
            // cast with ClassCastException.
            return target.javaClass.getMethod(name).invoke(target) as Int
        }
        // Example: "hello" gives 5, a two-element list gives 2, and any other type gives 0.
        return when (target) {
            is CharSequence -> target.length
            is Collection<*> -> target.size
            else -> 0
        }
    }
}
