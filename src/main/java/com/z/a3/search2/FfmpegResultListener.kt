/*
 * Both callbacks move to the UI thread with runOnUiThread, whichever thread FFmpeg calls them on.
 * A result code of 0 gives FileTask the message; any other code gives it errorMessage, together
 * with the code and the output file.
 */
package com.z.a3.search2

import com.dfz.ffmpeg.FFmpegCmd
import java.io.File
import unnamed.FileTask

/** Follows an FFmpeg run: the loading while it runs, then the result on the screen. */
class FfmpegResultListener(
    private val activity: ExtractActivity,
    private val message: String,
    private val outputFile: File,
    private val errorMessage: String
) : FFmpegCmd.OnHandleListener {

    override fun onBegin() {
        activity.runOnUiThread { activity.showLoading() }
    }

    override fun onEnd(resultCode: Int) {
        activity.runOnUiThread(FileTask(activity, resultCode, outputFile, if (resultCode == 0) message else errorMessage))
    }
}
