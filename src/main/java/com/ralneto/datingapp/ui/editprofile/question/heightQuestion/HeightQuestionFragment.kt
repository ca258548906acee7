/*
 * Edits height with two NumberPickers backed by a fragment-scoped HeightQuestionViewModel, and
 * hands the final height to the activity-scoped EditProfileViewModel. Once the view exists, the
 * saved profile height is pushed into the model, and the unit and state LiveData are observed. The
 * unit observer reshapes the pickers. OK sends the raw picker values to the model, and its
 * Finished state triggers the save and then the exit. Both models must be assigned before the
 * observers are attached, since the observers read them.
 */
package com.ralneto.datingapp.ui.editprofile.question.heightQuestion

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import com.ralneto.datingapp.R
import com.ralneto.datingapp.ui.editprofile.EditProfileViewModel
import com.ralneto.datingapp.ui.editprofile.question.QuestionAnswerListener
import com.ralneto.datingapp.ui.util.extensions.reObserve
import com.ralneto.datingapp.ui.util.navigatorOf

/**
 * The height question: two pickers, in metres and centimetres or in feet and inches. Opened from
 * the profile it closes itself once answered; during onboarding it tells its host instead.
 */
class HeightQuestionFragment : Fragment() {

    companion object {
        /**
         * The onboarding flag lives in the arguments so it survives recreation; it is read only
         * when the answer is finished.
         */
        fun newInstance(isOnboarding: Boolean) = HeightQuestionFragment().apply {
            arguments = Bundle().apply { putBoolean("isOnboarding", isOnboarding) }
        }
    }

    private lateinit var model: HeightQuestionViewModel
    private lateinit var profileModel: EditProfileViewModel

    /**
     * Looked up on each access, so these work only while the fragment has a view; view!! throws
     * otherwise.
     */
    private val bigPicker get() = view!!.findViewById<NumberPicker>(R.id.np_big_unit)
    private val smallPicker get() = view!!.findViewById<NumberPicker>(R.id.np_small_unit)

    private val stateObserver = Observer<HeightQuestionViewModel.State> { state ->
        if (state is HeightQuestionViewModel.State.Finished) {
            // The height is saved before either exit path runs.
            profileModel.saveHeight(state.heightInCm)
            // Missing arguments count as not onboarding, so the fragment pops itself.
            if (arguments?.getBoolean("isOnboarding") == true) {
                (parentFragment as QuestionAnswerListener).questionAnswered()
            } else {
                navigatorOf(this)?.popFragment()
            }
        }
    }

    private val unitObserver = Observer<HeightQuestionViewModel.HeightUnit> { unit ->
        val metric = unit is HeightQuestionViewModel.HeightUnit.Metric
        // Metric uses 0..2 metres and 0..99 cm; imperial uses 1..8 feet and 0..11 inches. The
        // bounds are set before the values, so the model's pair is applied against the new unit's
        // range.
        bigPicker.minValue = if (metric) 0 else 1
        bigPicker.maxValue = if (metric) 2 else 8
        smallPicker.minValue = 0
        smallPicker.maxValue = if (metric) 99 else 11
        // With no pair from the model, the pickers keep whatever they showed.
        model.getBigSmallPair()?.let {
            bigPicker.value = it.first
            smallPicker.value = it.second
        }
        view!!.findViewById<TextView>(R.id.tv_big_unit).setText(if (metric) R.string.height_metres else R.string.height_feet)
        view!!.findViewById<TextView>(R.id.tv_small_unit).setText(if (metric) R.string.height_centimetres else R.string.height_inches)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_height_question, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profileModel = ViewModelProviders.of(activity!!).get(EditProfileViewModel::class.java)
        model = ViewModelProviders.of(this).get(HeightQuestionViewModel::class.java)
        // The stored height reaches the model before the observers below are attached, so the
        // first unit update can place the pickers on it.
        profileModel.currentProfile.value?.height?.let { model.setCurrentValue(it) }

        view.findViewById<View>(R.id.metric_segmented_button).setOnClickListener { model.toggleUnits(true) }
        view.findViewById<View>(R.id.imperial_segmented_button).setOnClickListener { model.toggleUnits(false) }
        view.findViewById<View>(R.id.editProfileHeightQuestionOKButton).setOnClickListener {
            // Values are read at tap time in whichever unit is showing. The model turns them into
            // the heightInCm it posts with Finished.
            model.okPressed(bigPicker.value, smallPicker.value)
        }
        view.findViewById<View>(R.id.editProfileHeightQuestionCancelButton).setOnClickListener {
            // Cancel leaves without saving anything.
            navigatorOf(this)?.popFragment()
        }
        model.heightUnit.reObserve(this, unitObserver)
        model.state.reObserve(this, stateObserver)
    }
}
