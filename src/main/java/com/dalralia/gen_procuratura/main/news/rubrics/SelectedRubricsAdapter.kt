/*
 * Lists the chosen rubrics and drops one when its row is tapped, clearing its checked flag and
 * setting the remaining list as the value of seceletedRubricsLiveData. getSelectedIds joins the
 * listed ids into one comma-separated string.
 */
package com.dalralia.gen_procuratura.main.news.rubrics

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.gen_procuratura.databinding.ItemSelectedRubricBinding
import com.dalralia.gen_procuratura.main.news.NewsViewModel

class SelectedRubricsAdapter(private val model: NewsViewModel): RecyclerView.Adapter<SelectedRubricsAdapter.SelectedRubricViewHolder>() {

    private val list: ArrayList<RubricItem> by lazy { arrayListOf() }

    inner class SelectedRubricViewHolder(val binding: ItemSelectedRubricBinding): RecyclerView.ViewHolder(binding.root) {
        fun onBind(rubricItem: RubricItem, position: Int) {
            binding.apply {
                rubricTitle.text = rubricItem.title
                itemView.setOnClickListener {
                    // No notify call is made here, so the rows shown change only when updateItems
                    // runs.
                    list.remove(rubricItem)
                    rubricItem.checked = false
                    model.seceletedRubricsLiveData.value = list
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedRubricViewHolder {
        return SelectedRubricViewHolder(ItemSelectedRubricBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun updateItems(items: List<RubricItem>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SelectedRubricViewHolder, position: Int) {
        holder.onBind(list[position], position)
    }

    override fun getItemCount() = list.size

    fun getItems() = list

    fun getSelectedIds(): String {
        // An empty list gives an empty string.
        if (list.size == 0) return ""
        val ids = StringBuilder()
        list.forEach {
            // Each id is followed by a comma and the last comma is dropped, so ids 3 and 8 give
            // "3,8"; a null id appears as "null".
            ids.append(it.id).append(",")
        }
        return ids.toString().dropLast(1)
    }
}
