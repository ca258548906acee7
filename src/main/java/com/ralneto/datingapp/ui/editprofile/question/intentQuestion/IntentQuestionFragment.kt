/*
 * Shows the intent question through the shared base question screen and maps the chosen answer
 * index to an Intent constant by ordinal. It saves that constant on the profile model and tells
 * the listener. The initial selection is the ordinal of the profile's current intent, or null if
 * there is none.
 */
package com.ralneto.datingapp.ui.editprofile.question.intentQuestion

import android.os.Bundle
import android.view.View
import com.ralneto.datingapp.engine.models.Question
import com.ralneto.datingapp.ui.editprofile.question.BaseQuestionFragment

class IntentQuestionFragment : BaseQuestionFragment() {

    companion object {
        fun newInstance() =
                IntentQuestionFragment()
    }

    override fun saveAnswer(answer: Int) {
        // The answer index is used as an ordinal, so reordering the Intent enum changes which
        // constant an index means. An index outside the enum throws.
        val intent = com.ralneto.datingapp.engine.models.Intent.values()[answer]
        profileModel.saveIntent(intent)
        questionAnswerListener?.questionAnswered()
    }


    override val initialValue: Int? get() {
        return profileModel.currentProfile.value?.intent?.ordinal
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWithQuestion(Question.getIntentQuestion(context!!))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
