// Stand-in for the Luban image compressor (top.zibin.luban.Luban, not served). Images at or under
// the ignore size, and those the filter turns away, are returned as they are; the others are decoded
// at a reduced size (the longer side at most 1280 px) and written as JPEG into the target folder.
package top.zibin.luban

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class Luban private constructor() {

    fun interface CompressionPredicate {
        fun apply(path: String): Boolean
    }

    class Builder internal constructor(private val context: Context?) {
        private val paths = mutableListOf<String>()
        private var ignoreKb = 100
        private var targetDir: String? = null
        private var predicate: CompressionPredicate? = null

        fun load(list: List<String>) = apply { paths.addAll(list) }

        /** The size, in KB, at or under which an image is kept as it is. */
        fun ignoreBy(size: Int) = apply { ignoreKb = size }

        fun setTargetDir(dir: String?) = apply { targetDir = dir }

        fun filter(predicate: CompressionPredicate) = apply { this.predicate = predicate }

        /** One file per path, in order. */
        @Throws(IOException::class)
        fun get(): List<File> = paths.map { compress(it) }

        private fun compress(path: String): File {
            val source = File(path)
            if (!source.exists()) throw IOException("no such file: $path")
            if (source.length() <= ignoreKb * 1024L || predicate?.apply(path) == false) return source
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, bounds)
            var sample = 1
            while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
            val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
                ?: throw IOException("not an image: $path")
            val dir = File(targetDir ?: File(context?.cacheDir, "luban_disk_cache").path).apply { mkdirs() }
            val out = File(dir, "${System.nanoTime()}.jpg")
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
            return out
        }
    }

    companion object {
        private const val MAX_SIDE = 1280
        private const val QUALITY = 60

        @JvmStatic
        fun with(context: Context?): Builder = Builder(context)
    }
}
