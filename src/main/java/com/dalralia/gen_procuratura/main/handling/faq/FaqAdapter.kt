/*
 * Binds a fixed list of question strings to rows and turns a tap on a row's button into a call
 * with that row's position. The list never changes after construction, so the position captured
 * when the row is bound stays valid.
 */
package com.dalralia.gen_procuratura.main.handling.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.gen_procuratura.databinding.ItemFaqBinding

/**
 * Lists the questions; a tap reports the question's position.
 */
class FaqAdapter(
    private val questions: List<String>,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {

    inner class FaqViewHolder(private val binding: ItemFaqBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.textFaq.text = questions[position]
            // The caller maps this position back to its own question and answer arrays.
            binding.questionBtn.setOnClickListener { onItemClick(position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        return FaqViewHolder(ItemFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = questions.size
}
