/*
 * Copies the file at video.path to outputFile after creating its parent folders. Any Exception
 * gives false, and use closes both streams either way.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

suspend fun copyVideoFile(video: ListItem2, outputFile: File): Boolean {
    val inputFile = File(video.path)
    return try {
        // 确保父目录存在
        outputFile.parentFile?.mkdirs()
        
        FileInputStream(inputFile).use { input ->
            FileOutputStream(outputFile).use { output -> input.copyTo(output) }
        }
        true
    } catch (e: Exception) {
        false
    }
}
