/*
 * Declares an empty interface with no members, which other types can implement.
 */
package com.ralneto.datingapp.ui.messages

interface MessagesMarker
