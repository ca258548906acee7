/*
 * Receives the outcome of a potential-match request: a non-null match list or an error.
 */
package com.ralneto.datingapp.matching

import com.ralneto.datingapp.engine.models.matching.PotentialMatch

interface MatchesCallback {
    fun onSuccess(response: List<PotentialMatch>)
    fun onError(error: Error)
}
