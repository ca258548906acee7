package com.ralneto.datingapp.ui.messages

/**
 * Hears MatchManager's matches change, or fail to load.
 */
abstract class MatchDataListener {
    /**
     * Matches changed; MainGameViewModel recounts unread on this.
     */
    abstract fun onSuccess()

    /**
     * Loading the matches failed.
     */
    abstract fun onError(error: Error)
}
