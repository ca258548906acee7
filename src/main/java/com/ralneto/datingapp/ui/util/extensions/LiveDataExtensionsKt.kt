/*
 * Re-registers an observer on a LiveData so it ends up attached to the given owner.
 */
package com.ralneto.datingapp.ui.util.extensions

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer

fun <T> LiveData<T>.reObserve(owner: LifecycleOwner, observer: Observer<T>) {
    // Removing first lets the same observer move to a new owner, since observe rejects an observer
    // already bound to a different one.
    this.removeObserver(observer)
    this.observe(owner, observer)
}
