/*
 * Returns a file in the shared Downloads folder that does not exist yet, creating the folder first
 * and numbering the name when it is taken.
 */
package moe.galraria.aluminium.featuresexp.imageviewer.utils

import android.os.Environment
import java.io.File

fun uniqueDownloadFile(nameAndExtension: () -> Pair<String, String>): File {
    val (filename, extension) = nameAndExtension()
    val downloadFolder = File(
        Environment.getExternalStorageDirectory().absolutePath +
            File.separator + Environment.DIRECTORY_DOWNLOADS,
    )
    downloadFolder.mkdirs()
    // The extension is joined directly to the name, so it must include its own dot.
    var main = File(downloadFolder, filename + extension)
    var count = 1
    // Appends " (n)" until a free file name is found
    while (main.exists()) {
        // For photo and .png this tries photo.png, then photo (1).png, then photo (2).png.
        main = File(downloadFolder, "$filename ($count)$extension")
        count++
    }
    return main
}
