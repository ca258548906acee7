/*
 * Carries a user id and a numeric reason as read-only properties.
 */
package com.ralneto.datingapp.engine.networking.models

class ReportRequest(val userId: Int, val reason: Int)
