/*
 * Keeps the answer to one question while it is edited: an initial value may seed it, updates
 * replace it, and saving reports it through state as Finished.
 */
package com.ralneto.datingapp.ui.editprofile.question

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import com.ralneto.datingapp.engine.models.Question
import com.ralneto.datingapp.ui.util.postAndReset
import com.ralneto.datingapp.ui.util.withDefault

class BaseQuestionViewModel(application: Application) : AndroidViewModel(application) {
    sealed class State {
        object NotFinished: State()
        class Finished(val answerIndex: Int): State()
    }

    var state = MutableLiveData<State>()
        private set
    var answer: Int? = null
        private set
    /**
     * Must be assigned before it is read, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var question: Question

    init {
        state.withDefault(State.NotFinished)
    }

    /**
     * Seeds only once, so an answer already chosen is never overwritten, and a null value leaves
     * answer unset.
     */
    fun setInitialValueIfNecessary(value: Int?) {
        if(answer == null && value != null) {
            answer = value
        }
    }

    fun updateAnswer(answerIndex: Int) {
        answer = answerIndex
    }

    fun savePressed() {
        // Copied to a local so the mutable property can be smart-cast to Int; with no answer yet,
        // pressing save posts nothing.
        val answer = this.answer
        if(answer != null) {
            state.postAndReset(State.Finished(answer))
        }
    }
}
