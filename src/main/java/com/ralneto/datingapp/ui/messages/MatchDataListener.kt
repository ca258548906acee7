package com.ralneto.datingapp.ui.messages

/**
 * Told when a refresh of the matches has finished, or why it failed.
 */
abstract class MatchDataListener {
    abstract fun onSuccess()
    abstract fun onError(error: Error)
}
