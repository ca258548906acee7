/*
 * A likes notice, serializable; threshold and expiry can be null.
 */
package com.ralneto.datingapp.engine.models.matching

import java.io.Serializable
import java.util.Date

class NewLikesNotification(val likesThreshold: Int?, val expiry: Date?) : Serializable
