/*
 * Saves image files by name, lists their stored paths, and clears them.
 */
package com.ralneto.datingapp.image

import java.io.File

interface StorageProvider {
    fun save(image: File, name: String)
    fun listPaths(): Array<String>?
    fun clear()
}
