/*
 * RecyclerView adapter that shows each appeal as a row with title, date and a colored status
 * badge; tapping a row passes its AppealModel to the onItemClick callback. Each appeal's status is
 * first reduced with toDisplayStatus to a DisplayStatus. The badge's text, background drawable and
 * text color are each chosen from that value. The backing list is replaced in one step through
 * updateList.
 */
package com.dalralia.gen_procuratura.main.handling.appeals

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.databinding.ItemAppealBinding
import com.dalralia.gen_procuratura.main.handling.appeals.models.AppealModel
import com.dalralia.gen_procuratura.main.handling.appeals.models.AppealStatus
import com.dalralia.gen_procuratura.main.handling.appeals.models.DisplayStatus
import com.dalralia.gen_procuratura.main.handling.appeals.models.toDisplayStatus

/**
 * list is a var so that updateList can swap in a new list.
 */
class AppealsAdapter(
    private var list: List<AppealModel>,
    private val onItemClick: ((AppealModel) -> Unit),
) : RecyclerView.Adapter<AppealsAdapter.AppealViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppealViewHolder {
        val binding = ItemAppealBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AppealViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AppealViewHolder, position: Int) {
        holder.onBind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }


    /**
     * Triggers a full refresh, so every visible row is rebound with no per-item diffing or change
     * animations.
     */
    fun updateList(newList: List<AppealModel>) {
        list = newList
        notifyDataSetChanged()
    }

    inner class AppealViewHolder(val binding: ItemAppealBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(appeal: AppealModel) {
            binding.appealTitle.text = appeal.title
            binding.appealDate.text = appeal.date
            binding.appealStatusBadge.text = getStatusText(appeal.status)
            binding.appealStatusBadge.background = getStatusDrawable(appeal.status)
            binding.appealStatusBadge.setTextColor(getStatusTextColor(appeal.status))

            // The listener is set again on every bind, so a recycled row reports the appeal it
            // currently shows.
            binding.root.setOnClickListener { onItemClick(appeal) }
        }

        /**
         * The when has no else branch, so these three cases must cover every DisplayStatus. A new
         * DisplayStatus value will not compile until it is added here and in the two methods
         * below.
         */
        private fun getStatusText(status: AppealStatus): String {
            val context = binding.root.context
            return when (status.toDisplayStatus()) {
                DisplayStatus.INCOMING -> context.getString(R.string.status_received)
                DisplayStatus.IN_PROGRESS -> context.getString(R.string.status_in_progress)
                DisplayStatus.ANSWERED -> context.getString(R.string.status_completed)
            }
        }

        private fun getStatusDrawable(status: AppealStatus): Drawable {
            val drawableRes = when (status.toDisplayStatus()) {
                DisplayStatus.INCOMING -> R.drawable.rounded_status_received
                DisplayStatus.IN_PROGRESS -> R.drawable.rounded_status_in_progress
                DisplayStatus.ANSWERED -> R.drawable.rounded_status_completed
            }
            // The !! throws if the drawable resource cannot be resolved.
            return ContextCompat.getDrawable(binding.root.context, drawableRes)!!
        }

        /**
         * Returns a packed color int. INCOMING uses the brand color resource, while the other two
         * statuses use fixed hex literals that do not follow the theme.
         */
        private fun getStatusTextColor(status: AppealStatus): Int {
            val context = binding.root.context
            return when (status.toDisplayStatus()) {
                DisplayStatus.INCOMING -> ContextCompat.getColor(context, R.color.brand_color)
                DisplayStatus.IN_PROGRESS -> Color.parseColor("#FFD702")
                DisplayStatus.ANSWERED -> Color.parseColor("#34C659")
            }
        }
    }
}
