package com.ralneto.datingapp

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class EngineStartTest : EngineTest() {

    @Test
    fun theAppBuildsTheEngineWithTheDatabaseOpenAndTheQuestions() {
        assertTrue(RuntimeEnvironment.getApplication() is RalneToApplication)
        waitFor { engine.isInitialised }
        val questions = engine.questionProvider.getQuestions()!!
        assertEquals(listOf("Do you smoke?", "Do you like pets?", "Do you want children?"), questions.map { it.title })
        assertTrue(questions.all { it.imageResource != 0 && it.answers == listOf("Yes", "No") })
    }
}
