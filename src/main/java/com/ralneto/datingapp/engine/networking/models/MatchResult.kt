/*
 * Whether a like led to a match; read from MatchResponse.hasMatched.
 */
package com.ralneto.datingapp.engine.networking.models

enum class MatchResult { Matched, NotMatched }
