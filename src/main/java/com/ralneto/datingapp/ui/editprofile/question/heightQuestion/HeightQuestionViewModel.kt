/*
 * Keeps a height answer in centimetres and converts it to and from a two-part picker value (feet
 * and inches, or metric), depending on the current unit in heightUnit. The view calls
 * setCurrentValue to seed the stored height, and toggleUnits when the user switches units. It
 * reads getBigSmallPair to fill its pickers, then calls okPressed, which turns the picked pair
 * back into centimetres and sends Finished through state.
 */
package com.ralneto.datingapp.ui.editprofile.question.heightQuestion

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import com.ralneto.datingapp.ui.util.HeightHelper
import com.ralneto.datingapp.ui.util.postAndReset
import com.ralneto.datingapp.ui.util.withDefault

class HeightQuestionViewModel(application: Application)
    : AndroidViewModel(application) {

    sealed class State {
        object NotFinished : State()
        class Finished(val heightInCm: Int) : State()
    }

    sealed class HeightUnit {
        object Metric : HeightUnit()
        object Imperial : HeightUnit()
    }

    var state = MutableLiveData<State>().withDefault(State.NotFinished)
        private set

    var heightUnit = MutableLiveData<HeightUnit>().withDefault(HeightUnit.Imperial)

    var selectedHeightInCm = MutableLiveData<Int>()

    fun okPressed(bigValue: Int, smallValue: Int) {
        // Under Imperial the two values are read as feet and inches; under any other unit they are
        // read as the metric pair. Both paths end up as centimetres.
        selectedHeightInCm.value = if (heightUnit.value == HeightUnit.Imperial) {
            HeightHelper.feetInchesToCm(bigValue, smallValue)
        } else {
            HeightHelper.Conversions.metricToCm(bigValue, smallValue)
        }

        // Sends the value that was just stored above, so Finished carries the same centimetres as
        // selectedHeightInCm.
        state.postAndReset(State.Finished(selectedHeightInCm.value!!))


    }

    fun getBigSmallPair(): Pair<Int, Int>? {
        // When no height has been stored yet, the default height is used, so the pickers still get
        // a starting pair.
        val height = selectedHeightInCm.value ?: HeightHelper.Conversions.defaultHeightCm()
        return if (heightUnit.value is HeightUnit.Metric) {
            HeightHelper.Conversions.cmToMetricPair(height)
        } else {
            HeightHelper.cmToFeetInches(height)
        }
    }

    /**
     * postValue applies the new unit later on the main thread, so heightUnit.value still holds the
     * old unit straight after this call. A getBigSmallPair made right away would convert with the
     * old unit.
     */
    fun toggleUnits(isMetric: Boolean) {
        if (isMetric) {
            heightUnit.postValue(HeightUnit.Metric)
        } else {
            heightUnit.postValue(HeightUnit.Imperial)
        }
    }

    fun setCurrentValue(height: Int) {
        // Zero and negative heights are ignored, so the previous or default height stays in place.
        if (height > 0) {
            selectedHeightInCm.value = height
        }
    }

}
