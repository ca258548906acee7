/*
 * Lazily creates a single T from the argument passed to the first getInstance call, using
 * double-checked locking on a volatile field; later arguments are ignored, and the creator is
 * dropped after use.
 */
package com.ralneto.datingapp.engine.room

open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        } else {
            return synchronized(this) {
                val i2 = instance
                if (i2 != null) {
                    i2
                } else {
                    val created = creator!!(arg)
                    instance = created
                    creator = null
                    created
                }
            }
        }
    }
}
