/*
 * Backs a RecyclerView of attached files whose last entry is an "add file" tile. Each entry's
 * state doubles as its view type: FULL entries show the file name and delete themselves on click,
 * while any other state renders the tile, which forwards clicks to onClickListener. addFile skips
 * duplicate names and inserts before the tile. removeFile reports the index to onDelete and then
 * drops the entry. getTotalFilesLenght sums the byte sizes of every entry that has a Uri.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.appeal_steps.fragments.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.databinding.ItemFileBinding
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.appeal_steps.fragments.adapter.model.DeviceFile
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.appeal_steps.fragments.adapter.model.DeviceFileType

class AddFileAdapter(
    private val list: ArrayList<DeviceFile>, private val onClickListener: (View) -> Unit,
    private val onDelete: (position: Int) -> Unit
) : RecyclerView.Adapter<AddFileAdapter.ViewHolder>() {

    /**
     * The state argument is the value returned by getItemViewType, which is the entry's state
     * field.
     */
    override fun onCreateViewHolder(parent: ViewGroup, state: Int): ViewHolder {
        return when (state) {
            DeviceFileType.FULL.value ->
                FullViewHolder(
                    ItemFileBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            else -> {
                EmptyViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_add_file, parent, false)
                )
            }
        }
    }

    open class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is FullViewHolder) {
            holder.onBind(model = list[position], position)
        }

        if (holder is EmptyViewHolder) {
            // The click listener is reattached on every bind of the tile.
            holder.itemView.setOnClickListener { view ->
                onClickListener(view)
            }
        }
    }

    fun addFile(file: DocumentFile, uri: Uri) {

        // The list must already contain the trailing tile. With an empty list, the insert index
        // becomes -1 and add throws. A name already present makes the call return without changes.
        for (f in list) {
            if (f.file?.name.equals(file.name)) {
                return
            }
        }

        // Insert before the trailing "add file" item
        list.add(
            list.size - 1,
            DeviceFile(DeviceFileType.FULL.value, file, uri))
        notifyDataSetChanged()
    }

    inner class EmptyViewHolder(view: View?) : ViewHolder(view!!)

    inner class FullViewHolder(val binding: ItemFileBinding) : ViewHolder(binding.root) {

        fun onBind(model: DeviceFile, position: Int) {

            // The position is captured when the row is bound, so rows must be rebound after a
            // removal to keep it current.
            binding.fileBtn.setOnClickListener { removeFile(position) }
            binding.fileBtn.text = (model.file?.name)

        }
    }

    private fun removeFile(position: Int) {
        // onDelete runs before removal, so the callback sees the index while the entry is still in
        // the list.
        onDelete(position)
        list.removeAt(position)
        notifyItemRemoved(position)
        // Rebinding from the removed index onward refreshes the captured positions. For example,
        // after removing index 1 of 4, the former index 2 is rebound as 1.
        notifyItemRangeChanged(position, list.size)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun getTotalFilesLenght(context: Context): Long {
        var totalFileSize: Long = 0
        for (d in list) {
            // Entries with a null Uri add nothing, and a Uri that cannot be resolved counts as 0.
            // For example, files of 1000 and 2500 bytes give 3500.
            d.uri?.let {
                totalFileSize += DocumentFile.fromSingleUri(context, it)?.length() ?: 0L
            }
        }
        return totalFileSize
    }

    override fun getItemViewType(position: Int): Int {
        // A null state throws here, so every entry needs a state.
        return list[position].state!!
    }

}
