/*
 * Shows one generic single-choice question, taken from the arguments Bundle under "question". It
 * stores the picked answer index on the profile, keyed by that question. The initial selection is
 * looked up in the profile's questions map by the question's key, and after saving the listener is
 * notified.
 */
package com.ralneto.datingapp.ui.editprofile.question.singleQuestion

import android.os.Bundle
import android.view.View
import com.ralneto.datingapp.engine.models.Question
import com.ralneto.datingapp.ui.editprofile.question.BaseQuestionFragment

class SingleQuestionFragment : BaseQuestionFragment() {

    companion object {
        fun newInstance(question: Question) =
                SingleQuestionFragment().apply {
                    val bundle = Bundle()
                    // This key has to match the one read back in onViewCreated.
                    bundle.putParcelable("question", question)
                    arguments = bundle
                }
    }

    override fun saveAnswer(answer: Int) {
        profileModel.saveAnswer(questionModel.question, answer)
        questionAnswerListener?.questionAnswered()
    }

    override val initialValue: Int? get() {
        // This is null when there is no profile yet or when this question has no stored answer.
        return profileModel.currentProfile.value?.questions?.get(questionModel.question.key)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the fragment is created without arguments, as happens without newInstance,
        // setupWithQuestion never runs.
        arguments?.let {
            val question = it.getParcelable<Question>("question")!!

            setupWithQuestion(question)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
