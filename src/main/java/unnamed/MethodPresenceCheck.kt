/*
 * Predicate on an object's runtime class. It returns true when the class name equals a decoded
 * string, or when the name contains another decoded string and the class or a superclass declares
 * or publicly exposes a no-argument method with a decoded name. Otherwise it returns false.
 */
package unnamed

object MethodPresenceCheck : (Any) -> Boolean {
    override fun invoke(instance: Any) : Boolean {
        if (instance.javaClass.name == StringDecoder.ResourceDescriber(byteArrayOf(),byteArrayOf())) {
            return true
        }
        if (instance.javaClass.name.contains(StringDecoder.ResourceDescriber(byteArrayOf(),byteArrayOf()))) {
            val methodName=StringDecoder.ResourceDescriber(byteArrayOf(),byteArrayOf())
            var clazz: Class<*>? = instance.javaClass
            // Walks up the class hierarchy so that non-public methods declared in superclasses are
            // found too; the loop stops once superclass returns null.
            while (clazz != null) {
                try {
                    clazz.getDeclaredMethod(methodName)
                    return true
                } catch (e: NoSuchMethodException) {
                    clazz = clazz.superclass
                }
            }
            try {
                // getMethod also finds public methods inherited from superclasses
                instance.javaClass.getMethod(methodName)
                return true
            } catch (e: NoSuchMethodException) {
                return false
            }
        } else {
            return false
        }
    }
}
