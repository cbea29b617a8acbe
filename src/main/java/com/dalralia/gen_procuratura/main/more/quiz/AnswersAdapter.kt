/*
 * Shows quiz answers as checkable buttons and tracks which one is selected. Binding row 0 checks
 * it and makes it the selection. Checking any other button records its id, answer and position,
 * then asks the listener to uncheck the rest. Once isAnswered is true, taps no longer change the
 * selection.
 */
package com.dalralia.gen_procuratura.main.more.quiz

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.gen_procuratura.databinding.ItemQuizAnswerBinding
import com.dalralia.gen_procuratura.main.more.quiz.dto.AnswerItem
import kotlin.properties.Delegates

class AnswersAdapter(private val listener: AnswersListener) : RecyclerView.Adapter<AnswersAdapter.AnswerViewHolder>() {

    private val list by lazy { ArrayList<AnswerItem>() }

    var selectedPostition: Int = 0

    var isAnswered = false

    /**
     * Reading this before any row has been bound throws IllegalStateException, so
     * getSelectedAnswerId needs at least one bind first.
     */
    private var selectedId: Int by Delegates.notNull()

    private var selectedAnswer: AnswerItem? = null

    fun getSelectedAnswerId(): Int {
        return selectedId
    }

    /**
     * Returns the live backing list, so outside edits change the adapter's data without notifying
     * it.
     */
    fun getItems(): ArrayList<AnswerItem> {
        return list
    }

    fun updateItems(items: List<AnswerItem>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemQuizAnswerBinding.inflate(layoutInflater, parent, false)
        return AnswerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount() = list.size

    inner class AnswerViewHolder(val binding: ItemQuizAnswerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val answer = list[position]

            with(binding) {

                // The listener is cleared before isChecked is set, so a recycled holder's old
                // listener does not fire for a different answer.
                button.setOnCheckedChangeListener(null)
                button.text = answer.text

                // Every bind of row 0 checks it and makes it the selection again, replacing any
                // earlier choice.
                if (position == 0) {
                    button.isChecked = true
                    selectedId = answer.pk!!
                    selectedAnswer = list[position]
                    selectedPostition = position
                } else {
                    button.isChecked = false
                }

                // A tap anywhere on the row checks the button, which runs the checked-change
                // listener below.
                itemView.setOnClickListener {
                    if (!isAnswered) {
                        button.isChecked = true
                    }
                }

                // The position is captured at bind time, and pk!! throws if the answer has no pk.
                button.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked && !isAnswered) {
                        selectedId = answer.pk!!
                        listener.uncheckButtons(position)
                        selectedAnswer = list[position]
                        selectedPostition = position
                    }
                }

            }

        }
    }

    /**
     * Implemented by the host so that every button except the one at the given position gets
     * unchecked.
     */
    interface AnswersListener {
        fun uncheckButtons(exceptPosisition: Int)
    }

}
