/*
 * Builds output folders under external storage and picks a free file name in one of them, counting
 * copies up from 1 until no file by that name exists.
 */
package unnamed

import android.os.Environment
import java.io.File

/** Where the extract screen writes: extracted audio to Music, composed video to DCIM. */
object OutputFiles {

    @JvmStatic
    fun root(): File = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MUSIC)

    @JvmStatic
    fun cache(): File = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM)

    /** The file [name].[extension] in [dir], under a new name when one is there already. */
    @JvmStatic
    fun build(dir: File, name: String, extension: String): File {
        dir.mkdirs()
        var file = File(dir, "$name.$extension")
        // The first free name wins: with song.m4a and song(1).m4a present, the loop stops at
        // song(2).m4a. The file is only named here, not created.
        var copy = 1
        while (file.exists()) {
            file = File(dir, "$name($copy).$extension")
            copy++
        }
        return file
    }
}
