package com.ralneto.datingapp.ui.editprofile.question

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import com.ralneto.datingapp.engine.models.Question

/**
 * The answers of a question, one of which is checked: the initial one until another is tapped.
 */
class QuestionAnswerAdapter(
    private val question: Question,
    private var selected: Int?,
    private val onAnswerSelected: (Int) -> Unit
) : RecyclerView.Adapter<QuestionAnswerAdapter.AnswerHolder>() {

    class AnswerHolder(val answer: CheckedTextView) : RecyclerView.ViewHolder(answer)

    override fun getItemCount() = question.answers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerHolder {
        val holder = AnswerHolder(LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView)
        holder.answer.setOnClickListener {
            selected = holder.adapterPosition
            notifyDataSetChanged()
            onAnswerSelected(holder.adapterPosition)
        }
        return holder
    }

    override fun onBindViewHolder(holder: AnswerHolder, position: Int) {
        holder.answer.text = question.answers[position]
        holder.answer.isChecked = position == selected
    }
}
