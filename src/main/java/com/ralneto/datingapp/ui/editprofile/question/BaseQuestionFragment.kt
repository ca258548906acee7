/*
 * Shows one question with a list of answer choices, keeps the chosen answer in a view model scoped
 * to this fragment, and hands the final choice to subclasses through saveAnswer. onViewCreated
 * gets the activity-wide profile model and the question model and starts watching the question
 * model's state. setupWithQuestion must come after that, because it writes to questionModel and
 * fills the views. Tapping an answer updates the model, OK calls savePressed, and a Finished state
 * makes the observer call saveAnswer with the chosen index.
 */
package com.ralneto.datingapp.ui.editprofile.question

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralneto.datingapp.engine.models.Question
import com.ralneto.datingapp.ui.editprofile.EditProfileViewModel
import com.ralneto.datingapp.ui.util.extensions.reObserve
import com.ralneto.datingapp.ui.util.navigatorOf
import com.ralneto.datingapp.R
import kotlinx.android.synthetic.main.fragment_single_choice_question.*

abstract class BaseQuestionFragment : Fragment() {

    // Set by a host that drives the flow. When it is null, a Finished state pops this fragment
    // from the navigator.
    var questionAnswerListener: QuestionAnswerListener? = null

    // Subclasses store the chosen index here. It is called from stateObserver on Finished, before
    // any pop.
    abstract fun saveAnswer(answer: Int)
    protected lateinit var profileModel: EditProfileViewModel
    protected lateinit var questionModel: BaseQuestionViewModel

    // Supplied by subclasses and passed to setInitialValueIfNecessary in setupWithQuestion.
    abstract val initialValue: Int?

    // Without a listener the fragment was opened on its own, so it closes itself once answered
    private val stateObserver = Observer<BaseQuestionViewModel.State> { state ->
        when (state) {
            is BaseQuestionViewModel.State.Finished -> {
                // Saving comes before the pop, so the answer is stored even when the fragment then
                // closes itself.
                saveAnswer(state.answerIndex)
                if (questionAnswerListener == null) navigatorOf(this@BaseQuestionFragment)?.popFragment()
            }
            else -> {}
        }

    }

    private fun setupRecyclerView(question: Question) {
        editProfileQuestionAnswerRecyclerView.setHasFixedSize(true)

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        editProfileQuestionAnswerRecyclerView.layoutManager = layoutManager

        // The adapter starts from the model's current answer, so setupWithQuestion sets the
        // initial value before it builds the views.
        val initialAnswer = questionModel.answer
        editProfileQuestionAnswerRecyclerView.adapter = QuestionAnswerAdapter(question, initialAnswer) {
            questionModel.updateAnswer(it)
        }
    }

    private fun setClickListeners() {
        editProfileSingleQuestionCancelButton.setOnClickListener {
            navigatorOf(this)?.popFragment()
        }
        editProfileSingleQuestionOKButton.setOnClickListener {
            questionModel.savePressed()
        }
    }

    private fun setQuestionViews() {
        val question = questionModel.question
        editProfileQuestionTitle.text = question.title

        editProfileQuestionSubtitle.text = question.subtitle

        editProfileQuestionAnswerHeader.text = question.answerHeading

        editProfileQuestionImage.setImageResource(question.imageResource)
        setupRecyclerView(question)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_single_choice_question, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            profileModel = ViewModelProviders.of(it).get(EditProfileViewModel::class.java)
        }
        // Scoped to this fragment, so each question fragment has its own answer state, while
        // profileModel is shared across the activity.
        questionModel = ViewModelProviders.of(this).get(BaseQuestionViewModel::class.java)

        questionModel.state.reObserve(this, stateObserver)
    }

    // Call this only after onViewCreated, because it uses the lateinit questionModel and the
    // inflated views.
    fun setupWithQuestion(question: Question) {
        questionModel.question = question
        questionModel.setInitialValueIfNecessary(initialValue)
        setClickListeners()
        setQuestionViews()
    }
}
