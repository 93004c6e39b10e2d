/*
 * Runnable that passes an extraction result to ExtractActivity.finishExtract, counting it
 * successful only when mode is 0 and the file exists.
 */
package unnamed

import com.z.a3.search2.ExtractActivity

import java.io.File

class FileTask(@JvmField val handler: ExtractActivity, @JvmField val mode: Int, @JvmField val file: File, @JvmField val path: String) : Runnable {
    override fun run() {
        ExtractActivity.finishExtract(this@FileTask.handler, this@FileTask.mode == 0 && file.exists(), this@FileTask.file, this@FileTask.path)
    }
}
