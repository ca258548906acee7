/*
 * Lets a fragment claim a back press; true skips default handling.
 */
package com.ralneto.datingapp.navigation

interface BackConsumer {

    fun consumeBackPress(): Boolean
}
