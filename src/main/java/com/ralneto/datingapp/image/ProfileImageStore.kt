/*
 * Stores profile images as files in a "profileImages" folder under the app's internal files
 * directory, which init creates if it is missing. save copies a file in, first removing one stored
 * file that has the same first-character prefix. listPaths returns paths only when exactly four
 * files exist.
 */
package com.ralneto.datingapp.image

import android.content.Context
import java.io.File

class ProfileImageStore(context: Context) : StorageProvider {

    private val imagesFolder: File

    init {
        val dirPath = context.filesDir.absolutePath
        imagesFolder = File(dirPath, "profileImages")

        if (!imagesFolder.exists()) {
            imagesFolder.mkdir()
        }
    }

    // removes the first stored file whose name starts with "<prefix>_"
    private fun deleteByPrefix(folder: File, prefix: String) {
        val toDelete = folder.listFiles().filter { it.name.substring(0,2) == "${prefix}_" }
        if(!toDelete.isEmpty()) {
            toDelete[0].delete()
        }
    }

    override fun save(image: File, name: String) {
        val file = File(imagesFolder,name)
        if(!file.exists()) {
            // For example, saving "2_b.jpg" first deletes an existing "2_a.jpg", keeping one file
            // per prefix. When the exact name already exists, nothing is copied.
            deleteByPrefix(imagesFolder, name.substring(0, 1))
            file.createNewFile()
            image.copyTo(file, true)
        }
    }

    override fun clear() {
        imagesFolder.listFiles().forEach {
            it.delete()
        }
    }

    override fun listPaths(): Array<String>? {
        return imagesFolder.listFiles().mapNotNull { it.path }.let {
            // Any count other than four yields null. Four paths come back sorted, which orders
            // them by prefix.
            if(it.size == 4) {
                it.toTypedArray().sortedArray()
            } else null
        }
    }
}
