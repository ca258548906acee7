package com.ralneto.datingapp.engine.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.support.annotation.DrawableRes
import com.ralneto.datingapp.R

/**
 * An onboarding question. key names its answer in CurrentUserProfile.questions, which holds the
 * index of the chosen answer.
 */
data class Question(
    val key: String,
    val title: String,
    val subtitle: String,
    val answerHeading: String,
    @DrawableRes val imageResource: Int,
    val answers: List<String>
) : Parcelable {

    /**
     * A question of the asset file: its type is the category shown as the subtitle.
     */
    constructor(text: String, type: String, id: Int, imageId: Int, answerA: String, answerB: String) :
            this(id.toString(), text, type, "", imageId, listOf(answerA, answerB))

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(answerHeading)
        dest.writeInt(imageResource)
        dest.writeStringList(answers)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Question> {
        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        override fun createFromParcel(parcel: Parcel) = Question(
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readInt(), parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<Question>(size)

        /**
         * The answers follow the order of Intent's constants.
         */
        fun getIntentQuestion(context: Context) = Question(
            "intent",
            context.getString(R.string.intent_question_title),
            context.getString(R.string.intent_question_subtitle),
            context.getString(R.string.intent_question_answer_heading),
            R.drawable.question_intent,
            listOf(R.string.intent_casual, R.string.intent_open, R.string.intent_serious).map { context.getString(it) }
        )
    }
}
