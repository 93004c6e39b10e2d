/*
 * Does nothing without a selection. Playback pauses before the conversion starts, and a path such
 * as "/a/clip.mp4" gives the base name "clip".
 */
package unnamed

import com.z.a3.search2.ExtractActivity
import java.io.File

/** Starts the extraction or the composition, into a file named after the video. */
class ActionHandler(private val activity: ExtractActivity) : () -> Unit {
    override fun invoke() {
        val item = activity.selectedItem ?: return
        activity.pausePlayback()
        activity.convertMedia(File(item.path).nameWithoutExtension)
    }
}
