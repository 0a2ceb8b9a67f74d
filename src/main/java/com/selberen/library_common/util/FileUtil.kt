package com.selberen.library_common.util

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 文件工具
 */
class FileUtil {

    companion object {

        /**
         * Writes [bitmap] to [dirPath]/[fileName], creating the folder when missing and replacing
         * an older file of that name, e.g. for an image that is shared by its path right after.
         * The format follows the file name: ".jpg"/".jpeg" is JPEG, any other is PNG.
         * @return the written file, or null when it could not be written
         */
        @JvmStatic
        fun saveImage(context: Context, bitmap: Bitmap, dirPath: String, fileName: String): File? {
            val dir = File(dirPath)
            if (!dir.exists() && !dir.mkdirs()) return null
            val file = File(dir, fileName)
            return try {
                FileOutputStream(file).use { out ->
                    if (!bitmap.compress(getCompressFormat(fileName), 100, out)) return null
                    out.flush()
                }
                file
            } catch (e: IOException) {
                LogUtil.logE("saveImage failed: ${file.path}", e.message)
                null
            }
        }

        /**
         * Saves [bitmap] like [saveImage] and then hands the file to the media scanner, so that a
         * picture saved in a shared folder shows up in the gallery.
         * @return true when the file was written
         */
        @JvmStatic
        fun saveBitmap(context: Context, bitmap: Bitmap, dirPath: String, fileName: String): Boolean {
            val file = saveImage(context, bitmap, dirPath, fileName) ?: return false
            MediaScannerConnection.scanFile(context, arrayOf(file.path), null, null)
            return true
        }

        private fun getCompressFormat(fileName: String): Bitmap.CompressFormat {
            val name = fileName.lowercase()
            return when {
                name.endsWith(".jpg") || name.endsWith(".jpeg") -> Bitmap.CompressFormat.JPEG
                else -> Bitmap.CompressFormat.PNG
            }
        }
    }
}
