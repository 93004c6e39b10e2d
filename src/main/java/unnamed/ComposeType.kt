/*
 * Two fixed modes, and the order of the constants sets their ordinal values.
 */
package unnamed

/** What the extract screen makes: the audio of a video, or a video with new audio. */
enum class ComposeType {
    AUDIO_EXTRACT,
    AUDIO_VIDEO_COMPOSE,
}
