/*
 * Each format pairs its label with the extension given to output files, in the listed order.
 */
package unnamed

/** The audio formats that the extract screen offers: the name shown and the file extension. */
enum class AudioFormat(@JvmField val label: String, @JvmField val extension: String) {
    MP3("MP3", "mp3"),
    WAV("WAV", "wav"),
    FLAC("FLAC", "flac"),
    AAC("AAC", "aac"),
    M4A("M4A", "m4a")
}
