/*
 * Mutable data class pairing a label with an enabled flag that defaults to false.
 */
package unnamed

data class LabeledOption(
    @JvmField var label: String,
    @JvmField var enabled: Boolean = false
){
}
