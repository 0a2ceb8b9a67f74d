/*
 * Reads a file from the app's assets into one String, returning null after printing the stack
 * trace if opening or reading throws.
 */
package com.selberen.library_common.util

import android.content.Context
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * Assets 文件相关工具类
 */
class AssetsUtil {

    companion object {

        /**
         * 读取asset文件返回String
         */
        @JvmStatic
        fun readAssetsString(context: Context, fileName: String): String ?{
            var reader: BufferedReader? = null
            return try {
                val inputStream = context.resources.assets.open(fileName)
                reader = BufferedReader(InputStreamReader(inputStream))
                val stringBuilder = StringBuilder()

                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    // Every line, including the last, gets '\n', so a file without a trailing
                    // newline gains one and "\r\n" endings become "\n"; an empty file yields "".
                    stringBuilder.append(line).append('\n')
                }
                reader.close()

                return stringBuilder.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } finally {
                // Closes the reader on the exception path; on success it runs again after the
                // earlier close.
                reader?.close()
            }
        }
    }

}
