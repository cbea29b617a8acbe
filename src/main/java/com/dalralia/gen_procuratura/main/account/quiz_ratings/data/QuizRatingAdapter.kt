/*
 * Shows a ranked list of quiz participants in a RecyclerView. onCreateViewHolder inflates an
 * item_rating row, and onBindViewHolder hands the entry at that position to the holder's onBind,
 * which sets the text and styling. Each styling branch sets every affected property in both cases,
 * because recycled rows would otherwise keep the look of the entry they showed before.
 */
package com.dalralia.gen_procuratura.main.account.quiz_ratings.data

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.databinding.ItemRatingBinding
import com.dalralia.gen_procuratura.main.more.quiz.dto.QuizRatingsResponse
import com.dalralia.gen_procuratura.utils.extensions.getColorByAttributeId

class QuizRatingAdapter(private val context: Context, private var listItems: QuizRatingsResponse ) :
    RecyclerView.Adapter<QuizRatingAdapter.QuizRatingViewHolder>() {

    /**
     * Inner class, so that onBind can use the adapter's context for resources, colours and
     * strings.
     */
    inner class QuizRatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemRatingBinding.bind(itemView)

        fun onBind(item: QuizRatingsResponse.QuizRatingsItemModel) {

            with(binding) {
                // The top three places get a highlighted position badge
                if (item.ratingPos <= 3) {
                    rlCircle.background = ContextCompat.getDrawable(context, R.drawable.circle_brand)
                    tvPos.setTextColor(getColorByAttributeId(context, R.attr.white_f2))
                } else {
                    // Clearing the background and resetting the colour stops a recycled top-three
                    // row from keeping its badge.
                    rlCircle.background = null
                    tvPos.setTextColor(getColorByAttributeId(context, R.attr.black))
                }

                // The current user's row reads as "you" with a green frame, and other rows are
                // named after their position.
                if (item.currentUser) {
                    tvName.text = context.getString(R.string.you)
                    llWrap.background = ContextCompat.getDrawable(context, R.drawable.rounded_green_10)
                    tvPoints.setTextAppearance(R.style.Green_Default_13)
                } else {
                    // The position is passed as a format argument, so rank 5 fills
                    // account_quiz_rating_name with 5.
                    tvName.text = context.getString(R.string.account_quiz_rating_name, item.ratingPos)
                    llWrap.background = null
                    tvPoints.setTextAppearance(R.style.Black_Medium_13)
                }

                tvPos.text = item.ratingPos.toString()

                // The score is passed twice: once to pick the plural form and once as the format
                // argument, so a score of 1 picks the singular wording.
                tvPoints.text = context.resources.getQuantityString(
                    R.plurals.account_quiz_rating_points,
                    item.score,
                    item.score)

                tvLevel.text = context.getString(R.string.account_quiz_rating_level, item.level)
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizRatingViewHolder {
        return QuizRatingViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_rating, parent, false)
        )
    }

    /**
     * Size and indexing go straight to listItems, so the response is used as a list.
     */
    override fun getItemCount() = listItems.size

    override fun onBindViewHolder(holder: QuizRatingViewHolder, position: Int) {
        holder.onBind(listItems[position])
    }

}
