/*
 * Lets a host be told that a question it shows was answered.
 */
package com.ralneto.datingapp.ui.editprofile.question

interface QuestionAnswerListener {
    fun questionAnswered()
}
