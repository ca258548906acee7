// Stands in for the Kotlin Android Extensions plugin (not available under Maven): the views of
// layout/fragment_single_choice_question.xml the code reaches as Fragment properties.
package kotlinx.android.synthetic.main.fragment_single_choice_question

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.ralneto.datingapp.R

/**
 * Each property goes through view!!. Reading one before onCreateView has returned, or after
 * onDestroyView, throws a NullPointerException. Every read searches by id again.
 */
val Fragment.editProfileQuestionImage: ImageView get() = view!!.findViewById(R.id.editProfileQuestionImage)
val Fragment.editProfileQuestionTitle: TextView get() = view!!.findViewById(R.id.editProfileQuestionTitle)
val Fragment.editProfileQuestionSubtitle: TextView get() = view!!.findViewById(R.id.editProfileQuestionSubtitle)
val Fragment.editProfileQuestionAnswerHeader: TextView get() = view!!.findViewById(R.id.editProfileQuestionAnswerHeader)
val Fragment.editProfileQuestionAnswerRecyclerView: RecyclerView get() = view!!.findViewById(R.id.editProfileQuestionAnswerRecyclerView)
val Fragment.editProfileSingleQuestionCancelButton: Button get() = view!!.findViewById(R.id.editProfileSingleQuestionCancelButton)
val Fragment.editProfileSingleQuestionOKButton: Button get() = view!!.findViewById(R.id.editProfileSingleQuestionOKButton)
