package com.ralneto.datingapp.ui.editprofile

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralneto.datingapp.engine.models.Question

/**
 * One row per question: its title and the chosen answer, blank while unanswered. A tap on a row
 * opens its question.
 */
class EditProfileQuestionsAdapter(
    private var items: List<Pair<Question, Int?>>,
    private val onClick: (Question) -> Unit
) : RecyclerView.Adapter<EditProfileQuestionsAdapter.QuestionHolder>() {

    class QuestionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val value: TextView = view.findViewById(android.R.id.text2)
    }

    /**
     * answers maps a question key to the index of its answer.
     */
    fun updateQuestions(answers: Map<String, Int>) {
        // Questions keep their order. A question missing from answers becomes unanswered (null).
        items = items.map { it.first to answers[it.first.key] }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionHolder {
        val holder = QuestionHolder(LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_2, parent, false))
        // Set once per holder. adapterPosition gives the row's position at the time of the tap,
        // not at creation.
        holder.itemView.setOnClickListener { onClick(items[holder.adapterPosition].first) }
        return holder
    }

    override fun onBindViewHolder(holder: QuestionHolder, position: Int) {
        val (question, answer) = items[position]
        holder.title.text = question.title
        // The answer index picks its text from question.answers; a null answer leaves the row
        // blank.
        holder.value.text = answer?.let { question.answers[it] }
    }
}
