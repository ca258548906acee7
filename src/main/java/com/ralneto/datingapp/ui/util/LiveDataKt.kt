/*
 * LiveData helpers: a chainable initial value, and a single post followed by a queued reset.
 */
package com.ralneto.datingapp.ui.util

import android.arch.lifecycle.MutableLiveData
import android.os.Handler

fun <T> MutableLiveData<T>.withDefault(initialValue: T): MutableLiveData<T> {
    value = initialValue
    return this
}

fun <T : Any?> MutableLiveData<T>.postAndReset(t: T, resetTo: T? = null) {
    postValue(t)
    Handler().post {
        postValue(resetTo)
    }
}
