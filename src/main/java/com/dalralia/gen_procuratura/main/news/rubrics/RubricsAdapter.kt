/*
 * Shows each rubric with a checkbox and keeps a running list of the checked ones, passing that
 * list to the listener after every box change. updateItems replaces the rows, each bind sets the
 * title and box from the item's checked flag, and a tap on the row flips the box.
 */
package com.dalralia.gen_procuratura.main.news.rubrics

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.gen_procuratura.databinding.ItemRubricBinding

class RubricsAdapter(private val listener: RubricsListener): RecyclerView.Adapter<RubricsAdapter.RubricsHolder>() {

    private val list: ArrayList<RubricItem> by lazy { arrayListOf() }
    /**
     * Shared by all rows and passed to the listener by reference, so the receiver sees later
     * changes; updateItems leaves it as it is.
     */
    private val checkedList = arrayListOf<RubricItem>()

    interface RubricsListener {
        fun onRubricsPicked(checkedItems: ArrayList<RubricItem>)
    }

    inner class RubricsHolder(val binding: ItemRubricBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(rubricItem: RubricItem) {
            binding.apply {
                // Set before the box below, so binding an item whose flag differs from the reused
                // box runs this for the new item, updating checkedList and the listener.
                checkbox.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        rubricItem.checked = true
                        // Stops a rubric being listed twice when its box is set true again.
                        if (!checkedList.contains(rubricItem)) {
                            checkedList.add(rubricItem)
                        }
                    } else {
                        rubricItem.checked = false
                        checkedList.remove(rubricItem)
                    }
                    listener.onRubricsPicked(checkedList)
                }
                rubricTitle.text = rubricItem.title

                checkbox.isChecked = rubricItem.checked
                itemView.setOnClickListener {
                    // This fires the change listener above.
                    checkbox.isChecked = !checkbox.isChecked
                    rubricItem.checked = checkbox.isChecked
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RubricsHolder {
        return RubricsHolder(ItemRubricBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(items: List<RubricItem>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RubricsHolder, position: Int) {
        holder.onBind(list[position])
    }

    override fun getItemCount() = list.size
}
