/*
 * Compares favorites for the paging adapter. Items count as the same when the models are fully
 * equal, and their contents count as unchanged when their pk values match.
 */
package com.dalralia.gen_procuratura.main.account.favorite

import androidx.recyclerview.widget.DiffUtil
import com.dalralia.gen_procuratura.main.account.favorite.models.FavoriteItemModel

object FavoriteDiffCallback : DiffUtil.ItemCallback<FavoriteItemModel>() {

    override fun areItemsTheSame(
        oldItem: FavoriteItemModel,
        newItem: FavoriteItemModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: FavoriteItemModel,
        newItem: FavoriteItemModel
    ): Boolean {
        return oldItem.pk == newItem.pk
    }

}
