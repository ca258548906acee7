/*
 * Walks the user through profile questions in a fixed order: height, then intent, then each custom
 * question from the engine's provider that the profile hasn't answered, and finally
 * AllQuestionsAnswered. Each step is posted as state. When the step's answer returns as an updated
 * profile through onQuestionAnswered, askNextQuestion works out the next step from that profile.
 * onSave hands the latest profile to the user manager.
 */
package com.ralneto.datingapp.ui.editprofile.question

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import com.ralneto.datingapp.engine.models.CurrentUserProfile
import com.ralneto.datingapp.engine.models.Question
import com.ralneto.datingapp.ui.util.engineOf
import com.ralneto.datingapp.ui.util.withDefault

class QuestionHostViewModel(application: Application) : AndroidViewModel(application) {
    sealed class State {
        object Loading: State()
        object ChoosingHeight: State()
        object ChoosingIntent: State()
        class ChoosingAnswer(val question: Question): State()
        object AllQuestionsAnswered : State()
    }

    var state = MutableLiveData<State>()
        private set
    private val userProfile = MutableLiveData<CurrentUserProfile>()
    /**
     * Fetched once, when the view model is built; null means there are no custom questions, so
     * intent leads straight to AllQuestionsAnswered.
     */
    private val questions: List<Question>? = engineOf(this).questionProvider.getQuestions()

    init {
        state.withDefault(State.Loading)
        userProfile.withDefault(CurrentUserProfile())

        // Placed after the defaults because askNextQuestion reads userProfile.
        askNextQuestion()
    }

    private fun ask(question: Question) {
        state.postValue(State.ChoosingAnswer(question))
    }

    private fun askHeightQuestion() {
        state.postValue(State.ChoosingHeight)
    }

    private fun askIntentQuestion() {
        state.postValue(State.ChoosingIntent)
    }

    private fun askNextQuestion() {
        if (!answeredHeight) {
            askHeightQuestion()
        } else if(!answeredIntent) {
            askIntentQuestion()
        } else if(!answeredCustomQuestions) {
            // Asks the first question, in provider order, whose key is missing from the answers,
            // and returns so that only one step is posted per call.
            if (questions != null) {
                for(question in questions) {
                    if (!isQuestionAnswered(question)) {
                        ask(question)
                        return
                    }
                }
            }

            // Also reached when the counts differ but every key is present; for example, 3
            // questions plus 4 stored answers that include an extra key.
            onAllQuestionsAnswered()
        } else {
            onAllQuestionsAnswered()
        }
    }

    // The custom questions count as done once the profile holds as many answers as there are questions
    private val answeredCustomQuestions: Boolean
        get() = questions?.size == answers?.size

    private val answeredHeight: Boolean
        get() = userProfile.value?.height != null

    private val answeredIntent: Boolean
        get() = userProfile.value?.intent != null

    private val answers: Map<String, Int>?
        get() = userProfile.value?.questions

    private fun onAllQuestionsAnswered() {
        state.postValue(State.AllQuestionsAnswered)
    }

    fun onQuestionAnswered(currentUserProfile: CurrentUserProfile) {
        // Replaces the whole profile instead of merging, so the caller must pass earlier answers
        // too; setting value directly needs the main thread.
        userProfile.value = currentUserProfile
        askNextQuestion()
    }

    fun onSave() {
        userProfile.value?.let { engineOf(this).userManager.saveProfile(it, null) }
    }

    /**
     * False when the profile holds no answer map; only the key is checked, not the stored value.
     */
    private fun isQuestionAnswered(question: Question) = answers?.keys?.contains(question.key) ?: false
}
