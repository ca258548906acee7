package com.ralneto.datingapp.engine.questions

import com.ralneto.datingapp.engine.models.Question

/**
 * Wrapper interface for grabbing questions
 */
interface QuestionProvider {
    /**
     * Returns null when the questions could not be loaded.
     */
    fun getQuestions(): List<Question>?
}
